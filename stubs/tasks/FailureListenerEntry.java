// Stand-in for a failure-listener entry of Play services tasks, not the library: runs when the task failed.
package tasks;

import com.google.android.gms.internal.ads.fj2;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import listeners.ListenerQueue;

public final class FailureListenerEntry implements ListenerQueue.Entry {
    private final Executor executor;
    private final OnFailureListener listener;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(fj2 task) {
        if (task.k != null) executor.execute(() -> listener.onFailure(task.k));
    }
}
