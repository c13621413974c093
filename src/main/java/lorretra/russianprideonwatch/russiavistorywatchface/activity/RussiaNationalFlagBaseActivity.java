/*
 * Builds its preferences and watch helper lazily, asks the helper on every resume to check the
 * watch through a WearConnectionListener, and sends a chosen face. applyWatchFace starts two
 * background threads. One runs WearStartLoadingTask with its own client. The other packs a face's
 * asset folder into one data map and puts it on the Wearable data layer. Only when that put
 * succeeds are the applied type, list position and 24-hour choice written back to the preferences,
 * so selectedAnalogPos and selectedDigitalPos must be set before the call.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import ads.AdsManager;
import app.dialog.AppPreferences;
import app.listeners.WearConnectionListener;
import app.listeners.WearStartLoadingTask;
import app.wear.WearConnectionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the phone screens share: the preferences, the selected face, the watch connection flags
 * (refreshed on every resume) and sending a face to the watch.
 */
public abstract class RussiaNationalFlagBaseActivity extends AppCompatActivity {
    public boolean changed;
    public boolean isWearConnected;
    public boolean isWearAppInstalled;
    public String selectedUrl;
    public int selectedAnalogPos;
    public int selectedDigitalPos;
    private AppPreferences prefs;
    private WearConnectionHelper wearManager;

    /**
     * Created on the first call and reused afterwards, so every caller on this activity shares one
     * preferences object.
     */
    public AppPreferences getPrefs() {
        if (prefs == null) {
            prefs = new AppPreferences(this);
        }
        return prefs;
    }

    public WearConnectionHelper wearManager() {
        if (wearManager == null) {
            wearManager = new WearConnectionHelper(this);
        }
        return wearManager;
    }

    public AdsManager getAdManager() {
        return AdsManager.getInstance(this);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wearManager().verifyInstallation(new WearConnectionListener(this));
    }

    /** Applies the face at url to the watch, with the current shortcuts. */
    public void applySelection(String url) {
        applyWatchFace(url);
    }

    /**
     * Sends the face folder at url to the watch as the data item that
     * RussiaNationalFlagBGWearableListenerService stores: each file of the folder but the preview
     * is an asset keyed by its name, and "0".."size-1" name them in order.
     */
    public void applyWatchFace(String url) {
        // The folder path alone decides the type: a url containing "Digital watch" is digital, and
        // any other, such as one under "Analog watch", is analog.
        boolean digital = url.contains("Digital watch");
        new Thread(new WearStartLoadingTask(new GoogleApiClient.Builder(this).addApi(Wearable.API).build(), this)).start();
        AppPreferences prefs = getPrefs();
        // Copied before the thread starts so the success callback records the positions as they
        // were at the call, even if the fields change meanwhile.
        int digitalPos = selectedDigitalPos;
        int analogPos = selectedAnalogPos;
        new Thread(() -> {
            try {
                PutDataMapRequest request = PutDataMapRequest.create("/russiaflagwordsdata");
                DataMap map = request.getDataMap();
                AssetManager assets = getAssets();
                // size counts only files actually sent, so the skipped preview leaves no gap. For
                // a folder listing bg.png, the data json and the preview, the keys are "0" and "1"
                // and size is 2; the json travels as an asset too.
                int size = 0;
                for (String name : assets.list(url)) {
                    if (name.equals("russia_flag_words_preview.webp")) continue;
                    map.putString("" + size++, name);
                    map.putAsset(name, Asset.createFromBytes(read(assets, url + "/" + name)));
                }
                map.putInt("size", size);
                map.putBoolean("type", digital);
                map.putBoolean("is24Hour", prefs.getBoolean("is24Hour", true));
                String json = new String(read(assets, url + "/russia_flag_words_data.json"), StandardCharsets.UTF_8);
                // A digital face sends its json whole. An analog face sends only four fields; if
                // one is missing, JSONException ends the send before anything is put.
                if (digital) {
                    map.putString("jsonString", json);
                } else {
                    JSONObject data = new JSONObject(json);
                    map.putInt("hour_offset", data.getInt("hour_offset"));
                    map.putInt("minute_offset", data.getInt("minute_offset"));
                    map.putInt("second_offset", data.getInt("second_offset"));
                    map.putString("complication_color", data.getString("complication_color"));
                }
                // With default preferences this gives "toggleShort_false_1_2_3_4": the toggle,
                // then the four corner slots from top left to bottom right.
                map.putString("shortcutString", "toggleShort_" + prefs.getBoolean("toggle_button_status", false) + "_" + prefs.getInt("TOP_LEFT", 1) + "_" + prefs.getInt("TOP_RIGHT", 2) + "_" + prefs.getInt("BOTTOM_LEFT", 3) + "_" + prefs.getInt("BOTTOM_RIGHT", 4));
                // The current time makes each map differ from the last, so the data layer sees a
                // change even when the same face is applied twice.
                map.putLong("time", System.currentTimeMillis());
                // setUrgent asks for delivery at once rather than batched. The success listener
                // runs on the main thread, which the Toast needs.
                Wearable.getDataClient(this).putDataItem(request.asPutDataRequest().setUrgent())
                        .addOnSuccessListener(item -> {
                            if (digital) {
                                prefs.putInt("selected_digital_last_pos", digitalPos);
                            } else {
                                prefs.putInt("selected_analog_last_pos", analogPos);
                            }
                            prefs.putBoolean("watch_type_digital_last", digital);
                            prefs.putBoolean("is24Hour_last", prefs.getBoolean("is24Hour", true));
                            Toast.makeText(this, "Watch face applied", Toast.LENGTH_SHORT).show();
                        });
            } catch (IOException | JSONException e) {
                // A missing folder or unreadable json is only logged; no item is put and the user
                // sees nothing.
                Log.e("applyWatchFace", "cannot read " + url, e);
            }
        }).start();
    }

    /**
     * Reads the whole asset into memory; try-with-resources closes the stream on success and on
     * failure.
     */
    private static byte[] read(AssetManager assets, String path) throws IOException {
        try (InputStream in = assets.open(path)) {
            return in.readAllBytes();
        }
    }
}
