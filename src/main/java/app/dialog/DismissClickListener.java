/*
 * Click handler that dismisses the inner dialog held by an InfoDialog, not the InfoDialog itself.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final InfoDialog infoDialog;

    public DismissClickListener(InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    @Override
    public final void onClick(View view) {
        final InfoDialog owner = infoDialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        AppCompatDialog dialog = owner.dialog;
        // This throws if the owner's dialog field is still null, so the owner must have finished
        // construction.
        kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
