// Stand-in for BaseRatingBar of com.willy.ratingbar, not the library: five stars drawn as discs; a touch
// sets the rating to the star under it, never below the minimum stars; every change is reported.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws five discs filled up to the rating and sets a whole-star rating from each touch. The stub
 * ignores XML attributes, unlike the library, which reads its srb_ attributes such as the star
 * count.
 */
public class BaseRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private float minimumStars;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
    }

    public void setRating(float rating) {
        change(rating, false);
    }

    public float getRating() {
        return rating;
    }

    private void change(float value, boolean fromUser) {
        float next = Math.max(0, Math.min(STARS, value));
        if (next == rating) return;
        rating = next;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // The touched cell, rounded up and at least minimumStars: with a width of 500, x = 230
            // gives ceil(2.3) = 3.
            change(Math.max(minimumStars, (float) Math.ceil(event.getX() / (getWidth() / (float) STARS))), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < rating ? Color.rgb(255, 193, 7) : Color.rgb(189, 189, 189));
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
