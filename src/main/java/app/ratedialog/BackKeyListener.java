/*
 * Intercepts key events on the rate dialog: for key code 4 with action 1 it stops both rating
 * animators, then clicks the close button, so the dialog is reset and dismissed the same way as a
 * manual close.
 */
package app.ratedialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener 
{
    public final RateDialog rateDialog;

    public BackKeyListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
    {
        if (keyCode == 4 && event.getAction() == 1) 
		{
            ValueAnimator startAnimator = rateDialog.startAnimator;
            if (startAnimator != null) 
			{
                startAnimator.cancel();
            }
            ValueAnimator endAnimator = rateDialog.endAnimator;
            if (endAnimator != null) 
			{
                endAnimator.cancel();
            }
            rateDialog.closeButton.performClick();
        }
        // Returns true for every key, so the dialog's own key handling never runs, whether or not
        // the branch above acted.
        return true;
    }    
}
