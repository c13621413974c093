/*
 * Runnable that disconnects the client of a SignOutHolder's connection, with a reason built from
 * the client's class name and " disconnecting because it was signed out."
 */
package api.connection;

import apiclient.Api;

public final class SignOutDisconnectRunnable implements Runnable {
    public final SignOutHolder manager;

    public SignOutDisconnectRunnable(final SignOutHolder manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        final Api.Client client = manager.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
