/*
 * Remembers the last started activity and offers an app-open ad each time the whole process comes
 * to the foreground. onCreate saves the context, registers for activity and process lifecycle
 * events, and creates the AppOpenAdManager. The manager holds at most one ad with its load time:
 * loadAd fills it, showAdIfAvailable uses it, and each dismissal or show failure empties it and,
 * when ConsentHelper allows requests, starts the next load.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.ug;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.z30;

import f5.a4_2;
import f5.b4_2;
import f5.k0_2;
import f5.k2_2;
import f5.r_2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

public class BaseApplication extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static Context appContext;
    public static AppOpenAdManager appOpenAdManager;
    /**
     * Target activity for the app-open ad and the context for loads started when no ad is ready;
     * not updated while an ad is showing.
     */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Keeping the old target while an ad is up stops any activity started during the ad from
        // becoming the next target.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        appOpenAdManager.showAdIfAvailable(currentActivity, new EmptyCallback());
    }

    /**
     * Invoked when the app-open flow ends: at once when no ad is ready, or after dismissal or a
     * show failure; never when an ad is already showing.
     */
    public interface AdShowCallback {
        void onFinished();
    }


    public final class AppOpenAdManager {
        /**
         * Null until a load succeeds, and null again after the ad is dismissed or fails to show.
         */
        public a5.a appOpenAd;
        /**
         * Blocks overlapping requests; stays true until a load callback or a failure branch in
         * loadAd clears it.
         */
        public boolean isLoading;
        public boolean isShowingAd;
        public long loadTime;
        public final ConsentHelper cacheManager;

        public AppOpenAdManager() {
            Context context = getApplicationContext();
            // Reuses ConsentHelper.instance if already set, otherwise creates it from the
            // application context.
            if (ConsentHelper.instance == null) {
                ConsentHelper.instance = new ConsentHelper(context);
            }
            cacheManager = ConsentHelper.instance;

            appOpenAd = null;
            isLoading = false;
            isShowingAd = false;
            loadTime = 0;
        }

        // A loaded ad is only used within four hours of loading.
        public boolean isAdAvailable() {
            // 3600000 * 4 is 14,400,000 ms and fits an int. With loadTime 0 nothing counts as
            // available; an ad loaded 3 hours ago passes, one from 5 hours ago fails.
            boolean dateCondition = (new Date()).getTime() - loadTime < 3600000 * 4;
            return appOpenAd != null && dateCondition;
        }

        public void loadAd(Context context) {
            // An expired ad does not block this check, so it gets replaced, while a fresh one is
            // kept.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;
            y4.e_2 request = new y4.e_2(new y4.e_2.a());
            String adUnitId = context.getResources().getString(R.string.open_ad_id);
            // On failure only isLoading is cleared, so an expired ad and its loadTime stay; on
            // success the ad is stored and loadTime restarts the four-hour window.
            a5.a.a_2 loadCallback = new a5.a.a_2() {
                        @Override
                        public void h(y4.j_2 loadAdError) {
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
                        }

                        @Override
                        public void m(Object loaded) {
                            appOpenAd = (a5.a) loaded;
                            isLoading = false;
                            loadTime = (new Date()).getTime();

                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    };

            z5.m_2.i(adUnitId, "adUnitId cannot be null.");
            z5.m_2.d("#008 Must be called on the main UI thread.");
            gl.a(context);
            // Loads on a background executor when the flags enable it
            if ((Boolean) pm.d.d()) {
                vk backgroundLoadFlag = gl.x9;
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    // isLoading stays true on this path until the callback's h or m runs.
                    s30.b.execute(new a5.b_2(context, adUnitId, request, loadCallback));
                    return;
                }
            }
            k2_2 requestData = request.a;
            uu adapterCreator = new uu();
            try {
                // Declares the checked exception for the catch below
                if (false) {
                    throw (RemoteException) null;
                }
                b4_2 adSize = b4_2.Z();
                f5.n_2 adClient = f5.p_2.f.b;
                k0_2 adManager = (k0_2) new f5.g_2(adClient, context, adSize, adUnitId, adapterCreator).d(context, false);
                // With a null manager no request is sent, so isLoading is cleared for later loads.
                if (adManager != null) {
                    adManager.U4(new ug(loadCallback, adUnitId));
                    adManager.N1(a4_2.a(context, requestData));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                z30.i("#007 Could not call remote method.", e);
                isLoading = false;
            }
        }

        public void showAdIfAvailable(
                final Activity activity, AdShowCallback callback) {
            // A repeated call while an ad is up returns without running callback.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The callback runs before the load starts, so the caller never waits for an ad.
                callback.onFinished();
                if (cacheManager.canRequestAds()) {
                    // Loads with currentActivity, not the activity argument.
                    loadAd(BaseApplication.this.currentActivity);
                }
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // Both end handlers, k on a show failure and g on dismissal, drop the used ad, clear
            // isShowingAd, run callback and reload with the activity argument when consent allows;
            // n only logs.
            appOpenAd.c(new androidx.activity.result.c_2() {
                @Override
                public void k(y4.a adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
                    callback.onFinished();

                    if (cacheManager.canRequestAds()) {
                        loadAd(activity);
                    }
                }

                @Override
                public void g() {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    callback.onFinished();
                    if (cacheManager.canRequestAds()) {
                        loadAd(activity);
                    }
                }

                @Override
                public void n() {
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Set before d is called, so an activity start or a re-entrant show during the ad sees
            // it.
            isShowingAd = true;
            appOpenAd.d(activity);
        }
    }
}
