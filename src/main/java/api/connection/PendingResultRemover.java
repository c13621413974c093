/*
 * Status listener that removes its pending result from the registry's pendingResults map once a
 * status arrives, so later bulk cancels skip it; SingleApiCall.registerPending attaches it.
 */
package api.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import apiclient.PendingResult;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult pendingResult;

    @Override
    public final void onResult(final Status status) {
        registry.pendingResults.remove(this.pendingResult);
    }

    public PendingResultRemover(PendingResultRegistry registry, com.google.android.gms.common.api.internal.a pendingResult) {
        this.registry = registry;
        this.pendingResult = pendingResult;
    }
}
