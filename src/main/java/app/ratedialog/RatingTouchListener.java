/*
 * Stops the rating animation when the user touches the bar. If either animator is still running,
 * rateNowLaterLayout appears and the bar's minimum becomes one star; a touch after the animation
 * has finished leaves both unchanged. Both animators are then cancelled. Returning false leaves
 * the touch for the rating bar to handle.
 */
package app.ratedialog;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public final class RatingTouchListener implements View.OnTouchListener 
{
	public final RateDialog rateDialog;
	
	public RatingTouchListener(RateDialog rateDialog) 
	{
	    this.rateDialog = rateDialog;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event ) 
	{
		ValueAnimator animator = rateDialog.startAnimator;
		if (animator != null && animator.isRunning()) 
		{
			rateDialog.rateNowLaterLayout.setVisibility(View.VISIBLE);
			rateDialog.ratingBar.setMinimumStars(1);
		} 
		else
		{
			animator = rateDialog.endAnimator;
			if ( animator != null && animator.isRunning()) 
			{
		    	rateDialog.rateNowLaterLayout.setVisibility(View.VISIBLE);
		    	rateDialog.ratingBar.setMinimumStars(1);
			 }
		}
		
		animator = rateDialog.startAnimator;
		if (animator != null)
		 {
		   	animator.cancel();
		 }
	         
		animator = rateDialog.endAnimator;
		if (animator != null)
		{
		   	animator.cancel();
	    }
		
		return false;
	}
}
