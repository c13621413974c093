/*
 * Chains the rating animation. When the 0 to 5 fill ends, it builds a fresh 700 ms animator from 5
 * to 0 and stores it in endAnimator. When that animator ends, it restarts the fill once if
 * animationPending is still set, then clears the flag, so the cycle stops after the second 5 to 0
 * pass. RatingResetClickListener sets the flag again for the next show.
 */
package app.ratedialog;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class RatingAnimatorListener implements Animator.AnimatorListener 
{
	public final RateDialog rateDialog;

	public RatingAnimatorListener(RateDialog rateDialog) 
	{
	    this.rateDialog = rateDialog;
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) 
	{
	    // A new animator is made each time the fill ends, so RatingTouchListener and
	    // BackKeyListener cancel whichever instance is current.
	    ValueAnimator animator = ValueAnimator.ofInt(5, 0);
		rateDialog.endAnimator = animator;
		rateDialog.endAnimator.setDuration(700L);
		ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener(){

			@Override
			public final void onAnimationUpdate(ValueAnimator animation)
			   {
			      int value = (Integer) animation.getAnimatedValue();
			      rateDialog.ratingBar.setRating(value);
				} 
			};
		rateDialog.endAnimator.addUpdateListener(listener);
		rateDialog.endAnimator.addListener(new Animator.AnimatorListener() {
			  @Override
			  public final void onAnimationEnd(Animator animator)
			   {
			      // Replays the fill animation until the user touches the rating bar
			      if (rateDialog.animationPending)
				  {
				      // Restarting startAnimator brings this listener back, producing one more 5
				      // to 0 pass.
				      rateDialog.startAnimator.start();
				      rateDialog.animationPending = false;
				  }
			   }
			   @Override
			   public final void onAnimationCancel(Animator animator){}
			   @Override
			   public final void onAnimationRepeat(Animator animator){}
			   @Override
			   public final void onAnimationStart(Animator animator){}
		   });
		rateDialog.endAnimator.start();
	}

	@Override
	public final void onAnimationCancel(Animator animation) 
	{
		
	}

	@Override
	public final void onAnimationRepeat(Animator animation) 
	{
		
	}

	@Override
	public final void onAnimationStart(Animator animation) 
	{
		
	}
}
