/*
 * Inflates a native ad layout, binds each value of the given ad to its view, and swaps the result
 * into a container. renderAd fills the views from the ad's accessors and hides any view whose
 * value is null. It then calls setNativeAd, replaces the container's children, registers a
 * lifecycle observer built from the ad, and sets the delegate of the caller's ChainedCallback. The
 * activity supplies the inflater, the container receives the view, and the lifecycle owner
 * receives the observer.
 */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.listeners.NoOpListener;
import lorretra.russianprideonwatch.russiavistorywatchface.R;

public final class DarkModeNativeAdRenderer implements AdRenderer {

    public final Activity activity;
    public final boolean darkMode;
    public final FrameLayout container;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public DarkModeNativeAdRenderer(Activity activity, FrameLayout container, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.darkMode = false;
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void renderAd(m5.b_2 nativeAd, ChainedCallback callback) {
        Activity context = this.activity;

        NativeAdView nativeAdView;
        // darkMode is set false in the only constructor, so the second branch is the one that
        // runs; both branches inflate the same layout and bind in the same way.
        if (darkMode) {
            // Inflated without a parent; the view is attached only when it is added to the
            // container below.
            nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_ad_dark_mode, null);
            // Each view is registered on the NativeAdView before setNativeAd is called at the end
            // of the branch, which the library needs in order to bind them.
            MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
            nativeAdView.setMediaView(mediaView);
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.secondary));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));


            // A null value hides its view with INVISIBLE, which keeps its space, so the layout
            // does not shift.
            if (nativeAd.d() == null) {
                nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
            }

            if (nativeAd.f() == null) {
                nativeAdView.getMediaView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getMediaView().setVisibility(View.VISIBLE);
                nativeAdView.getMediaView().setMediaContent(nativeAd.f());
            }

            if (nativeAd.b() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
            }

            if (nativeAd.c() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
            }

            // Only the icon uses GONE, which collapses its space; otherwise the drawable in field
            // b of e() is set before the view is shown.
            if (nativeAd.e() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.e().b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            // A null rating hides the bar; a non-null one is converted with floatValue.
            if (nativeAd.h() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating((nativeAd.h()).floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Called last, after every view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd);
        } else {
            // Same layout and bindings as the first branch, so an edit to one branch must be
            // repeated in the other.
            nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_ad_dark_mode, null);
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.secondary));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));

            if (nativeAd.d() == null) {
                nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
            }

            if (nativeAd.f() == null) {
                nativeAdView.getMediaView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getMediaView().setVisibility(View.VISIBLE);
                nativeAdView.getMediaView().setMediaContent(nativeAd.f());
            }

            if (nativeAd.b() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
            }

            if (nativeAd.c() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
            }

            if (nativeAd.e() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.e().b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.h() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating((nativeAd.h()).floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            nativeAdView.setNativeAd(nativeAd);
        }

        try {
            // Old children are removed first so that only this ad shows; any exception here is
            // swallowed, and the method goes on to the lifecycle and callback steps.
            FrameLayout frame = container;
            frame.removeAllViews();
            frame.addView(nativeAdView);
            frame.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        // The listener built from the ad is wrapped in an OnDestroyObserver and added to the
        // owner's lifecycle, which adds one observer per render call.
        PurchaseUpdateListener listener = new PurchaseUpdateListener(nativeAd);
        lifecycleOwner.getLifecycle().addObserver(new OnDestroyObserver(listener));
        // Until this point, onDone on this callback does nothing; from now on it reaches the
        // NoOpListener.
        callback.delegate = new NoOpListener();
    }

    @Override
    public void onFallback() {
    }
}
