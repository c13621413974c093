/*
 * Holds one process-wide executor service whose worker threads are named from "GAC_Executor".
 */
package api.connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.NamedThreadFactory;

public final class BackgroundExecutor {

    public static final ExecutorService EXECUTOR;

    static {
        final NamedThreadFactory namedthreadfactory = new NamedThreadFactory("GAC_Executor");
        // Two core threads, two maximum and an unbounded queue mean at most two tasks run at once
        // while the rest wait. Idle threads, core ones included, end after 60 seconds.
        final ThreadPoolExecutor threadpoolexecutor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), namedthreadfactory);
        threadpoolexecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot resize or reconfigure the
        // pool.
        EXECUTOR = Executors.unconfigurableExecutorService(threadpoolexecutor);
    }

}
