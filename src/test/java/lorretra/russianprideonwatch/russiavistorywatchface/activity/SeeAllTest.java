/*
 * Covers the see-all grid, opened for a result from the watch-face screen. The launch intent
 * carries the face kind, the list of paths and the current position. A picked cell returns its
 * path, and the screen stores it and updates its preview. An empty list gives an empty grid.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import watchface.preview.WatchFaceGridAdapter;

/**
 * Native graphics let the preview colour be read; the tall screen gives room for the cells that
 * are read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class SeeAllTest {

    @Test
    public void theFacePickedOnTheGridBecomesTheSelectionAndIsPreviewed() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();

        SelectWatchBGTest.tile(screen, 3).binding.ivSeeAll.performClick();
        ShadowActivity.IntentForResult launched = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RussiaNationalFlagSeeAllWatchFacesActivity.class.getName(), launched.intent.getComponent().getClassName());
        // Analog faces are sent with type false; the default is true, so a missing extra would
        // fail.
        assertFalse(launched.intent.getBooleanExtra("type", true));

        RussiaNationalFlagSeeAllWatchFacesActivity grid = Robolectric.buildActivity(RussiaNationalFlagSeeAllWatchFacesActivity.class, launched.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView faces = grid.findViewById(R.id.rvWatchFaces);
        // Four analog faces. The selector marks the selected one, position 0 by default.
        assertEquals(4, faces.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(faces, 0).binding.imgSelector.getVisibility());
        assertEquals(View.GONE, cell(faces, 1).binding.imgSelector.getVisibility());
        assertEquals("Pro", cell(faces, 3).binding.txtTag.getText().toString());

        // Cell 3 is a pro face, but picking it on the grid is still allowed; the grid finishes
        // with the path as its result.
        cell(faces, 3).binding.cardMain.performClick();
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        Intent result = shadowOf(grid).getResultIntent();
        assertEquals("Analog watch/new/flag4", result.getStringExtra("path"));

        // The result is fed back to the screen, which stores position 3 and the path and previews
        // that face.
        shadowOf(screen).receiveResult(launched.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.getPrefs().getInt("selected_analog_pos", 0));
        assertEquals("Analog watch/new/flag4", screen.getPrefs().getString2("selected_url", null));
        assertEquals(Color.rgb(120, 40, 140), SelectWatchBGTest.previewColour(screen));
    }

    @Test
    public void onDigitalFacesSeeAllGetsTheDigitalListAndPosition() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        screen.getBinding().digitalWCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectWatchBGTest.tile(screen, 1).binding.ivPreview.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SelectWatchBGTest.tile(screen, 3).binding.ivSeeAll.performClick();
        Intent launched = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(launched.getBooleanExtra("type", false));
        // The digital list and the position picked earlier, 1, are passed to the grid.
        assertEquals(screen.digitalUrls, launched.getStringArrayListExtra("url_list"));
        assertEquals(1, launched.getIntExtra("selected_pos", -1));
    }

    @Test
    public void anEmptyListShowsAnEmptyGrid() {
        // No type extra is set: only the empty list matters here.
        Intent intent = new Intent().putStringArrayListExtra("url_list", new ArrayList<>());
        RussiaNationalFlagSeeAllWatchFacesActivity grid = Robolectric.buildActivity(RussiaNationalFlagSeeAllWatchFacesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView faces = grid.findViewById(R.id.rvWatchFaces);
        assertEquals(0, faces.getAdapter().getItemCount());
        assertEquals(0, faces.getChildCount());
    }

    static WatchFaceGridAdapter.GridViewHolder cell(RecyclerView faces, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so only
        // laid-out cells can be read.
        return (WatchFaceGridAdapter.GridViewHolder) faces.findViewHolderForAdapterPosition(position);
    }
}
