/*
 * Handles the later button: on automatic shows it records a later_click flag that show then uses
 * to skip the next automatic prompts, and it closes the dialog through the close button.
 */
package app.ratedialog;

import android.view.View;

public final class LaterClickListener implements View.OnClickListener 
{
	public final RateDialog rateDialog;
	public final boolean automatic;

	public LaterClickListener(RateDialog rateDialog, boolean automatic) 
	{
	    this.rateDialog = rateDialog;
	    this.automatic = automatic;
	}
	
	@Override
	public final void onClick(View view) 
	{
		if(automatic)
		{
			rateDialog.prefsEditor.putBoolean("later_click", true).apply();
		}
		
		rateDialog.closeButton.performClick();
	}
}
