/*
 * FeatureCheckedCall that runs a RegisterMethod's remote call against the connected client and
 * lets a TaskCompletionSource carry the outcome. Status failures become exceptions through
 * Logger.toException, and runtime exceptions are set on the source directly. Feature checks read
 * the method's autoResolveMissingFeatures flag and features array. registerPending tracks the
 * source in the registry's taskResults until its task completes.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

import apiclient.Api;
import apiclient.StatusException;
import logging.Logger;
import notifications.Notifier;
import tasks.OnCompleteListener;
import tasks.TaskCompletionSource;

public final class TaskApiCall extends FeatureCheckedCall {
    public final TaskCompletionSource taskSource;
    public final ApiMethod method;
    public final Notifier notifier;

    public TaskApiCall(final int apiCode, final RegisterMethod method, final TaskCompletionSource taskSource, final Notifier notifier) {
        super(apiCode);
        this.taskSource = taskSource;
        this.method = method;
        this.notifier = notifier;
        // The constructor rejects apiCode 2 combined with auto-resolving methods, so no call
        // object exists for that pairing.
        if (apiCode == 2 && method.autoResolveMissingFeatures)
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }

    @Override
    public final void failWith(final Status status) {
        // getClass only null-checks the notifier; nothing else here uses it.
        notifier.getClass();
        final StatusException exc = Logger.toException(status);
        this.taskSource.setException((Exception)exc);
    }

    @Override
    public final void runWith(final ClientInstance clientInstance) throws DeadObjectException {
        final TaskCompletionSource taskSource = this.taskSource;
        try {
            ((RegisterMethod)method).registration.remoteCall.accept((Api.Client)clientInstance.client, taskSource);
        } catch (DeadObjectException e) {
            // A dead connection is rethrown without touching the task. It must be caught before
            // RemoteException, which is its superclass.
            throw e;
        } catch (RemoteException e2) {
            // Other remote errors become a code-19 status through toStatus, then a task exception.
            failWith(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            taskSource.setException((Exception)e3);
        }
    }

    @Override
    public final void registerPending(final PendingResultRegistry registry, final boolean b) {
        final Boolean value = b;
        final Map taskResults = registry.taskResults;
        final TaskCompletionSource taskSource = this.taskSource;
        taskResults.put(taskSource, value);
        // The registry entry is removed once the task completes, whether it succeeds or fails.
        taskSource.task.addOnCompleteListener((OnCompleteListener)new RegistryRemovalCallback(registry, taskSource));
    }

    @Override
    public final void failWithException(final RuntimeException ex) {
        this.taskSource.setException((Exception)ex);
    }

    @Override
    public final boolean hasFeatures(final ClientInstance clientInstance) {
        return method.autoResolveMissingFeatures;
    }

    @Override
    public final common.Feature[] getRequiredFeatures(final ClientInstance clientInstance) {
        return method.features;
    }
}
