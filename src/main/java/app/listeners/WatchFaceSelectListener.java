/*
 * Handles the preview list's two actions for the selection activity. The "watch_type_digital"
 * preference picks between the digital and analog URL lists and defaults to analog. A See All
 * click opens the full watch face list through the activity's result launcher, so any choice made
 * there comes back to the activity. Picking a URL changes which selection marker is visible,
 * stores the position and the URL in preferences, refreshes the preview and records the URL on the
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialog.AppPreferences;
import com.google.nativetemplates.utils.NativeAdLoader;
import java.util.ArrayList;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSeeAllWatchFacesActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import watchface.preview.PreviewAdapter;

public final class WatchFaceSelectListener implements PreviewAdapter.OnPreviewActionListener {

    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public WatchFaceSelectListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeeAllClick() {
        Intent intent = new Intent(activity, RussiaNationalFlagSeeAllWatchFacesActivity.class);
        // The preference is read again for each extra. The position and list sent match the
        // current type, and "type" carries the flag itself.
        intent.putExtra("selected_pos", activity.getPrefs().prefs.getBoolean("watch_type_digital", false) ? activity.selectedDigitalPos : activity.selectedAnalogPos);
        intent.putExtra("selected_url", activity.selectedUrl);
        intent.putExtra("type", activity.getPrefs().prefs.getBoolean("watch_type_digital", false));
        intent.putStringArrayListExtra("url_list", activity.getPrefs().prefs.getBoolean("watch_type_digital", false) ? activity.digitalUrls : activity.analogUrls);
        activity.activityResultLauncher.launch(intent);
        NativeAdLoader.showInterstitialAd(activity);
    }

    @Override
    public final void onUrlSelected(String url) {
        ArrayList<String> list;
        int index;
        String selectedUrl;
        if (activity.getPrefs().prefs.getBoolean("watch_type_digital", false)) {
            activity.getBinding().selectdAnalog.setVisibility(View.GONE);
            activity.getBinding().selectdDigital.setVisibility(View.VISIBLE);
            list = activity.digitalUrls;
            // The url must be in the list. indexOf returns the first match, and a missing url
            // returns -1, which makes the get calls below throw IndexOutOfBoundsException.
            activity.selectedDigitalPos = list.indexOf(url);
            AppPreferences prefs = activity.getPrefs();
            prefs.putInt("selected_digital_pos", activity.selectedDigitalPos);
            activity.updatePreview(list.get(activity.selectedDigitalPos));
            AppPreferences prefs2 = activity.getPrefs();
            String digitalUrl = list.get(activity.selectedDigitalPos);
            // selected_url is written straight through the shared editor and applied, so the write
            // is committed in the background.
            prefs2.editor.putString("selected_url", digitalUrl).apply();
            index = activity.selectedDigitalPos;
        } else {
            activity.getBinding().selectdAnalog.setVisibility(View.VISIBLE);
            activity.getBinding().selectdDigital.setVisibility(View.GONE);
            list = activity.analogUrls;
            activity.selectedAnalogPos = list.indexOf(url);
            AppPreferences prefs3 = activity.getPrefs();
            prefs3.putInt("selected_analog_pos", activity.selectedAnalogPos);
            activity.updatePreview(list.get(activity.selectedAnalogPos));
            AppPreferences prefs4 = activity.getPrefs();
            String analogUrl = list.get(activity.selectedAnalogPos);
            prefs4.editor.putString("selected_url", analogUrl).apply();
            index = activity.selectedAnalogPos;
        }
        // index is the position just stored, so this is the first entry equal to url and the same
        // value that was just saved.
        selectedUrl = list.get(index);
        activity.selectedUrl = selectedUrl;
    }
}
