/*
 * Runs on the main-thread executor when the review-info request fails: it logs the message and
 * clears reviewInfo, so the rate button's high-rating path reports onNotShown.
 */
package app.ratedialog;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class ReviewInfoFailureListener implements OnFailureListener 
{
    public final RateDialog rateDialog;

    public ReviewInfoFailureListener(RateDialog rateDialog) 
    {
        this.rateDialog = rateDialog;
    }

    @Override
	public final void onFailure(Exception error) 
	{
		Log.e("review", "onFailure error :: " + error.getMessage());
        rateDialog.reviewInfo = null;
    }
}
