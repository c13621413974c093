/*
 * Pairs a non-null ConnectionResult with an integer error code. A null result is rejected by
 * checkNotNull before any field is set.
 */
package api.connection;

import common.ConnectionResult;
import internal.Preconditions;

public final class ConnectionFailure {
    public final ConnectionResult result;
    public final int errorCode;

    public ConnectionFailure(final ConnectionResult result, final int errorCode) {
        Preconditions.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }
}
