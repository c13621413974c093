/*
 * Copies each integer frame of the 0 to 5 fill animator onto the rating bar, so the stars step
 * through whole values while it runs.
 */
package app.ratedialog;

import android.animation.ValueAnimator;

public final class RatingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener 
{
	
	public final RateDialog rateDialog;

	public RatingAnimatorUpdateListener(RateDialog rateDialog) 
	{
	    this.rateDialog = rateDialog;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) 
	{
	    Object animatedValue = animation.getAnimatedValue();
	    int value = (int)animatedValue;
		rateDialog.ratingBar.setRating(value);
	}
}
