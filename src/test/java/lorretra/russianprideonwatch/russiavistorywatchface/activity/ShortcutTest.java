/*
 * Tests the shortcuts screen as it is reached from the watch-face screen: picking a corner
 * shortcut, the purchase gate on the shortcut switch, applying the settings to a connected watch,
 * and the discard prompt on back. setUp turns the shadow Bluetooth adapter on and clears the
 * static node and sent-message lists on Wearable; tearDown clears the product ids that purchase()
 * adds, so purchases do not carry over between tests. Each test opens the screen through the
 * watch-face screen's button, so the intent it receives is the one the app really builds.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.billing.BillingClientWrapper;
import app.wear.WearConnectionHelper;
import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class ShortcutTest {

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Wearable.connectedNodes.clear();
        Wearable.sentMessages.clear();
    }

    @After
    public void tearDown() {
        BillingClientWrapper.purchasedProducts.clear();
    }

    /** Opens the shortcuts screen the way the watch-face screen's shortcuts button does. */
    public static ActivityController<RussiaNationalFlagShortcutActivity> openFromWatchFaces() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        screen.getBinding().btnShortcuts.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityController<RussiaNationalFlagShortcutActivity> controller = Robolectric.buildActivity(RussiaNationalFlagShortcutActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    /** Buys the product the way a user restores it on the purchase screen. */
    static void purchase() {
        BillingClientWrapper.purchasedProducts.add("all_features");
        RussiaNationalFlagSubscribeActivity subscribe = Robolectric.setupActivity(RussiaNationalFlagSubscribeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        subscribe.binding.btnRestore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingTimerTopLeftChangesThePreviewLabel() {
        RussiaNationalFlagShortcutActivity screen = openFromWatchFaces().get();

        // Calls the dropdown's item listener directly with position 9 and id 9; parent and view
        // are null, so the listener has to work from the position alone.
        screen.getBinding().topLeftDropdown.getOnItemClickListener().onItemClick(null, null, 9, 9);

        // Picking a corner updates the preview label with the type for that position, marks the
        // screen as changed and records the position.
        assertEquals(RussiaNationalFlagAppShortCut.getShortCutType(9), screen.getBinding().watchPreview.getTopShortcutLeft());
        assertTrue(screen.changed);
        assertEquals(9, screen.topLeftPos);
    }

    @Test
    public void onlyAUserWithThePurchaseCanSwitchShortcutsOn() {
        ActivityController<RussiaNationalFlagShortcutActivity> controller = openFromWatchFaces();
        RussiaNationalFlagShortcutActivity screen = controller.get();

        // Without a purchase the switch click is refused: the switch stays off, the blocker stays
        // over the settings and the purchase screen is started.
        screen.getBinding().shortcutSwitch.performClick();
        assertFalse(screen.getBinding().shortcutSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.getBinding().watchSettingBlocker.getVisibility());
        assertEquals(RussiaNationalFlagSubscribeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        purchase();
        // The screen is checked again only after a pause and resume; the test relies on that cycle
        // for the screen to notice the purchase.
        controller.pause().resume();
        assertTrue(screen.getBinding().shortcutSwitch.isChecked());
        assertEquals(View.GONE, screen.getBinding().watchSettingBlocker.getVisibility());
    }

    @Test
    public void applySendsTheShortcutsToTheWatchThatHasTheFace() throws Exception {
        purchase();
        // The purchase and a node with the wear-app capability are set up before the screen opens,
        // so it finds both when it loads.
        Wearable.addNode("watch-1", "Watch", WearConnectionHelper.CAPABILITY_WEAR_APP);
        RussiaNationalFlagShortcutActivity screen = openFromWatchFaces().get();
        screen.getBinding().topLeftDropdown.getOnItemClickListener().onItemClick(null, null, 9, 9);
        // The click toggles the switch, so it is clicked only when the switch is off, leaving it
        // on either way.
        if (!screen.getBinding().shortcutSwitch.isChecked()) screen.getBinding().shortcutSwitch.performClick();

        screen.getBinding().restoreDefaults.performClick();
        // Sending runs off the main thread, so the test idles the looper and then waits in real
        // time until a message is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ApplyTest.await(() -> !Wearable.sentMessages.isEmpty());

        assertEquals(9, screen.getPrefs().getInt("TOP_LEFT", 1));
        MessageEvent sent = Wearable.sentMessages.get(0);
        assertEquals("/message_path", sent.getPath());
        // The payload lists the switch state and then the top-left, top-right, bottom-left and
        // bottom-right positions, as ListenerServiceTest decodes them; here top-left is the 9
        // picked above.
        assertEquals("toggleShort_true_9_2_3_4", new String(sent.getData()));
        assertEquals("Shortcuts apply successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAfterAChangeAsksToDiscardAndYesCloses() {
        RussiaNationalFlagShortcutActivity screen = openFromWatchFaces().get();
        screen.getBinding().topLeftDropdown.getOnItemClickListener().onItemClick(null, null, 9, 9);

        // After a change, back opens a confirmation instead of closing; the screen finishes only
        // when the dialog's txt_neg view is clicked.
        screen.onBackPressed();

        assertEquals("Discard Changes", ApplyTest.dialogTitle());
        assertFalse(screen.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_neg).performClick();
        assertTrue(screen.isFinishing());
    }
}
