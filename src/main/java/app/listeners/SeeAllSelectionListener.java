/*
 * Returns the tapped watch face to the screen that opened this grid, putting its position and the
 * path at that position into the result intent, then closes the grid.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSeeAllWatchFacesActivity;
import watchface.preview.WatchFaceGridAdapter;

public final class SeeAllSelectionListener implements WatchFaceGridAdapter.OnWatchFaceClickListener {

    public final RussiaNationalFlagSeeAllWatchFacesActivity activity;

    public SeeAllSelectionListener(RussiaNationalFlagSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        RussiaNationalFlagSeeAllWatchFacesActivity seeAll = activity;
        // position indexes watchFacePaths directly, so the grid order must match that list. A
        // position outside it throws.
        intent.putExtra("path", seeAll.watchFacePaths.get(position));
        seeAll.setResult(Activity.RESULT_OK, intent);
        seeAll.finish();
    }
}
