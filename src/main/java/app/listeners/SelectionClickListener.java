/*
 * One click listener serves two separate cases, chosen by mode, with receiver and argument cast to
 * what that case needs. Mode 0 closes the top-left, top-right and bottom-right dropdowns of the
 * shortcut screen and points the option adapter at bottomLeftPos. Any other mode treats the pair
 * as a preview adapter and one of its view holders, reports the clicked URL to the adapter's
 * listener and marks it as selected.
 */
package app.listeners;

import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

import watchface.preview.OptionAdapter;
import watchface.preview.PreviewAdapter;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Object so both cases fit; each mode must be paired with matching receiver and
     * argument types, or the casts below throw ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    public SelectionClickListener(Object receiver, int mode, Object argument) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = (RussiaNationalFlagShortcutActivity) receiver;
                OptionAdapter optionAdapter = (OptionAdapter) argument;
                russiaNationalFlagShortcutActivity.getBinding().topLeftDropdown.dismissDropDown();
                russiaNationalFlagShortcutActivity.getBinding().topRightDropdown.dismissDropDown();
                russiaNationalFlagShortcutActivity.getBinding().bottomRightDropdown.dismissDropDown();
                // Mode 0 leaves the bottom-left dropdown's open state unchanged and only re-marks
                // its stored row.
                optionAdapter.selectedPosition = russiaNationalFlagShortcutActivity.bottomLeftPos;
                optionAdapter.notifyDataSetChanged();
                return;
            default:
                PreviewAdapter previewAdapter = (PreviewAdapter) receiver;
                PreviewAdapter.PreviewViewHolder previewViewHolder = (PreviewAdapter.PreviewViewHolder) argument;
                PreviewAdapter.OnPreviewActionListener onPreviewActionListener = previewAdapter.listener;
                // The holder's adapter position indexes previewList both for the listener call and
                // for selectedUrl. The listener is told first; then the list is redrawn so the new
                // row shows as selected. Example: a click on the third row passes
                // previewList.get(2).
                onPreviewActionListener.onUrlSelected(previewAdapter.previewList.get(previewViewHolder.getAdapterPosition()));
                previewAdapter.selectedUrl = previewAdapter.previewList.get(previewViewHolder.getAdapterPosition());
                previewAdapter.notifyDataSetChanged();
                return;
        }
    }
}
