/*
 * ApiCall backed by a pending-result object. runWith passes the connected client to m, and every
 * failure path ends in n with a Status. registerPending stores the result in the registry's
 * pendingResults under the given flag and attaches a PendingResultRemover, so the entry goes away
 * once the result arrives.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Map;

import apiclient.Api;
import wearable.internal.WearableApiCall;

public final class SingleApiCall extends ApiCall {
    public final com.google.android.gms.common.api.internal.a pendingResult;

    @Override
    public final void failWithException(final RuntimeException runtime) {
        // Failure status code 10 with the message "ClassName: message".
        final Status status = new Status(10, text.Strings.concat(runtime.getClass().getSimpleName(), ": ", runtime.getLocalizedMessage()), null, null);

        try {
            // An IllegalStateException from n is logged and swallowed, so reporting a failure
            // never throws out of this method.
            pendingResult.n(status);
        } catch (IllegalStateException illegalstateexception) {
            Log.w("ApiCallRunner", "Exception reporting failure", illegalstateexception);
        }
    }

    @Override
    public final void runWith(final ClientInstance clientInstance) throws DeadObjectException {
        try {
            try {
                pendingResult.m((Api.Client)clientInstance.client);
            } catch (DeadObjectException deadObject) {
                // A dead connection fails the result with code 8 and is then rethrown so the
                // caller learns the connection died. It is caught before RemoteException because
                // it is a subclass of it.
                pendingResult.n(new Status(8, deadObject.getLocalizedMessage(), null, null));
                throw deadObject;
            } catch (RemoteException remote) {
                // Other remote errors also fail the result with code 8, but they are not rethrown.
                pendingResult.n(new Status(8, remote.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException runtime) {
            // Catches runtime errors from m, and also from n inside the inner catch blocks.
            failWithException(runtime);
        }
    }

    @Override
    public final void registerPending(final PendingResultRegistry registry, final boolean flag) {
        final Boolean value = flag;
        final Map pendingResults = registry.pendingResults;
        final com.google.android.gms.common.api.internal.a pendingResult = this.pendingResult;
        pendingResults.put(pendingResult, value);
        // The entry is put first and the remover attached after, so the remover always has an
        // entry to delete.
        pendingResult.b(new PendingResultRemover(registry, pendingResult));
    }

    public SingleApiCall(int apiCode, WearableApiCall pendingResult) {
        super(apiCode);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void failWith(final Status status) {
        try {
            pendingResult.n(status);
        } catch (IllegalStateException illegalstateexception) {
            Log.w("ApiCallRunner", "Exception reporting failure", illegalstateexception);
        }
    }

}
