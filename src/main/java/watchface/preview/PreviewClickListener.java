/*
 * Forwards a tap on the see-all view to the adapter's listener by calling onSeeAllClick. If that
 * listener is still null, the Kotlin null check throws instead.
 */
package watchface.preview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewAdapter previewAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(previewAdapter, "this$0");
        PreviewAdapter.OnPreviewActionListener onPreviewActionListener = previewAdapter.listener;
        Intrinsics.checkNotNull(onPreviewActionListener);
        onPreviewActionListener.onSeeAllClick();
    }

    public PreviewClickListener(PreviewAdapter previewAdapter) {
        this.adapter = previewAdapter;
    }
}
