package app.ratedialog;

import com.willy.ratingbar.BaseRatingBar;

/**
 * Registered in show; passes the chosen rating on to the dialog.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener 
{
	public final RateDialog rateDialog;

	public RatingChangeListener(RateDialog rateDialog) 
	{
		this.rateDialog = rateDialog;
	}

	@Override
	public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser)
	{
		rateDialog.rating = rating;
	}
}
