/*
 * Handles a tap on one grid cell by first reporting the bound position to the adapter's listener.
 * It then records that position's URL as the adapter's selection and redraws every row so the
 * selector moves to the tapped cell.
 */
package watchface.preview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemClickListener implements View.OnClickListener {
    public final WatchFaceGridAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WatchFaceGridAdapter watchFaceGridAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(watchFaceGridAdapter, "this$0");
        WatchFaceGridAdapter.OnWatchFaceClickListener onWatchFaceClickListener = watchFaceGridAdapter.listener;
        int position = this.position;
        // The listener runs before selectedUrl changes, so it still sees the previous selection;
        // position must still be a valid index into urlList.
        onWatchFaceClickListener.onItemClick(position);
        Object item = watchFaceGridAdapter.urlList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "urlList[position]");
        watchFaceGridAdapter.selectedUrl = (String) item;
        watchFaceGridAdapter.notifyDataSetChanged();
    }

    public GridItemClickListener(WatchFaceGridAdapter watchFaceGridAdapter, int position) {
        this.adapter = watchFaceGridAdapter;
        this.position = position;
    }
}
