/*
 * Shows watch face asset folders as a grid, loading each folder's preview image from the app
 * assets, tagging entries as New or Pro according to purchase state, and marking the selected
 * entry. selectedUrl is shared with GridItemClickListener. On a tap, that listener calls the
 * OnWatchFaceClickListener given to the constructor, updates selectedUrl and then rebinds all
 * rows. The purchase state is read from AppPreferences on each bind rather than cached, so a
 * change appears at the next rebind.
 */
package watchface.preview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import app.dialog.AppPreferences;
import app.listeners.SeeAllSelectionListener;

import java.util.ArrayList;
import java.util.Calendar;

import gridbinding.WatchFaceItemBinding;

import kotlin.jvm.internal.Intrinsics;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

import kotlin.text.StringsKt;

public final class WatchFaceGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Built from the constructor's context; its isAdRemoved result decides which tag a cell shows.
     */
    public final AppPreferences purchaseChecker;
    /**
     * The initial value comes from the constructor and may be null, in which case no cell shows
     * the selector until a tap sets one.
     */
    public String selectedUrl;
    public final OnWatchFaceClickListener listener;
    public ArrayList<String> urlList;

    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final WatchFaceItemBinding binding;

        public GridViewHolder(WatchFaceItemBinding watchFaceItemBinding) {
            super(watchFaceItemBinding.root);
            this.binding = watchFaceItemBinding;
        }
    }


    public interface OnWatchFaceClickListener {
        void onItemClick(int position);
    }

    /**
     * Only urlList is null-checked, and the list object itself is kept, so the caller's later
     * edits appear after the next notify.
     */
    public WatchFaceGridAdapter(Context context, String selectedUrl, ArrayList urlList, SeeAllSelectionListener seeAllSelectionListener) {
        Intrinsics.checkNotNullParameter(urlList, "urlList");
        this.context = context;
        this.selectedUrl = selectedUrl;
        this.urlList = urlList;
        this.listener = seeAllSelectionListener;
        Calendar.getInstance().getTime();
        this.purchaseChecker = new AppPreferences(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // An empty list reports no items, so binding never calls get on it.
        if (this.urlList.size() > 0) {
            return this.urlList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int visibility;
        GridViewHolder holder = (GridViewHolder) viewHolder;
        String path = "file:///android_asset/" + this.urlList.get(position) + "/russia_flag_words_preview.webp";
        Log.d("RussiaNationalFlagWatchBGAdapter", "  path::".concat(path));
        RequestManager requestManager = Glide.with(this.context);
        RequestBuilder requestBuilder = requestManager.load(path);
        WatchFaceItemBinding watchFaceItemBinding = holder.binding;
        requestBuilder.into(watchFaceItemBinding.imgWatchFace);
        Object item = this.urlList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "urlList[position]");
        String url = (String) item;
        // The tag rules are case-sensitive. A name containing "new" always shows a tag: New once
        // ads are removed, Pro before that. Otherwise a name containing "pro" shows Pro only while
        // ads are not removed, and anything else hides the tag. For example, "pro_new" takes the
        // first branch.
        boolean isNew = StringsKt.contains(url, "new", false);
        View tagLayout = watchFaceItemBinding.linPro;
        TextView textView = watchFaceItemBinding.txtTag;
        AppPreferences appPreferences = this.purchaseChecker;
        if (isNew) {
            boolean isAdRemoved = appPreferences.isAdRemoved();
            tagLayout.setVisibility(View.VISIBLE);
            if (isAdRemoved) {
                tagLayout.setBackgroundResource(R.drawable.new_tag);
                textView.setText("New");
            } else {
                tagLayout.setBackgroundResource(R.drawable.pro_tag);
                textView.setText("Pro");
            }
        } else if (StringsKt.contains(url, "pro", false) && !appPreferences.isAdRemoved()) {
            textView.setText("Pro");
            tagLayout.setBackgroundResource(R.drawable.pro_tag);
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            // Hiding the tag explicitly clears any tag left from the row this recycled holder
            // showed before.
            tagLayout.setVisibility(View.GONE);
        }
        // The listener captures the position as bound, and each rebind installs a fresh one.
        watchFaceItemBinding.cardMain.setOnClickListener(new GridItemClickListener(this, position));
        View selectorView = watchFaceItemBinding.imgSelector;
        Intrinsics.checkNotNullExpressionValue(selectorView, "binding.imgSelector");
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so only the row whose name equals
        // selectedUrl shows the selector.
        if (Intrinsics.areEqual(this.selectedUrl, this.urlList.get(position))) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        selectorView.setVisibility(visibility);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflates with this adapter's context rather than the parent's, without attaching the
        // view to the parent.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_watch_faces_grid_list, recyclerView, false);
        // i tracks the id under check, so the exception names the first view whose lookup gave
        // null; the root must be a ConstraintLayout for the cast below.
        int i = R.id.card_main;
        CardView cardView = (CardView) d0_2.o(inflate, R.id.card_main);
        if (cardView != null) {
            i = R.id.card_round;
            FrameLayout frameLayout = (FrameLayout) d0_2.o(inflate, R.id.card_round);
            if (frameLayout != null) {
                i = R.id.img_selector;
                AppCompatImageView appCompatImageView = (AppCompatImageView) d0_2.o(inflate, R.id.img_selector);
                if (appCompatImageView != null) {
                    i = R.id.img_watch_face;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) d0_2.o(inflate, R.id.img_watch_face);
                    if (shapeableImageView != null) {
                        i = R.id.lin_pro;
                        LinearLayout linearLayout = (LinearLayout) d0_2.o(inflate, R.id.lin_pro);
                        if (linearLayout != null) {
                            i = R.id.txtTag;
                            TextView textView = (TextView) d0_2.o(inflate, R.id.txtTag);
                            if (textView != null) {
                                return new GridViewHolder(new WatchFaceItemBinding((ConstraintLayout) inflate, cardView, frameLayout, appCompatImageView, shapeableImageView, linearLayout, textView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
