/*
 * Runs one of a few actions selected by kind, casting the single target to the type that case
 * needs. Kinds 0 to 2 have their own cases and every other value falls to the default, which runs
 * the target as a Runnable. The one-argument constructor builds that default form with kind 3.
 */
package app.ads.billing;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.z30;

import f5.f3_2;

import java.util.Collections;

public final class PriorityRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public PriorityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Reports the shared SERVICE_TIMEOUT result with the shared list o6.b_2.k as the
            // purchases.
            case 0: {
                PurchasesResultListener listener = (PurchasesResultListener) target;
                BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                o6.q_2 defaultList = o6.s_2.h;
                listener.onPurchasesResult(billingResult, o6.b_2.k);
                return;
            }
            case 1: {
                f3_2 source = (f3_2) target;

                us callback = source.g;
                // Without a callback there is nothing to notify; otherwise it receives an empty
                // list, and a RemoteException is only logged.
                if (callback == null) {
                    return;
                }

                try {
                    callback.F2(Collections.emptyList());
                } catch (RemoteException e) {
                    z30.h("Could not notify onComplete event.", e);
                }

                return;
            }
            case 2: {
                h5.s_2 source = (h5.s_2) target;
                source.c(source.a);
                return;
            }
            default: {
                // Any kind other than 0 to 2 arrives here, so the target must be a Runnable.
                Runnable task = (Runnable) target;

                // Run the wrapped task at default thread priority.
                android.os.Process.setThreadPriority(0);

                // The priority change applies to the calling thread and is not restored after task
                // returns.
                task.run();
                return;
            }
        }
    }

    public PriorityRunnable(Runnable task) {
        this(3, task);
    }

}
