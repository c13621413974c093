/*
 * ApiMethodBase that works on the client's registration stored under one ListenerHolder.ApiKey and
 * records nothing pending. When no registration exists, hasFeatures reports false,
 * getRequiredFeatures returns null and removeFeature completes the task with false.
 */
package api.connection;

import common.Feature;
import tasks.TaskCompletionSource;

public final class FeatureApiCall extends ApiMethodBase {

    public final ListenerHolder.ApiKey key;

    public FeatureApiCall(final ListenerHolder.ApiKey key, final TaskCompletionSource taskSource) {
        super(taskSource);
        this.key = key;
    }

    /**
     * Left empty, so this call never enters a PendingResultRegistry and cancelPending cannot fail
     * it.
     */
    @Override
    public final void registerPending(final PendingResultRegistry pendingResultRegistry, final boolean b) {
    }

    @Override
    public final boolean hasFeatures(final ClientInstance clientInstance) {
        // throws NullPointerException when a registration is present
        if ((ClientHolderSlot)clientInstance.registrations.get(key) != null) {
            throw null;
        }

        return false;
    }


    @Override
    public final Feature[] getRequiredFeatures(final ClientInstance clientInstance) {
        if ((ClientHolderSlot)clientInstance.registrations.get(key) != null) {
            throw null;
        }

        return null;
    }


    @Override
    public final void removeFeature(final ClientInstance clientInstance) {
        // remove deletes the key's registration from the client's map before the task receives its
        // result.
        if ((ClientHolderSlot)clientInstance.registrations.remove(key) != null) {
            throw null;
        }
        taskSource.setResult(Boolean.FALSE);
    }
}
