/*
 * Holds the views of one see-all grid cell as final fields, passed in ready by the code that
 * inflates the cell; it neither inflates nor looks anything up. The face image and selector keep
 * their exact types, so callers use their methods without a cast.
 */
package gridbinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of item_watch_faces_grid_list, one cell of the see-all grid. */
public final class WatchFaceItemBinding {
    public final ConstraintLayout root;
    public final CardView cardMain;
    public final FrameLayout cardRound;
    public final AppCompatImageView imgSelector;
    public final ShapeableImageView imgWatchFace;
    public final LinearLayout linPro;
    public final TextView txtTag;

    /**
     * Arguments are kept as given, nulls included.
     */
    public WatchFaceItemBinding(ConstraintLayout root, CardView cardMain, FrameLayout cardRound, AppCompatImageView imgSelector,
                                ShapeableImageView imgWatchFace, LinearLayout linPro, TextView txtTag) {
        this.root = root;
        this.cardMain = cardMain;
        this.cardRound = cardRound;
        this.imgSelector = imgSelector;
        this.imgWatchFace = imgWatchFace;
        this.linPro = linPro;
        this.txtTag = txtTag;
    }
}
