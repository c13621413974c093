/*
 * Switches the background picker to the digital watch type. It marks the digital card selected,
 * swaps the selection markers and restores the saved digital position from preferences. It then
 * points the preview adapter at the digital previews and the saved URL, records the digital type
 * in preferences and refreshes the main preview. The saved index must fall inside digitalUrls, or
 * list.get throws IndexOutOfBoundsException.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import watchface.preview.PreviewAdapter;

public final class DigitalWatchClickListener implements View.OnClickListener {

    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public DigitalWatchClickListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().digitalWCard.setSelected(true);
        activity.getBinding().analogWCard.setSelected(false);
        // The analog marker is hidden and the digital one shown.
        activity.getBinding().format24Toggle.setVisibility(View.VISIBLE);
        View analogView = activity.getBinding().selectdAnalog;
        Intrinsics.checkNotNullExpressionValue(analogView, "binding.selectdAnalog");
        analogView.setVisibility(View.GONE);
        View digitalView = activity.getBinding().selectdDigital;
        Intrinsics.checkNotNullExpressionValue(digitalView, "binding.selectdDigital");
        digitalView.setVisibility(View.VISIBLE);
        // Falls back to position 0 when nothing was saved; for example, a stored 2 selects the
        // third entry of digitalUrls.
        activity.selectedDigitalPos = activity.getPrefs().prefs.getInt("selected_digital_pos", 0);
        PreviewAdapter previewAdapter = activity.previewAdapter;
        Intrinsics.checkNotNull(previewAdapter);
        // The preview list is swapped before the selected URL is set, so the highlight is matched
        // against the digital previews rather than the analog ones.
        previewAdapter.setPreviewList(activity.digitalPreview);
        ArrayList<String> list = activity.digitalUrls;
        String selected = list.get(activity.selectedDigitalPos);
        Intrinsics.checkNotNullExpressionValue(selected, "digitalMainList[digitalSelectedIndex]");
        activity.selectedUrl = selected;
        PreviewAdapter previewAdapter1 = activity.previewAdapter;
        Intrinsics.checkNotNull(previewAdapter1);
        previewAdapter1.setSelectedUrl(list.get(activity.selectedDigitalPos));
        // Stored after the adapter is updated and before the preview refresh, so the preference
        // reflects the new type even if updatePreview throws.
        activity.getPrefs().putBoolean("watch_type_digital", true);
        String selected1 = list.get(activity.selectedDigitalPos);
        Intrinsics.checkNotNullExpressionValue(selected1, "digitalMainList[digitalSelectedIndex]");
        // All three lookups use selectedDigitalPos as read above, so the activity field, the
        // adapter and the preview get the same URL.
        activity.updatePreview(selected1);
    }
}
