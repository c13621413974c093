/*
 * Executor that posts every runnable to a SafeHandler, so work runs on that handler's looper
 * thread rather than on the caller's thread.
 */
package api.connection;

import android.os.Handler;

import java.util.concurrent.Executor;

import handlers.SafeHandler;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(final SafeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(final Runnable runnable) {
        handler.post(runnable);
    }
}
