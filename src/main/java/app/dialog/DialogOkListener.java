/*
 * Click handler that, for kind 0, calls the callback's onPositive if a callback was given and
 * always dismisses the dialog afterwards.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;


public final class DialogOkListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Dialog dialog;

    public DialogOkListener(Object target, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        Object target = this.target;

        // Any kind other than 0 leaves the click without effect. The target must be null or a
        // DialogCallback and the dialog an AlertDialog, otherwise the casts throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                final DialogHelper.DialogCallback l = (DialogHelper.DialogCallback) target;
                final AlertDialog dialog2 = (AlertDialog) dialog;
                if (l != null) {
                    l.onPositive();
                }
                dialog2.dismiss();
                return;
            }
        }
    }
}
