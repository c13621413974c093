package app.ratedialog;

import rating.RatingBarView;

/**
 * Registered in show but with no handler of its own.
 */
public final class RatingChangeListener implements RatingBarView.OnRatingChangeListener 
{
	public final RateDialog rateDialog;

	public RatingChangeListener(RateDialog rateDialog) 
	{
		this.rateDialog = rateDialog;
	}
}
