/*
 * Client base whose blockingConnect and disconnect always throw UnsupportedOperationException with
 * one fixed message. Both methods are final, so subclasses cannot restore either operation.
 */
package api.connection;

import java.util.concurrent.TimeUnit;

import apiclient.AbstractClient;
import common.ConnectionResult;

public class UnsupportedConnectionlessCall extends AbstractClient {

    public final String unsupportedMessage;

    public UnsupportedConnectionlessCall() {
        this.unsupportedMessage = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public final ConnectionResult blockingConnect(final TimeUnit timeUnit) {
        throw new UnsupportedOperationException(unsupportedMessage);
    }


    @Override
    public final void disconnect() {
        throw new UnsupportedOperationException(unsupportedMessage);
    }
}
