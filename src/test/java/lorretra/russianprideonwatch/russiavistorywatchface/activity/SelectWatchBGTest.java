/*
 * Drives the watch-face selection screen under Robolectric with native drawing on a 480x900dp
 * screen. It checks the face list, taps on face tiles and on the analog and digital cards, the
 * 12/24-hour toggle, and how the preview draws and stops its animator. open() builds the screen
 * and pumps the main looper together with real time until a face URL is selected, so each test
 * starts from a loaded list. tile() and previewColour() then read the recycler's view holders and
 * sample one pixel of the drawn preview. The colour assertions compare that pixel with a fixed RGB
 * value per face, so they rely on the sample point landing on the face's background.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import lorretra.russianprideonwatch.russiavistorywatchface.customviews.RussiaNationalFlagWatchView;
import watchface.preview.PreviewAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class SelectWatchBGTest {

    /**
     * Makes at most 500 rounds; each one advances the looper clock 10 ms and sleeps 10 ms of real
     * time, so work done off the main thread can post its results back. The worst case is about 5
     * s, and the method returns even if selectedUrl stays null, so the failure then shows up in
     * the caller's assertions.
     */
    public static RussiaNationalFlagSelectWatchBGActivity open() {
        RussiaNationalFlagSelectWatchBGActivity activity = Robolectric.setupActivity(RussiaNationalFlagSelectWatchBGActivity.class);
        // The faces are listed off the main thread; the screen is ready once one is selected.
        for (int i = 0; i < 500 && activity.selectedUrl == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed, which would let
                // the loop end early.
                throw new AssertionError(e);
            }
        }
        // After a selection, a further 500 ms of looper time lets the layout and the preview's
        // posted drawing settle before the tests look at views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /**
     * The cast assumes the adapter's holder type; it returns null when that position has no
     * laid-out holder, and the tests would then fail with a null pointer.
     */
    static PreviewAdapter.PreviewViewHolder tile(RussiaNationalFlagSelectWatchBGActivity activity, int position) {
        return (PreviewAdapter.PreviewViewHolder) activity.getBinding().rvPreview.findViewHolderForAdapterPosition(position);
    }

    /** The colour the preview draws near the face's upper-left rim, past the hands and the time. */
    static int previewColour(RussiaNationalFlagSelectWatchBGActivity activity) {
        View view = activity.getBinding().watchPreview;
        // Draws the whole preview into an off-screen ARGB bitmap of its current size, so the
        // sample reflects what the view renders now, including after a re-layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int size = Math.min(view.getWidth(), view.getHeight());
        // The sample point is 28% of the shorter side up and left of the centre; for a 400x400
        // view, size is 400, the offset is 112 and the pixel read is (88, 88).
        return bitmap.getPixel(view.getWidth() / 2 - size * 28 / 100, view.getHeight() / 2 - size * 28 / 100);
    }

    @Test
    public void listShowsTheSelectedFaceTwoMoreAndSeeAllWithProTagsForUnpaidUsers() {
        RussiaNationalFlagSelectWatchBGActivity activity = open();

        // Three face paths come first, then the string "null", which the last tile turns into the
        // see-all entry checked at position 3.
        assertEquals(Arrays.asList("Analog watch/free/flag1", "Analog watch/free/flag2", "Analog watch/pro/flag3", "null"),
                activity.previewAdapter.previewList);
        assertEquals(View.VISIBLE, tile(activity, 0).binding.ivSelect.getVisibility());
        // Free faces hide the Pro badge, while the pro face at position 2 shows it with the text
        // "Pro".
        assertEquals(View.GONE, tile(activity, 1).binding.linPro.getVisibility());
        assertEquals(View.VISIBLE, tile(activity, 2).binding.linPro.getVisibility());
        assertEquals("Pro", tile(activity, 2).binding.txtTag.getText().toString());
        assertEquals(View.VISIBLE, tile(activity, 3).binding.ivSeeAll.getVisibility());
    }

    @Test
    public void tappingAFaceSelectsItAndThePreviewDrawsIt() {
        RussiaNationalFlagSelectWatchBGActivity activity = open();
        // Captured before the tap so the test can show that the tap changed what is drawn, not
        // only the stored values.
        int before = previewColour(activity);

        tile(activity, 1).binding.ivPreview.performClick();
        // The click posts work to the main thread; idling runs it, so the preferences and the
        // preview are updated before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The tap stores both the tile's position and its URL, which later screens read back.
        assertEquals(1, activity.getPrefs().getInt("selected_analog_pos", 0));
        assertEquals("Analog watch/free/flag2", activity.getPrefs().getString2("selected_url", null));
        // (30, 60, 160) is the second face's colour at the sample point; the assertion after it
        // also rules out the preview still showing the first face.
        assertEquals(Color.rgb(30, 60, 160), previewColour(activity));
        assertNotEquals(before, previewColour(activity));
    }

    @Test
    public void digitalCardSwitchesToDigitalFacesAndTheToggleSwitchesTheFormat() {
        RussiaNationalFlagSelectWatchBGActivity activity = open();

        activity.getBinding().digitalWCard.performClick();
        // Switching the card reloads the list, stores the watch type and selects the first digital
        // face; idling lets all of that finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getPrefs().getBoolean("watch_type_digital", false));
        assertEquals("Digital watch/free/digit1", activity.previewAdapter.previewList.get(0));
        assertEquals("Digital watch/free/digit1", activity.selectedUrl);
        assertEquals(Color.rgb(20, 90, 120), previewColour(activity));
        // The 12/24-hour toggle is shown only for digital faces, as the analog test below checks
        // it is GONE.
        assertEquals(View.VISIBLE, activity.getBinding().format24Toggle.getVisibility());

        // The starting value is read rather than assumed, because the pairs of clicks that follow
        // only need each click to flip the stored flag.
        boolean was24 = activity.getPrefs().getBoolean("is24Hour", true);
        activity.getBinding().format24Toggle.performClick();
        assertEquals(!was24, activity.getPrefs().getBoolean("is24Hour", true));
        activity.getBinding().format24Toggle.performClick();
        assertEquals(was24, activity.getPrefs().getBoolean("is24Hour", true));
    }

    @Test
    public void analogCardSwitchesBackToTheStoredAnalogFace() {
        RussiaNationalFlagSelectWatchBGActivity activity = open();
        activity.getBinding().digitalWCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Going back to analog after digital must restore the stored analog face, here the first
        // one, rather than keep the digital selection.
        activity.getBinding().analogWCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.getPrefs().getBoolean("watch_type_digital", true));
        assertEquals("Analog watch/free/flag1", activity.selectedUrl);
        assertEquals(View.GONE, activity.getBinding().format24Toggle.getVisibility());
        assertEquals(Color.rgb(200, 30, 40), previewColour(activity));
    }

    @Test
    public void thePreviewKeepsTheAppliedFaceThroughAResize() {
        RussiaNationalFlagSelectWatchBGActivity activity = open();
        RussiaNationalFlagWatchView preview = activity.getBinding().watchPreview;

        // Calling layout directly with a width 100 px smaller forces a size change; the sample
        // point is recomputed from the new size and must still show the applied face's red.
        preview.layout(0, 0, preview.getWidth() - 100, preview.getHeight());
        assertEquals(Color.rgb(200, 30, 40), previewColour(activity));
    }

    @Test
    public void thePreviewStopsRedrawingOnceTheScreenCloses() {
        // setup() runs create, start and resume without waiting for the list as open() does; this
        // test only needs the preview's animator.
        ActivityController<RussiaNationalFlagSelectWatchBGActivity> controller = Robolectric.buildActivity(RussiaNationalFlagSelectWatchBGActivity.class).setup();
        RussiaNationalFlagWatchView preview = controller.get().getBinding().watchPreview;
        // Robolectric ends an endless animator after one repeat; start it again as it would still run.
        preview.getAnimator().start();

        // Running the full pause, stop and destroy sequence must stop the animator, otherwise the
        // preview would keep redrawing after the screen is gone.
        controller.pause().stop().destroy();
        assertFalse(preview.getAnimator().isStarted());
    }
}
