/*
 * Takes the result of the see-all grid and makes the picked face the selection of the current
 * watch type: it stores the position under that type's key, the path as selected_url, and redraws
 * the preview with it.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;

/** Makes the face picked on the see-all grid the selection of the watch-face screen. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public ActivityResultHandler(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, or a result with no data, changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        // A result without a position counts as 0, the first face.
        int position = data.getIntExtra("position", 0);
        String path = data.getStringExtra("path");
        // The current watch type picks which position, field and preference, is updated; the other
        // type's selection stays as it was.
        if (activity.getPrefs().getBoolean("watch_type_digital", false)) {
            activity.selectedDigitalPos = position;
            activity.getPrefs().putInt("selected_digital_pos", position);
        } else {
            activity.selectedAnalogPos = position;
            activity.getPrefs().putInt("selected_analog_pos", position);
        }
        activity.getPrefs().editor.putString("selected_url", path).apply();
        activity.updatePreview(path);
    }
}
