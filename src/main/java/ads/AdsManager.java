package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.google.nativetemplates.utils.ActivityFullScreenCallback;
import com.google.nativetemplates.utils.NativeAdLoader;

/**
 * The screens' interstitial: shows the one that NativeAdLoader keeps loaded ahead, once, and has
 * the next one loaded.
 */
public final class AdsManager {
    private static AdsManager instance;

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    /**
     * The context is not used; a single instance is shared by all callers.
     */
    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /** Shows a loaded interstitial over the activity; false when none is loaded. */
    public boolean showInterstitial(Context context, boolean loadNext) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        // getAndSet(null) takes the cached ad and clears it in one step, so a cached ad is shown
        // at most once.
        Pair<i5.a, Long> cached = NativeAdLoader.cachedInterstitial.getAndSet(null);
        if (cached == null || cached.first == null) {
            // A load starts here only when nothing was cached.
            if (loadNext) NativeAdLoader.loadInterstitialAd(activity);
            return false;
        }
        cached.first.c(new ActivityFullScreenCallback(activity));
        cached.first.e(activity);
        return true;
    }

    public void showInterstitial(Activity activity, Callback callback) {
        // Always passes loadNext, so a miss starts the next load.
        if (showInterstitial(activity, true)) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
