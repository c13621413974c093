/*
 * Handles the close button and is the shared exit for the later, never and back handlers and the
 * high-rating rate path. It dismisses the dialog and returns the stars, the panels and
 * animationPending to their starting state, so the reused dialog starts fresh on the next show.
 */
package app.ratedialog;

import android.app.Dialog;
import android.view.View;

public final class RatingResetClickListener implements View.OnClickListener 
{
   public final RateDialog rateDialog;

   public RatingResetClickListener(RateDialog rateDialog) 
   {
      this.rateDialog = rateDialog;
   }

   @Override
   public final void onClick(View view) 
   {
      Dialog dialog = rateDialog.dialog;
      dialog.dismiss();
      rateDialog.animationPending = true;
      rateDialog.ratingBar.setRating(0);
      // A minimum of 0 undoes the one-star minimum that RatingTouchListener sets.
      rateDialog.ratingBar.setMinimumStars(0);
      rateDialog.ratingViewLayout.setVisibility(View.VISIBLE);
      rateDialog.feedbackView.setVisibility(View.GONE);
      rateDialog.closeLayout.setVisibility(View.GONE);
      rateDialog.rateNowLaterLayout.setVisibility(View.GONE);
   }
}
