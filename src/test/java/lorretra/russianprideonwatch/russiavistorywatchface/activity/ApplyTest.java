/*
 * Drives the Apply button of the watch-face screen. The checks run in a fixed order: Bluetooth,
 * then a connected watch, then the watch app. A free analog face is sent once as a data item,
 * replayed into the watch-side listener service and compared file by file with the phone's assets,
 * and a repeat Apply toasts "Already Applied". A digital face is sent again only after the hour
 * format changes, and a pro face for an unpaid user opens the purchase screen. The apply,
 * dialogTitle and await helpers are reused by InterstitialTest.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.billing.BillingClientWrapper;
import app.wear.WearConnectionHelper;
import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.service.ListenerServiceTest;
import lorretra.russianprideonwatch.russiavistorywatchface.service.RussiaNationalFlagBGWearableListenerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class ApplyTest {

    @After
    public void tearDown() {
        // Purchases live in a static set, so one made here (the digital test buys) would otherwise
        // reach the unpaid-user test.
        BillingClientWrapper.purchasedProducts.clear();
    }

    @Before
    public void setUp() {
        // Bluetooth starts on and no node or sent item is left over; the first test turns
        // Bluetooth off itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Wearable.connectedNodes.clear();
        Wearable.sentDataItems.clear();
    }

    static void apply(RussiaNationalFlagSelectWatchBGActivity screen) {
        // The subscribe button is the Apply action. Advancing the clock by one second lets delayed
        // posts from the click run.
        screen.getBinding().btnSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog uses a custom title view, so the text is read from txt_title rather than from
        // the dialog title.
        return ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString();
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Same bounded poll as in MainActivityTest: at most 500 rounds of 10 ms, with no failure
        // of its own.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checksBluetoothThenTheWatchThenTheWatchApp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        apply(screen);
        assertEquals("BLUETOOTH is Off", dialogTitle());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        apply(screen);
        assertEquals("Watch Not Connected", dialogTitle());

        // A node with no capability counts as a watch without the app.
        Wearable.addNode("watch-1", "Watch");
        // A new screen is opened after the node is added, so its lookup sees the watch.
        screen = SelectWatchBGTest.open();
        apply(screen);
        assertEquals("Not Installed on Watch Side", dialogTitle());
        // The positive button sends the store listing to the watch as a remote intent, checked in
        // the last broadcast.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(screen.getApplication()).getBroadcastIntents();
        Intent remote = sent.get(sent.size() - 1);
        assertEquals("com.google.android.wearable.intent.action.REMOTE_INTENT", remote.getAction());
        Intent market = remote.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        assertEquals("market://details?id=" + screen.getPackageName(), market.getDataString());
    }

    @Test
    public void aFreeFaceGoesToTheWatchOnceThenIsAlreadyApplied() throws Exception {
        Wearable.addNode("watch-1", "Watch", WearConnectionHelper.CAPABILITY_WEAR_APP);
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        // Tile 1 selects the face stored under the "free/flag2" folder used below.
        SelectWatchBGTest.tile(screen, 1).binding.ivPreview.performClick();

        apply(screen);
        // Sending is asynchronous, so the test waits for both the data item and the confirmation
        // toast.
        await(() -> !Wearable.sentDataItems.isEmpty() && ShadowToast.getTextOfLatestToast() != null);

        DataMap sent = DataMapItem.fromDataItem(Wearable.sentDataItems.get(0)).getDataMap();
        String face = "Analog watch/free/flag2";
        String[] files = screen.getAssets().list(face);
        assertFalse(sent.getBoolean("type"));
        // The data item lists one file fewer than the asset folder holds.
        assertEquals(files.length - 1, sent.getInt("size"));
        assertEquals(40, sent.getInt("hour_offset"));

        RussiaNationalFlagBGWearableListenerService watch = Robolectric.buildService(RussiaNationalFlagBGWearableListenerService.class).create().get();
        // The same data item is replayed into the watch service. Each entry "0", "1", … names a
        // file that must then exist, byte for byte, under "analog data" in the service's files
        // directory.
        ListenerServiceTest.deliver(watch, Wearable.sentDataItems.get(0));
        for (int i = 0; i < sent.getInt("size"); i++) {
            String name = sent.getString("" + i);
            try (InputStream in = screen.getAssets().open(face + "/" + name)) {
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(watch.getFilesDir(), "analog data/" + name).toPath()));
            }
        }

        ShadowToast.reset();
        apply(screen);
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());
        // The repeat Apply sends nothing: still one item.
        assertEquals(1, Wearable.sentDataItems.size());
    }

    @Test
    public void aDigitalFaceIsSentAgainOnlyWhenTheHourFormatChanged() throws Exception {
        Wearable.addNode("watch-1", "Watch", WearConnectionHelper.CAPABILITY_WEAR_APP);
        // The user is made a buyer first, since the last test shows an unpaid user can be sent to
        // the purchase screen instead.
        ShortcutTest.purchase();
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        // Switches the list to digital faces; the idle lets the tiles rebind before tile 1 is
        // picked.
        screen.getBinding().digitalWCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectWatchBGTest.tile(screen, 1).binding.ivPreview.performClick();
        apply(screen);
        await(() -> !Wearable.sentDataItems.isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        DataMap sent = DataMapItem.fromDataItem(Wearable.sentDataItems.get(0)).getDataMap();
        // type true marks a digital face, and its layout travels as the jsonString entry.
        assertTrue(sent.getBoolean("type"));
        assertTrue(sent.getString("jsonString").contains("is_bottom"));

        ShadowToast.reset();
        apply(screen);
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());

        // Toggling the 24-hour format makes the same face count as changed, so Apply sends a
        // second item.
        screen.getBinding().format24Toggle.performClick();
        apply(screen);
        await(() -> Wearable.sentDataItems.size() == 2);
        assertEquals(2, Wearable.sentDataItems.size());
    }

    @Test
    public void aProFaceForAnUnpaidUserOpensThePurchaseScreenInstead() throws Exception {
        Wearable.addNode("watch-1", "Watch", WearConnectionHelper.CAPABILITY_WEAR_APP);
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        // Tile 2 holds a pro face, and no purchase is made in this test.
        SelectWatchBGTest.tile(screen, 2).binding.ivPreview.performClick();

        apply(screen);
        // Gives any background send time to happen before the test asserts that none did.
        Thread.sleep(100);

        assertTrue(Wearable.sentDataItems.isEmpty());
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Other activities may be started on the way, so the queue is drained until the purchase
        // screen appears. If it never does, next is null and the test fails.
        while (next != null && !next.getComponent().getClassName().equals(RussiaNationalFlagSubscribeActivity.class.getName())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(RussiaNationalFlagSubscribeActivity.class.getName(), next.getComponent().getClassName());
    }
}
