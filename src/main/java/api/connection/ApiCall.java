/*
 * Abstract base for a call that is queued against an API client. Subclasses run it against a
 * ClientInstance and fail it with either a Status or a RuntimeException. They also record it in a
 * PendingResultRegistry so it can be cancelled in bulk.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int apiCode;

    /**
     * Builds a Status with code 19. Its message is the exception's simple class name, then ": ",
     * then the localized message, e.g. "RemoteException: gone". A null message shows up as the
     * text "null".
     */
    public static Status toStatus(final RemoteException remoteException) {
        final String s = remoteException.getClass().getSimpleName();
        final String localizedMessage = remoteException.getLocalizedMessage();
        final StringBuilder sb = new StringBuilder(s.length() + 2 + s.length());
        sb.append(s);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString(), null, null);
    }

    public abstract void failWith(final Status p0);

    public abstract void failWithException(final RuntimeException p0);

    public abstract void runWith(final ClientInstance p0) throws DeadObjectException;

    public abstract void registerPending(final PendingResultRegistry p0, final boolean p1);

    public ApiCall(final int apiCode) {
        this.apiCode = apiCode;
    }
}
