package app.dialog;

import android.view.View;

import m.o_2;

/**
 * Closes the InfoDialog's inner dialog when the close text is tapped.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final InfoDialog infoDialog;

    public DismissClickListener(InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    @Override
    public final void onClick(View view) {
        final InfoDialog owner = infoDialog;

        ma.f_2.e(owner, "this$0");
        o_2 dialog = owner.dialog;
        // The inner dialog is assigned only when construction succeeds, so it is set whenever this
        // listener exists.
        ma.f_2.b(dialog);
        dialog.dismiss();
    }
}
