/*
 * ConnectionTask whose onRun reports a connection suspension with cause 1 to the stored
 * ConnectedState; the ConnectionState goes to the base class.
 */
package api.connection;

public final class ConnectionCallbackTask extends ConnectionTask {
    public final ConnectedState connectionHolder;

    public ConnectionCallbackTask(final ConnectedState connectionHolder, final ConnectionState connectionState) {
        super(connectionState);
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onRun() {
        connectionHolder.onConnectionSuspended(1);
    }

}
