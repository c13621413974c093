/*
 * Completion listener that drops a TaskCompletionSource from the registry's taskResults map when
 * its task completes, whatever the outcome; TaskApiCall.registerPending attaches it.
 */
package api.connection;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class RegistryRemovalCallback implements OnCompleteListener {

    public final Object registry;
    public final Object listener;

    public RegistryRemovalCallback(final PendingResultRegistry registry, final TaskCompletionSource listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final void onComplete(final Task task) {
        ((PendingResultRegistry) registry).taskResults.remove((TaskCompletionSource) listener);
    }
}
