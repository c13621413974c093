/*
 * Handles the never button by saving never_show, which makes any later automatic show return
 * false, then closes via the close button.
 */
package app.ratedialog;

import android.view.View;

public final class NeverClickListener implements View.OnClickListener 
{
	public final RateDialog rateDialog;

	public NeverClickListener(RateDialog rateDialog) 
	{
	    this.rateDialog = rateDialog;
	}
	
	@Override
	public final void onClick(View view) 
	{
		rateDialog.prefsEditor.putBoolean("never_show", true).apply();
		rateDialog.closeButton.performClick();
	}
}
