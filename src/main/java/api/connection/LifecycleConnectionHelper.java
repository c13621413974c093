/*
 * Lifecycle callback that links a GoogleApiManager to a host's lifecycle through a
 * LifecycleFragment. On start and on resume it registers itself with the manager if it holds
 * pending calls. On stop it detaches itself under GoogleApiManager.LOCK. On destroy it sends
 * message 3 to the manager's handler, and failures are handed to reportFailure.
 */
package api.connection;

import android.os.Handler;

import collection.ArraySet;
import common.ConnectionResult;
import common.GoogleApiAvailability;

public final class LifecycleConnectionHelper extends LifecycleCallback {
    public final ArraySet pendingCalls;
    public final GoogleApiManager client;

    @Override
    public final void onStart() {
        started = true;
        if (!this.pendingCalls.isEmpty()) {
            this.client.registerLifecycleHelper(this);
        }
    }

    @Override
    public final void onStop() {
        started = false;
        final GoogleApiManager client = this.client;
        // getClass here only fails fast with NullPointerException when the manager is null.
        client.getClass();
        synchronized (GoogleApiManager.LOCK) {
            // Clears only if the manager still points at this helper, so a stale helper stopping
            // cannot unregister a newer one. The check and the clear both run under the shared
            // lock.
            if (client.lifecycleHelper == this) {
                client.lifecycleHelper = null;
                client.lifecycleHelperApis.clear();
            }
        }
    }

    @Override
    public final void onDestroy() {
        final Handler t = this.client.handler;
        t.sendMessage(t.obtainMessage(3));
    }

    public LifecycleConnectionHelper(LifecycleFragment lifecycleFragment, GoogleApiManager client) {
        super(lifecycleFragment);
        this.pendingCalls = new ArraySet();
        // reading the field makes sure GoogleApiAvailability is initialised
        final Object instance = GoogleApiAvailability.LOCK;
        this.client = client;
        // Registered last, after all fields are set, so the fragment never calls back into a
        // half-built helper.
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onResume() {
        if (!this.pendingCalls.isEmpty()) {
            this.client.registerLifecycleHelper(this);
        }
    }

    @Override
    public final void onFailure(ConnectionResult result, int code) {
        client.reportFailure(result, code);
    }
}
