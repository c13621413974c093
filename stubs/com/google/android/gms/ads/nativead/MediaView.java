// Stand-in for MediaView of Play services ads, not the library: a frame that layouts can hold.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; Play services' MediaView shows the content.
     */
    public void setMediaContent(MediaContent content) {
    }
}
