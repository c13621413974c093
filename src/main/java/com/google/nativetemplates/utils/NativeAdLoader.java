/*
 * Keeps process-wide ad state in static fields and drives native and interstitial loading from it.
 * Native ads pass through pendingAds as (ad, (load time, callback)) entries, and isLoading marks a
 * request in flight. Each load method either shows a fresh queued ad and preloads a replacement,
 * or starts a request whose callbacks receive the result. Interstitials go through
 * cachedInterstitial, guarded by isInterstitialLoading, and the cache is used on every second show
 * call. Each loader returns early when the stored isRemoveAd preference is true.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.z30;

import f5.b3_2;
import f5.c3_2;
import f5.g0;
import f5.s3_2;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.AppPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

public final class NativeAdLoader {
    /**
     * FIFO of loaded native ads; when an entry is taken, its timestamp is checked by isExpired
     * against a one-minute limit.
     */
    public static final ConcurrentLinkedQueue<Pair<m5.b_2, Pair<Long /*timestamp*/, ChainedCallback>>> pendingAds = new ConcurrentLinkedQueue<>();
    /**
     * Set before each native request starts; while it is set, preload calls start nothing.
     */
    public static final AtomicBoolean isLoading = new AtomicBoolean();
    /**
     * showInterstitialAd empties this with getAndSet(null), so each cached ad is taken only once.
     */
    public static final AtomicReference<Pair<i5.a, Long>> cachedInterstitial = new AtomicReference<>();
    public static final AtomicBoolean isInterstitialLoading = new AtomicBoolean();
    public static final AtomicInteger clickCounter = new AtomicInteger();
    public static final SharedPreferences prefs = new AppPreferences(BaseApplication.appContext).prefs;

    /**
     * Adds the given minutes to the timestamp using Joda's chronology and reports whether that
     * moment has already passed. For example, a load at 10:00:00 with minutes 1 gives 10:01:00, so
     * a check at 10:01:30 returns true and one at 10:00:45 returns false; minutes 0 compares the
     * timestamp itself.
     */
    public static boolean isExpired(int minutes, long timestamp) {
        DateTime now = new DateTime(timestamp);

        if (minutes != 0) {
            long newTimestamp = now.getChronology().minutes().add(now.getMillis(), minutes);
            if (newTimestamp != now.getMillis()) {
                now = new DateTime(newTimestamp, now.getChronology());
            }
        }

        Map<String, DateTimeZone> zoneNames = DateTimeUtils.getDefaultTimeZoneNames();
        return now.getMillis() < System.currentTimeMillis();
    }

    public static void loadInterstitialAd(Activity ctx) {
        try {
            // The cache is checked before the loading flag is claimed, so the flag is not set when
            // nothing will be requested.
            if (prefs.getBoolean("isRemoveAd", false) || cachedInterstitial.get() != null) {
                return;
            }

            Context context = BaseApplication.appContext;

            // Only the caller that flips the flag from false starts a load; any other caller
            // returns while it is set.
            if (isInterstitialLoading.getAndSet(true)) {
                return;
            }

            String interstitialAdId = ctx.getResources().getString(R.string.interstitial_ad_id);
            i5.a.b(context, interstitialAdId, new y4.e_2(new y4.e_2.a()), new InterstitialLoadCallback());
        } catch (Exception e) {
            // Resetting the flag lets a later call retry after this failure.
            isInterstitialLoading.set(false);
        }
    }

    // Returns false only when ads are hidden; otherwise shows a queued ad or starts loading one and returns true.
    public static boolean loadNativeAd(LifecycleOwner lifecycleOwner, NativeAdRenderer renderer) {
        if (prefs.getBoolean("isRemoveAd", false)) {
            return false;
        }

        Context context = BaseApplication.appContext;
        // True when the renderer or the owner is null; in this preload mode the method renders
        // nothing itself.
        boolean suppressFallback = renderer == null || lifecycleOwner == null;

        AtomicBoolean isDisposed = isLoading;
        ConcurrentLinkedQueue<Pair<m5.b_2, Pair<Long, ChainedCallback>>> queue = pendingAds;

        try {
            if (suppressFallback) {
                // Preload is skipped if a request is in flight or any ad is queued; for example,
                // isLoading false with one queued ad gives a count of 1, and the method returns.
                int count = (isDisposed.get() ? 1 : 0) + queue.size();
                if (count >= 1) {
                    return true;
                }
            } else {
                // remove() throws on an empty queue; the catch below swallows that, and execution
                // falls through to start a new request.
                Pair<m5.b_2, Pair<Long, ChainedCallback>> pending = queue.remove();
                // An entry older than one minute is dropped, and the call repeats with the next
                // entry until it finds a fresh one or empties the queue.
                if (isExpired(1, pending.second.first)) {
                    loadNativeAd(lifecycleOwner, renderer);
                } else {
                    renderer.renderAd(pending.first, pending.second.second);
                    // After rendering, a preload call tries to queue a replacement; it starts
                    // nothing if a request is running or ads remain queued.
                    loadNativeAd(null, null);
                }
                return true;
            }
        } catch (Exception e) {
        }

        try {
            isDisposed.set(true);

            String adUnitId = context.getResources().getString(R.string.native_ad_id);
            ChainedCallback preloaderDisposed = new ChainedCallback();

            f5.n_2 adClient = f5.p_2.f.b;
            uu uu = new uu();
            // The result of d is cast to g0, and listeners are attached to it before b builds the
            // loader.
            g0 nativeAdBuilderWrapper = (g0) new f5.j_2(adClient, context, adUnitId, uu).d(context, false);

            AdLoadQueueCallback adLoaderQueueListener = new AdLoadQueueCallback(suppressFallback, lifecycleOwner, preloaderDisposed, renderer);
            // A RemoteException here is only logged, and setup continues to the next step.
            try {
                nativeAdBuilderWrapper.r1(new qx(adLoaderQueueListener));
            } catch (RemoteException e) {
                z30.h("Failed to add google native ad listener", e);
            }

            AdListenerWrapper adListener = new AdListenerWrapper(suppressFallback, renderer, preloaderDisposed);

            try {
                nativeAdBuilderWrapper.q2(new s3_2(adListener));
            } catch (RemoteException e) {
                z30.h("Failed to set AdListener.", e);
            }

            y4.d_2 builder;
            // If b fails, the builder is made from a b3_2 wrapping a new c3_2, so the steps after
            // it still have a builder to call.
            try {
                builder = new y4.d_2(context, nativeAdBuilderWrapper.b());
            } catch (RemoteException e) {
                z30.e("Failed to build AdLoader.", e);
                c3_2 stub = new c3_2();
                builder = new y4.d_2(context, new b3_2(stub));
            }

            y4.e_2 adRequest = new y4.e_2(new y4.e_2.a());
            builder.a(adRequest);
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Same flow as loadNativeAd, but with DarkModeNativeAdRenderer, AdLoadFallbackCallback and
     * NativeAdLoadCallback; expired or rendered entries recurse into this method, not into
     * loadNativeAd.
     */
    public static boolean loadNativeAdWithRenderer(LifecycleOwner lifecycleOwner, DarkModeNativeAdRenderer renderer) {
        if (prefs.getBoolean("isRemoveAd", false)) {
            return false;
        }

        Context context = BaseApplication.appContext;
        boolean suppressFallback = renderer == null || lifecycleOwner == null;

        AtomicBoolean isDisposed = isLoading;
        ConcurrentLinkedQueue<Pair<m5.b_2, Pair<Long, ChainedCallback>>> queue = pendingAds;

        try {
            if (suppressFallback) {
                int count = (isDisposed.get() ? 1 : 0) + queue.size();
                if (count >= 1) {
                    return true;
                }
            } else {
                Pair<m5.b_2, Pair<Long, ChainedCallback>> pending = queue.remove();
                if (isExpired(1, pending.second.first)) {
                    loadNativeAdWithRenderer(lifecycleOwner, renderer);
                } else {
                    renderer.renderAd(pending.first, pending.second.second);
                    loadNativeAdWithRenderer(null, null);
                }
                return true;
            }
        } catch (Exception e) {
        }

        try {
            isDisposed.set(true);

            String adUnitId = context.getResources().getString(R.string.native_ad_id);
            ChainedCallback preloaderDisposed = new ChainedCallback();

            f5.n_2 adClient = f5.p_2.f.b;
            uu uu = new uu();
            g0 nativeAdBuilderWrapper = (g0) new f5.j_2(adClient, context, adUnitId, uu).d(context, false);

            AdLoadFallbackCallback adLoaderQueueListener = new AdLoadFallbackCallback(suppressFallback, lifecycleOwner, preloaderDisposed, renderer);
            try {
                nativeAdBuilderWrapper.r1(new qx(adLoaderQueueListener));
            } catch (RemoteException e) {
                z30.h("Failed to add google native ad listener", e);
            }

            NativeAdLoadCallback adListener = new NativeAdLoadCallback(suppressFallback, renderer, preloaderDisposed);

            try {
                nativeAdBuilderWrapper.q2(new s3_2(adListener));
            } catch (RemoteException e) {
                z30.h("Failed to set AdListener.", e);
            }

            y4.d_2 builder;
            try {
                builder = new y4.d_2(context, nativeAdBuilderWrapper.b());
            } catch (RemoteException e) {
                z30.e("Failed to build AdLoader.", e);
                c3_2 stub = new c3_2();
                builder = new y4.d_2(context, new b3_2(stub));
            }

            y4.e_2 adRequest = new y4.e_2(new y4.e_2.a());
            builder.a(adRequest);
        } catch (Exception e) {
        }

        return true;
    }

    public static void showInterstitialAd(RussiaNationalFlagSelectWatchBGActivity act) {
        // Only even counts go on: the first call does nothing, the second tries to show an ad, the
        // third does nothing, and so on.
        if (clickCounter.incrementAndGet() % 2 == 0) {
            try {
                Pair<i5.a, Long> cached = cachedInterstitial.getAndSet(null);
                if (cached == null) {
                    throw new Exception("Ad is not loaded");
                }

                // An ad older than four minutes is discarded, and a new load starts instead of
                // showing it.
                if (isExpired(4, cached.second)) {
                    loadInterstitialAd(act);
                } else {
                    i5.a interstitial = cached.first;
                    if (interstitial == null) {
                        throw new Exception("Ad is not loaded");
                    }

                    interstitial.c(new ActivityFullScreenCallback(act));
                    interstitial.e(act);
                }
            } catch (Exception e) {
                // A missing ad or any error while showing starts a reload, which does nothing if
                // ads are removed or a load is already running.
                loadInterstitialAd(act);
            }
        }
    }
}
