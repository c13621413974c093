// Stand-in for NativeAdView of Play services ads, not the library: a frame that layouts can hold and that
// remembers its asset views and ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Setters only store the views and the ad; unlike Play services ads, setNativeAd here tracks no
 * clicks or impressions.
 */
public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, starRating;
    private MediaView media;
    private m5.b_2 nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headline = view; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View view) { body = view; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View view) { callToAction = view; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View view) { icon = view; }
    public View getIconView() { return icon; }
    public void setStarRatingView(View view) { starRating = view; }
    public View getStarRatingView() { return starRating; }
    public void setMediaView(MediaView view) { media = view; }
    public MediaView getMediaView() { return media; }
    public void setNativeAd(m5.b_2 ad) { nativeAd = ad; }
}
