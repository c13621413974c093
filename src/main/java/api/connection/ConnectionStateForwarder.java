/*
 * Forwards a StateMonitor boolean change to the GoogleApiManager's handler as message 1 with the
 * boolean as payload, so the change is handled on that handler's thread instead of the caller's.
 */
package api.connection;

import android.os.Handler;

public final class ConnectionStateForwarder implements StateMonitor.Listener {
    public final GoogleApiManager manager;

    @Override
    public final void onStateChanged(final boolean paramBoolean) {
        Handler handler = this.manager.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(paramBoolean)));
    }

    public ConnectionStateForwarder(final GoogleApiManager client) {
        this.manager = client;
    }
}
