package app.listeners;

import android.view.View;

import java.util.ArrayList;

import kotlinsupport.KotlinIntrinsics;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import watchface.preview.PreviewAdapter;

/**
 * Switches the background picker to digital mode. It restores the saved digital index and
 * refreshes the preview.
 */
public final class DigitalWatchClickListener implements View.OnClickListener {

    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public DigitalWatchClickListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int _int = RussiaNationalFlagSelectWatchBGActivity.REQUEST_CODE;
        RussiaNationalFlagSelectWatchBGActivity activity = this.activity;
        KotlinIntrinsics.checkParameterNotNull(activity, "this$0");
        activity.getBinding().digitalButton.setSelected(true);
        activity.getBinding().analogButton.setSelected(false);
        // 0 is View.VISIBLE and 8 (below) is View.GONE. The analog marker is hidden and the
        // digital one shown.
        activity.getBinding().digitalOptions.setVisibility(0);
        View analogView = activity.getBinding().selectedAnalog;
        KotlinIntrinsics.checkExpressionNotNull(analogView, "binding.selectdAnalog");
        analogView.setVisibility(8);
        View digitalView = activity.getBinding().selectedDigital;
        KotlinIntrinsics.checkExpressionNotNull(digitalView, "binding.selectdDigital");
        digitalView.setVisibility(0);
        // The saved index defaults to 0. It must be within digitalMainList or the list lookups
        // below throw.
        activity.digitalSelectedIndex = activity.getPreferences().prefs.getInt("selected_digital_pos", 0);
        PreviewAdapter previewAdapter = activity.previewAdapter;
        KotlinIntrinsics.checkNotNull(previewAdapter);
        // The preview list is replaced before the selected URL is set, so the highlight applies to
        // the digital items.
        previewAdapter.setPreviewList(activity.digitalPreviewList);
        ArrayList<String> list = activity.digitalMainList;
        Object selected = list.get(activity.digitalSelectedIndex);
        KotlinIntrinsics.checkExpressionNotNull(selected, "digitalMainList[digitalSelectedIndex]");
        activity.currentSelection = (String) selected;
        PreviewAdapter previewAdapter1 = activity.previewAdapter;
        KotlinIntrinsics.checkNotNull(previewAdapter1);
        previewAdapter1.setSelectedUrl(list.get(activity.digitalSelectedIndex));
        // Saves the digital choice so the next launch can restore this mode.
        activity.getPreferences().putBoolean("watch_type_digital", true);
        Object selected1 = list.get(activity.digitalSelectedIndex);
        KotlinIntrinsics.checkExpressionNotNull(selected1, "digitalMainList[digitalSelectedIndex]");
        activity.updatePreview((String) selected1);
    }
}
