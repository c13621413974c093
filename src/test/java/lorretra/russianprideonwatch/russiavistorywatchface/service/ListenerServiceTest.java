/*
 * Tests the wearable listener service. Data items on /russiaflagwordsdata save their assets under
 * a "digital data" or "analog data" folder in the files directory, store the file paths and
 * settings in the app-name preferences, and then send a local BG_CHANGE broadcast. Asset keys that
 * point outside their folder are refused, messages on /message_path update only the shortcut
 * settings, and a start-loading message broadcasts the loading state. setUp creates the service,
 * opens the same preferences it writes and registers a receiver that collects every BG_CHANGE
 * intent into broadcasts, so the tests can count and inspect them.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

@RunWith(RobolectricTestRunner.class)
public class ListenerServiceTest {
    RussiaNationalFlagBGWearableListenerService service;
    SharedPreferences prefs;
    final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        service = Robolectric.buildService(RussiaNationalFlagBGWearableListenerService.class).create().get();
        prefs = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        // The receiver is registered on the local broadcast manager with the package-prefixed
        // action, so it sees only the service's local broadcasts.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(service.getPackageName() + ".BG_CHANGE"));
    }

    /** Hands the item to the service as the data layer does: on a worker thread. */
    public static void deliver(RussiaNationalFlagBGWearableListenerService service, DataItem item) throws Exception {
        DataEventBuffer buffer = new DataEventBuffer(List.of(new DataEvent(DataEvent.TYPE_CHANGED, item)));
        Executors.newSingleThreadExecutor().submit(() -> service.onDataChanged(buffer)).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DataItem item(PutDataMapRequest request) {
        // The put is made through the data client and its result is read at once, giving a
        // DataItem that holds the request's map and assets.
        return Wearable.getDataClient(null).putDataItem(request.asPutDataRequest()).getResult();
    }

    @Test
    public void digitalItemStoresItsFilesAndSettingsThenBroadcasts() throws Exception {
        PutDataMapRequest request = PutDataMapRequest.create("/russiaflagwordsdata");
        DataMap map = request.getDataMap();
        map.putBoolean("type", true);
        map.putBoolean("is24Hour", true);
        map.putString("jsonString", "{\"is_bottom\":true}");
        map.putString("shortcutString", "toggleShort_true_9_2_3_4");
        // size gives the entry count; each key "0" to size-1 names an asset key, which is also the
        // file's path inside the data folder.
        map.putInt("size", 2);
        map.putString("0", "bg.png");
        map.putAsset("bg.png", Asset.createFromBytes(new byte[] {1, 2, 3}));
        // A key with a slash such as "font/face.ttf" puts the file in a subfolder under "digital
        // data".
        map.putString("1", "font/face.ttf");
        map.putAsset("font/face.ttf", Asset.createFromBytes(new byte[] {4, 5}));
        map.putLong("time", 42L);

        deliver(service, item(request));

        File first = new File(service.getFilesDir(), "digital data/bg.png");
        File second = new File(service.getFilesDir(), "digital data/font/face.ttf");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(first.toPath()));
        assertArrayEquals(new byte[] {4, 5}, Files.readAllBytes(second.toPath()));
        // The preferences keep each entry's absolute file path under its index key, so readers do
        // not rebuild the path themselves.
        assertEquals(first.getAbsolutePath(), prefs.getString("0", null));
        assertEquals(second.getAbsolutePath(), prefs.getString("1", null));
        assertEquals(2, prefs.getInt("size", 0));
        assertTrue(prefs.getBoolean("watch_type_digital", false));
        assertTrue(prefs.getBoolean("is24Hour", false));
        assertEquals("{\"is_bottom\":true}", prefs.getString("jsonString", null));
        // The shortcut string "toggleShort_true_9_2_3_4" is decoded into switch on, top-left 9 and
        // bottom-right 4; only_shortcut stays false because a full data item arrived.
        assertTrue(prefs.getBoolean("toggle_button_status", false));
        assertEquals(9, prefs.getInt("tl_position", 0));
        assertEquals(4, prefs.getInt("br_position", 0));
        assertEquals(42L, prefs.getLong("time_stamp", 0));
        assertFalse(prefs.getBoolean("only_shortcut", true));
        // A single BG_CHANGE broadcast is sent per item, not one per file.
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void analogItemStoresTheHandOffsetsAndComplicationColour() throws Exception {
        PutDataMapRequest request = PutDataMapRequest.create("/russiaflagwordsdata");
        DataMap map = request.getDataMap();
        map.putBoolean("type", false);
        // Analog items carry the hand offsets and complication colour, which are stored under
        // share_ keys, the colour under share_complicaion_color as spelled.
        map.putInt("hour_offset", 40);
        map.putInt("minute_offset", 30);
        map.putInt("second_offset", 20);
        map.putString("complication_color", "#112233");
        Wearable.connectedNodes.clear();
        Wearable.sentMessages.clear();
        // The node lists are reset and one phone node is added before delivery, so the message the
        // service sends has a single place to go and can be checked.
        Wearable.addNode("phone", "Phone");
        map.putInt("size", 1);
        map.putString("0", "hour.png");
        map.putAsset("hour.png", Asset.createFromBytes(new byte[] {7}));

        deliver(service, item(request));

        assertTrue(new File(service.getFilesDir(), "analog data/hour.png").exists());
        assertFalse(prefs.getBoolean("watch_type_digital", true));
        assertEquals(40, prefs.getInt("share_hour_offset", 0));
        assertEquals(30, prefs.getInt("share_minute_offset", 0));
        assertEquals(20, prefs.getInt("share_second_offset", 0));
        assertEquals("#112233", prefs.getString("share_complicaion_color", null));
        // The face service is not running, so the first connected node is told on "info dialog".
        for (int i = 0; i < 250 && Wearable.sentMessages.isEmpty(); i++) Thread.sleep(20);
        assertEquals("info dialog", Wearable.sentMessages.get(0).getPath());
    }

    @Test
    public void assetKeyOutsideItsDataFolderIsRefused() throws Exception {
        PutDataMapRequest request = PutDataMapRequest.create("/russiaflagwordsdata");
        DataMap map = request.getDataMap();
        map.putBoolean("type", true);
        map.putInt("size", 1);
        // "../x" resolves from files/digital data to files/x, outside the data folder.
        map.putString("0", "../x");
        map.putAsset("../x", Asset.createFromBytes(new byte[] {1}));

        // The refusal surfaces as an IllegalArgumentException wrapped by the executor's get().
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> deliver(service, item(request)));

        assertTrue(thrown.getCause() instanceof IllegalArgumentException);

        // No file, no stored path and no broadcast remain, so the key is rejected before anything
        // is written.
        assertFalse(new File(service.getFilesDir(), "x").exists());
        assertFalse(prefs.contains("0"));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void shortcutMessageUpdatesOnlyTheShortcutSettings() {
        // The payload "toggleShort_true_5_6_7_8" decodes to switch on and positions 5, 6, 7 and 8
        // for top-left, top-right, bottom-left and bottom-right.
        service.onMessageReceived(new MessageEvent("/message_path", "toggleShort_true_5_6_7_8".getBytes()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("only_shortcut", false));
        assertTrue(prefs.getBoolean("toggle_button_status", false));
        assertEquals(5, prefs.getInt("tl_position", 0));
        assertEquals(6, prefs.getInt("tr_position", 0));
        assertEquals(7, prefs.getInt("bl_position", 0));
        assertEquals(8, prefs.getInt("br_position", 0));
        // The broadcast carries from="complication" so receivers can tell a shortcut-only update
        // from a full face change.
        assertEquals("complication", broadcasts.get(0).getStringExtra("from"));
    }

    @Test
    public void startLoadingMessageBroadcastsTheLoadingState() {
        // The payload is empty; only the path matters, and the broadcast sets LOADING to true and
        // STOPLOADING to false.
        service.onMessageReceived(new MessageEvent("/russia_flag_words_wear_start_loading", new byte[0]));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(broadcasts.get(0).getBooleanExtra("LOADING", false));
        assertFalse(broadcasts.get(0).getBooleanExtra("STOPLOADING", true));
    }
}
