package dispatch;

import android.util.Log;

/**
 * What runs on the main thread after a screen's interstitial: kinds 3 and 4 once it was shown,
 * kind 1 when none could be. The screen's own step follows on its own, so this only records it.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // target must be non-null, since getClass is called on it. Any kind other than 1 is logged
        // as closed.
        Log.d("ads", (kind == 1 ? "no interstitial on " : "interstitial closed on ") + target.getClass().getSimpleName());
    }
}
