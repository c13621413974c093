/*
 * Drives a set of API clients through connection states using a state pattern: public calls are
 * forwarded to currentState, which callbacks replace with new state objects. One Lock serialises
 * the callbacks that arrive from clients. Its Condition connectionReady lets blockingConnect wait
 * while the state is a ConnectingState, and onConnectionFailure wakes those waiters. Tasks for
 * later work are posted to a ConnectionHandler running on the given looper.
 */
package api.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import apiclient.Api;
import common.ConnectionResult;
import common.GoogleApiAvailability;
import common.GoogleApiAvailabilityLight;
import internal.ClientSettings;
import internal.Preconditions;
import wearable.internal.WearableApiCall;

public final class ConnectionManager implements ConnectionController, ConnectionCallbacks {
    public final Context context;
    public final ConnectionHandler handler;
    public final ConnectionListenerSet handlerCallbacks;
    public final ClientSettings clientSettings;
    public final Map apis;
    public final Map clients;
    public final GoogleApiAvailabilityLight availability;
    public final Api.ClientBuilder clientBuilder;

    public final Lock lock;
    public final Condition connectionReady;
    /**
     * Cleared only when the current state's disconnect reports true.
     */
    public final HashMap pendingTasks;
    /**
     * Last failure stored by onConnectionFailure. blockingConnect returns it when the wait ends in
     * a state that is not connected.
     */
    public ConnectionResult failure;
    public int state;
    /**
     * volatile so that isConnected and the blockingConnect loop see a state that another thread
     * has swapped in.
     */
    public volatile ConnectionState currentState;
    public final ConnectionCallbacksHolder callbacks;

    public ConnectionManager(Context context, ConnectionCallbacksHolder callbacks, Lock lock, Looper looper, GoogleApiAvailability availability, Map clients, ClientSettings clientSettings, Map apis, Api.ClientBuilder clientBuilder, ArrayList list, ConnectionListenerSet handlerCallbacks) {
        this.pendingTasks = new HashMap();
        this.failure = null;

        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.apis = apis;
        this.clientBuilder = clientBuilder;
        this.callbacks = callbacks;
        this.handlerCallbacks = handlerCallbacks;

        final int count = list.size();
        // Points every connector's callbacks at this manager, so their connect, suspend and
        // failure events come back through the locked methods below.
        for (int i = 0; i < count; ++i)
            ((ClientConnector)list.get(i)).callbacks = this;

        this.handler = new ConnectionHandler(this, looper);
        // The condition must come from the same lock that guards state changes, because awaitNanos
        // and signalAll need that lock held.
        connectionReady = lock.newCondition();
        currentState = new DisconnectedState(this);
    }

    @Override
    public final void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        writer.append(prefix).append("mState=").println(currentState);

        // Prints one heading per API, then lets that API's client dump itself indented two spaces
        // further. An API with no client in the clients map fails checkNotNull.
        for (final Object key : apis.keySet()) {
            final Api api = (Api) key;
            writer.append(prefix).append(api.name).println(":");
            final Api.Client client = (Api.Client) clients.get(api.clientKey);
            Preconditions.checkNotNull(client);
            client.dump(String.valueOf(prefix).concat("  "), fd, writer, args);
        }

    }

    @Override
    public final void onTaskFailed(final ConnectionResult result, final Api api, final boolean flag) {
        // The lock makes sure the state object sees callbacks from different threads one at a
        // time.
        lock.lock();
        try {
            currentState.onConnectionFailed(result, api, flag);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        lock.lock();
        try {
            currentState.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final com.google.android.gms.common.api.internal.a enqueue(final WearableApiCall apiCall) {
        // The call's k hook runs before the state sees it. The same object is returned so the
        // caller can keep using it.
        apiCall.k();

        this.currentState.enqueue(apiCall);
        return apiCall;
    }

    @Override
    public final ConnectionResult blockingConnect(final TimeUnit timeUnit) {
        this.connect();

        // The wait budget is 1000 units of the given TimeUnit: MILLISECONDS gives one second and
        // SECONDS gives 1000 seconds. awaitNanos returns the time still left, so once that reaches
        // zero or below, pending work is cleared and code 14 is returned.
        long timeout = timeUnit.toNanos(1000L);
        while (currentState instanceof ConnectingState) {
            try {
                if (timeout <= 0L) {
                    clearPending();
                    return new ConnectionResult(14, null);
                }
                timeout = this.connectionReady.awaitNanos(timeout);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up with code 15 rather than
                // waiting on.
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }

        if (currentState instanceof ConnectedState)
            return ConnectionResult.RESULT_SUCCESS;

        // Waiting ended without a connection, so the stored failure is returned, or code 13 when
        // none was recorded.
        if (failure != null)
            return failure;
        else
            return new ConnectionResult(13, null);
    }

    @Override
    public final void connect() {
        currentState.connect();
    }

    @Override
    public final void clearPending() {
        if (currentState.disconnect())
            pendingTasks.clear();
    }

    @Override
    public final boolean isConnected() {
        return currentState instanceof ConnectedState;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a execute(final com.google.android.gms.common.api.internal.a task) {
        task.k();
        return currentState.execute(task);
    }

    @Override
    public final void onConnected(final Bundle extra) {
        lock.lock();
        try {
            this.currentState.onConnected(extra);
        } finally {
            lock.unlock();
        }
    }

    public final void onConnectionFailure(final ConnectionResult result) {
        lock.lock();
        try {
            failure = result;
            // A failure resets to a fresh DisconnectedState and begins it. It then wakes every
            // waiter so blockingConnect sees the state is no longer connecting.
            currentState = new DisconnectedState(this);
            currentState.begin();
            connectionReady.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void postToHandler(final ConnectionTask task) {
        // Message code 1 carries the task to the handler's thread.
        handler.sendMessage(handler.obtainMessage(1, task));
    }
}
