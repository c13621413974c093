/*
 * Immutable holder for a single ClientConnection reference.
 */
package api.connection;

public final class ClientHolder {

    public final ClientConnection connection;

    public ClientHolder(final ClientConnection connection) {
        this.connection = connection;
    }

}
