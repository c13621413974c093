/*
 * Builds an info dialog from the info_dialog layout. Although the class is itself an AlertDialog,
 * the content lives in a second AlertDialog made by a builder and stored in dialog. The
 * constructor shows neither, so callers must show dialog themselves, and the close text view
 * dismisses that inner dialog through DismissClickListener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.d0_2;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

public final class InfoDialog extends AlertDialog {

    public final AlertDialog dialog;

    public InfoDialog(Context context) {
        super(context, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context, R.style.CommonDialogStyle
        );
        View inflate = LayoutInflater.from(context).inflate(R.layout.info_dialog, null, false);
        // i always holds the id being checked, so if a required view is absent the nested checks
        // fall through carrying the first missing id. For example, a layout lacking textView5
        // throws with textView5's resource name.
        int i = R.id.ivPWatch;
        if (((ImageView) d0_2.o(inflate, R.id.ivPWatch)) != null) {
            i = R.id.textView4;
            if (((TextView) d0_2.o(inflate, R.id.textView4)) != null) {
                i = R.id.textView5;
                if (((TextView) d0_2.o(inflate, R.id.textView5)) != null) {
                    i = R.id.textView6;
                    if (((TextView) d0_2.o(inflate, R.id.textView6)) != null) {
                        i = R.id.title;
                        if (((TextView) d0_2.o(inflate, R.id.title)) != null) {
                            i = R.id.txt_close;
                            TextView textView = (TextView) d0_2.o(inflate, R.id.txt_close);
                            if (textView != null) {

                                // The layout root must be a CardView or this cast throws.
                                CardView cardView = (CardView) inflate;
                                builder.setView(cardView);
                                AlertDialog dialog = builder.create();
                                Window window = dialog.getWindow();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(window);
                                // A transparent window background replaces the default dialog
                                // frame behind the card.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                // Back presses and outside touches cannot close it, which leaves
                                // the close view as the only way out.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                textView.setOnClickListener(new DismissClickListener(this));
                                this.dialog = dialog;

                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
