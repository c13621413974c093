package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialog.AppPreferences;
import com.google.nativetemplates.utils.j_2;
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
        intent.putExtra("selected_pos", activity.selectedAnalogIndex);
        intent.putExtra("selected_url", activity.selectedUrl);
        // The digital flag defaults to false, so a missing preference means analog.
        intent.putExtra("type", activity.prefs().preferences.getBoolean("watch_type_digital", false));
        // The list sent must match the type flag read above, or positions in it would index the
        // wrong list.
        intent.putStringArrayListExtra("url_list", activity.prefs().preferences.getBoolean("watch_type_digital", false) ? activity.digitalMainList : activity.urlList);
        // Launched through bottomRightPos so the chosen face can come back as a result.
        activity.bottomRightPos.launch(intent);
        j_2.e(activity);
    }

    @Override
    public final void onUrlSelected(String url) {
        ArrayList<String> list;
        int index;
        String selectedUrl;
        if (activity.prefs().preferences.getBoolean("watch_type_digital", false)) {
            activity.binding().selectdAnalog.setVisibility(View.GONE);
            activity.binding().selectdDigital.setVisibility(View.VISIBLE);
            list = activity.digitalMainList;
            // indexOf returns -1 for a URL not in the list, and the get below would then throw;
            // the URL must come from this same list.
            activity.digitalSelectedIndex = list.indexOf(url);
            AppPreferences prefs = activity.prefs();
            prefs.putInt("selected_digital_pos", activity.digitalSelectedIndex);
            activity.applySelectedUrl(list.get(activity.digitalSelectedIndex));
            AppPreferences prefs2 = activity.prefs();
            String digitalUrl = list.get(activity.digitalSelectedIndex);
            // Written through the editor with apply, while the analog branch uses putString; both
            // store the same key.
            prefs2.editor.putString("selected_url", digitalUrl).apply();
            index = activity.digitalSelectedIndex;
        } else {
            activity.binding().selectdAnalog.setVisibility(View.VISIBLE);
            activity.binding().selectdDigital.setVisibility(View.GONE);
            list = activity.urlList;
            activity.selectedAnalogIndex = list.indexOf(url);
            AppPreferences prefs3 = activity.prefs();
            prefs3.putInt("selected_analog_pos", activity.selectedAnalogIndex);
            activity.applySelectedUrl(list.get(activity.selectedAnalogIndex));
            AppPreferences prefs4 = activity.prefs();
            String analogUrl = list.get(activity.selectedAnalogIndex);
            prefs4.putString("selected_url", analogUrl);
            index = activity.selectedAnalogIndex;
        }
        // Re-reads the list at the stored index, so selectedUrl always holds the list entry that
        // was just saved, not the raw argument.
        selectedUrl = list.get(index);
        activity.selectedUrl = selectedUrl;
    }
}
