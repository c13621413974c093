/*
 * Checks how the phone-side main screen reacts to connected wearable nodes. With no node, a tap
 * toasts "Watch not connected". A node with the app's capability turns the label into "Open on
 * Phone", and a tap then broadcasts a remote intent for that node. A node without that capability
 * shows "Install on Phone". The node check finishes off the main thread, so the tests poll with
 * await before they assert.
 */
package lorretra.russianprideonwatch.russiavistorywatchface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The node list is static, so it is emptied here to keep nodes added by one test out of
        // the next.
        Wearable.connectedNodes.clear();
    }

    /** Runs the main looper until the condition holds: the node check runs on a worker thread. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, so about five seconds. A condition that never holds just
        // ends the loop, and the assertion that follows reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle delivers anything posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoWatchATapSaysWatchNotConnected() throws Exception {
        RussiaNationalFlagMainActivity activity = Robolectric.setupActivity(RussiaNationalFlagMainActivity.class);
        // Gives the background node check time to finish with its empty result before the tap.
        Thread.sleep(100);

        activity.findViewById(R.id.lin_open).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Watch not connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNodeWithTheAppOffersToOpenTheStoreListingOnIt() throws Exception {
        // The third argument is the capability the screen looks for; the last test leaves it out
        // and gets the install label.
        Wearable.addNode("node-1", "Phone", "butterfly_watch");
        RussiaNationalFlagMainActivity activity = Robolectric.setupActivity(RussiaNationalFlagMainActivity.class);
        TextView label = activity.findViewById(R.id.txt_open);
        await(() -> label.getText().toString().equals("Open on Phone"));
        assertEquals("Open on Phone", label.getText().toString());

        activity.findViewById(R.id.lin_open).performClick();

        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The remote intent is sent as a broadcast, so it is the latest one the application sent.
        Intent remote = sent.get(sent.size() - 1);
        assertEquals("com.google.android.wearable.intent.action.REMOTE_INTENT", remote.getAction());
        assertEquals("node-1", remote.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID"));
        Intent market = remote.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }

    @Test
    public void aConnectedNodeWithoutTheAppOffersToInstall() throws Exception {
        Wearable.addNode("node-2", "Phone");
        RussiaNationalFlagMainActivity activity = Robolectric.setupActivity(RussiaNationalFlagMainActivity.class);
        TextView label = activity.findViewById(R.id.txt_open);
        await(() -> label.getText().toString().equals("Install on Phone"));

        assertEquals("Install on Phone", label.getText().toString());
    }
}
