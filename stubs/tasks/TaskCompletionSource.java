// Stand-in for TaskCompletionSource of Play services tasks, not the library: the task that it completes.
package tasks;

import com.google.android.gms.internal.ads.fj2;

public final class TaskCompletionSource {
    public final fj2 task = new fj2();
}
