// Stand-in for a success-listener entry of Play services tasks, not the library: runs when the task succeeded.
package tasks;

import com.google.android.gms.internal.ads.fj2;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import listeners.ListenerQueue;

public final class SuccessListenerEntry implements ListenerQueue.Entry {
    private final Executor executor;
    private final OnSuccessListener<Object> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<Object> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(fj2 task) {
        if (task.c()) executor.execute(() -> listener.onSuccess(task.b()));
    }
}
