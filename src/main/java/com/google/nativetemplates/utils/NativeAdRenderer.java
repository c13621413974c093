/*
 * Renders a native ad into a FrameLayout: it inflates a small template, assigns the asset views,
 * fills each from the ad or hides it when that value is null, swaps the view into the container,
 * then ties cleanup to the owner's lifecycle.
 */
package com.google.nativetemplates.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;


import lorretra.russianprideonwatch.russiavistorywatchface.R;

public final class NativeAdRenderer implements AdRenderer {
   public final Context context;
   public final FrameLayout container;
   public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

   public NativeAdRenderer(Context context, FrameLayout container, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      this.context = context;
      this.container = container;
      this.lifecycleOwner = lifecycleOwner;
   }

   @Override
   public void renderAd(m5.b_2 nativeAd, ChainedCallback adRequest) {
      // With a null parent the root's layout attributes are dropped, and the container's defaults
      // apply once it is added.
      NativeAdView adView = (NativeAdView) LayoutInflater.from(this.context).inflate(R.layout.ad_banner_small_native, null);
      adView.setHeadlineView(adView.findViewById(R.id.primary));
      adView.setBodyView(adView.findViewById(R.id.secondary));
      adView.setCallToActionView(adView.findViewById(R.id.cta));
      adView.setIconView(adView.findViewById(R.id.icon));
      adView.setStarRatingView(adView.findViewById(R.id.rating_bar));

      // INVISIBLE keeps the slot's space, so the rows do not shift when d(), b(), c() or the
      // rating is null.
      if (nativeAd.d() == null) {
         adView.getHeadlineView().setVisibility(View.INVISIBLE);
      } else {
         adView.getHeadlineView().setVisibility(View.VISIBLE);
         ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
      }

      if (nativeAd.b() == null) {
         adView.getBodyView().setVisibility(View.INVISIBLE);
      } else {
         adView.getBodyView().setVisibility(View.VISIBLE);
         ((TextView) adView.getBodyView()).setText(nativeAd.b());
      }

      if (nativeAd.c() == null) {
         adView.getCallToActionView().setVisibility(View.INVISIBLE);
      } else {
         adView.getCallToActionView().setVisibility(View.VISIBLE);
         ((Button) adView.getCallToActionView()).setText(nativeAd.c());
      }

      // A null e() uses GONE instead, letting neighbours take the icon's space.
      if (nativeAd.e() == null) {
         adView.getIconView().setVisibility(View.GONE);
      } else {
         ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().b);
         adView.getIconView().setVisibility(View.VISIBLE);
      }

      // h() returns a boxed number, so null means no rating.
      if (nativeAd.h() == null) {
         adView.getStarRatingView().setVisibility(View.INVISIBLE);
      } else {
         ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
         adView.getStarRatingView().setVisibility(View.VISIBLE);
      }

      adView.setNativeAd(nativeAd);
      // This first clear sits outside the try, so the container is emptied even if addView throws;
      // that exception is swallowed and visibility is left unchanged.
      this.container.removeAllViews();
      try {
         this.container.removeAllViews();
         this.container.addView(adView);
         this.container.setVisibility(View.VISIBLE);
      } catch (Exception ignored) {
      }

      // Releases the ad when the lifecycle owner is destroyed
      PurchaseUpdateListener cleanup = new PurchaseUpdateListener(nativeAd);
      // Each call adds its own observer, so every ad rendered for one owner gets its cleanup when
      // that owner is destroyed.
      this.lifecycleOwner.getLifecycle().addObserver(new OnDestroyObserver(cleanup));
   }

   /**
    * Empty, so a non-silent load failure with this renderer leaves the container as it was.
    */
   @Override
   public void onFallback() {
   }
}
