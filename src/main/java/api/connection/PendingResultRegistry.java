/*
 * Tracks in-flight pending results and task sources, each mapped to a Boolean flag, so they can be
 * failed together with one status. Both maps are synchronized and hold their keys weakly. Entries
 * are removed by the PendingResultRemover and RegistryRemovalCallback listeners when each call
 * completes.
 */
package api.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import apiclient.StatusException;
import tasks.TaskCompletionSource;

public final class PendingResultRegistry {
    public final Map pendingResults;
    public final Map taskResults;

    public PendingResultRegistry() {
        pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
        taskResults = Collections.synchronizedMap(new WeakHashMap<>());
    }

    /**
     * Copies each map while holding its own lock, then walks the copies so a result that completes
     * can remove its entry without breaking the iteration. With b true every entry fails;
     * otherwise only entries flagged true fail. For example, with b false and {r1:true, r2:false},
     * only r1 gets f(status). Task sources fail with a StatusException that wraps the status.
     */
    public final void cancelPending(final boolean b, final Status status) {
        Map pendingResultsCopy;
        synchronized (pendingResults) {
            pendingResultsCopy = new HashMap(pendingResults);
        }
        Map taskResultsCopy;
        synchronized (taskResults) {
            taskResultsCopy = new HashMap(taskResults);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) pendingResultsCopy.entrySet())
            if (b || (Boolean) entry.getValue()) ((BasePendingResult)entry.getKey()).f(status);

        for (final Map.Entry entry : (Set<Map.Entry>) taskResultsCopy.entrySet())
            if (b || (Boolean) entry.getValue()) ((TaskCompletionSource)entry.getKey()).setException((Exception)new StatusException(status));
    }
}
