// Stand-in for TaskExecutors of Play services tasks, not the library.
package tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
