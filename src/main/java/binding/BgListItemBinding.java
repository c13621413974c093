/*
 * Holds the views of one preview-list tile as final fields, handed in already looked up by the
 * code that inflates the tile; it has no inflate method and looks nothing up itself.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of bg_list_adapter, one tile of the watch-face screen's preview list. */
public final class BgListItemBinding {
    public final FrameLayout root;
    public final ImageView ivPreview;
    public final TextView ivSeeAll;
    public final ImageView ivSelect;
    public final LinearLayout linPro;
    public final TextView txtTag;
    public final LinearLayout watchView;

    /**
     * Every argument is stored as given; none is checked for null.
     */
    public BgListItemBinding(FrameLayout root, ImageView ivPreview, TextView ivSeeAll, ImageView ivSelect,
                             LinearLayout linPro, TextView txtTag, LinearLayout watchView) {
        this.root = root;
        this.ivPreview = ivPreview;
        this.ivSeeAll = ivSeeAll;
        this.ivSelect = ivSelect;
        this.linPro = linPro;
        this.txtTag = txtTag;
        this.watchView = watchView;
    }
}
