/*
 * Runnable that hands a stored suspension cause to a ClientInstance's onConnectionSuspended, so
 * that delivery can be posted to another thread.
 */
package api.connection;

public final class ResultDeliveryRunnable implements Runnable {
    public final ClientInstance task;
    public final int code;

    public ResultDeliveryRunnable(ClientInstance task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public final void run() {
        task.onConnectionSuspended(this.code);
    }
}
