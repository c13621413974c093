// Stand-in for a task (fj2) of Play services tasks, not the library: h is its lock, g complete, j the
// result, k the exception, i the listeners; a adds a complete listener, b is the result, c
// whether it succeeded, d runs the listeners once it is complete.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskExecutors;

import listeners.ListenerQueue;
import tasks.OnCompleteListener;

public final class fj2 {
    public final Object h = new Object();
    public boolean g;
    public Object j;
    public Exception k;
    public final ListenerQueue i = new ListenerQueue();

    public void a(OnCompleteListener<?> listener) {
        i.add(task -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(task)));
        d();
    }

    public Object b() {
        synchronized (h) {
            return j;
        }
    }

    public boolean c() {
        synchronized (h) {
            return g && k == null;
        }
    }

    public void d() {
        synchronized (h) {
            if (!g) return;
        }
        i.flush(this);
    }

    /** Completes the task with a result or an exception and runs its listeners. */
    public void complete(Object result, Exception exception) {
        synchronized (h) {
            if (g) throw new IllegalStateException("Task is already complete");
            g = true;
            j = result;
            k = exception;
        }
        d();
    }
}
