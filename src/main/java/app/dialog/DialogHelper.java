package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

/**
 * Builds and shows a styled alert dialog with a custom layout.
 */
public final class DialogHelper {

    /**
     * Shows a dialog with custom layout
     *
     * @param context The context
     * @param title Dialog title
     * @param message Dialog message
     * @param positiveText Positive button text
     * @param negativeText Negative button text
     * @param showNegative Whether to show negative button
     * @param callback Optional callback for button clicks
     */
    public static void show(
            Context context,
            String title,
            String message,
            String positiveText,
            String negativeText,
            boolean showNegative,
            DialogCallback callback
    ) {
        // Create the builder with custom style
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CommonDialogStyle);

        // Inflate the custom view
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_new, null);
        // The layout is inflated with no parent, so the dialog view decides its layout parameters.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogView, "from(context).inflate(R.\u2026_new, null as ViewGroup?)");

        // Set the custom view to the dialog
        builder.setView(dialogView);

        // Create the dialog
        final AlertDialog dialog = builder.create();

        // Make dialog background transparent
        Window window = dialog.getWindow();
        // getWindow can return null. It is checked here before the background is set.
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        // A transparent background lets the rounded layout show without the default frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Show the dialog
        dialog.show();

        // Initialize views
        TextView txtTitle = dialogView.findViewById(R.id.txt_title);
        // The views are looked up after show(). The layout must contain all four IDs, otherwise
        // setText fails.
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        TextView txtNeg = dialogView.findViewById(R.id.txt_neg);
        TextView txtPos = dialogView.findViewById(R.id.txt_pos);

        // Set texts
        txtTitle.setText(title);
        txtMessage.setText(message);
        txtNeg.setText(negativeText);
        txtPos.setText(positiveText);

        // Show/hide negative button
        if (showNegative) {
            txtNeg.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the button's space from the layout.
            txtNeg.setVisibility(View.GONE);
        }

        // Set click listeners
        txtNeg.setOnClickListener(new DialogOkListener(callback, dialog, 0));

        // Both listeners dismiss the dialog after calling the callback, which may be null.
        txtPos.setOnClickListener(new DialogCancelListener(callback, dialog, 0));
    }

    /**
     * Callback interface for dialog button clicks
     */
    public interface DialogCallback {
        void onPositive();

        void onNegative();
    }
}
