/*
 * Binds a list of asset folder names to preview cells, loading each folder's preview image from
 * the app assets and marking tags, the current selection and a see-all cell. Callers fill it
 * through setPreviewList and setSelectedUrl, and each of these rebinds every row. A tap on the
 * see-all view goes through PreviewClickListener to the listener field's onSeeAllClick, so that
 * field must be set before the see-all view is tapped. The isPro flag changes which tag a cell
 * shows.
 */
package watchface.preview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import binding.BgListItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.listeners.SelectionClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

import kotlin.text.StringsKt;

public final class PreviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * When true, names containing "new" show a New tag and names containing only "pro" show no
     * tag; when false, both kinds show a Pro tag.
     */
    public boolean isPro;
    public OnPreviewActionListener listener;
    public ArrayList<String> previewList = new ArrayList<>();
    public String selectedUrl;

    public PreviewAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.previewList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        Object item = this.previewList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "previewList[position]");
        String url = (String) item;
        Log.d("app", "url  :: ".concat(url));
        BgListItemBinding binding = holder.binding;
        // Index 3 always becomes the see-all cell whatever name it holds: only the see-all view is
        // shown, and that name is neither tagged nor loaded. Indexes 0 to 2, and any index from 4
        // on, are normal previews.
        if (position == 3) {
            binding.ivSeeAll.setVisibility(View.VISIBLE);
            binding.ivSelect.setVisibility(View.GONE);
            binding.ivPreview.setVisibility(View.GONE);
            binding.txtTag.setVisibility(View.GONE);
            binding.linPro.setVisibility(View.GONE);
        } else {
            binding.ivSeeAll.setVisibility(View.GONE);
            // The case-sensitive "new" check comes first, so a name containing both "new" and
            // "pro", such as "pro_new1", takes this branch.
            if (StringsKt.contains(url, "new", false)) {
                boolean pro = this.isPro;
                LinearLayout linearLayout = binding.linPro;
                linearLayout.setVisibility(View.VISIBLE);
                if (pro) {
                    linearLayout.setBackgroundResource(R.drawable.new_tag);
                    binding.txtTag.setText("New");
                } else {
                    linearLayout.setBackgroundResource(R.drawable.pro_tag);
                    binding.txtTag.setText("Pro");
                }
            } else if (StringsKt.contains(url, "pro", false) && !this.isPro) {
                binding.txtTag.setText("Pro");
                binding.linPro.setBackgroundResource(R.drawable.pro_tag);
                binding.linPro.setVisibility(View.VISIBLE);
            } else {
                binding.linPro.setVisibility(View.GONE);
            }
            String path = "file:///android_asset/" + url + "/russia_flag_words_preview.webp";
            Log.d("app", "full path  :: ".concat(path));
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            RequestManager requestManager = Glide.with(context);
            RequestBuilder requestBuilder = requestManager.load(path);
            requestBuilder.into(binding.ivPreview);
            // Only the selected name's row shows the check view; every other row hides it
            // explicitly because a recycled holder keeps its last state.
            if (Intrinsics.areEqual(this.selectedUrl, this.previewList.get(position))) {
                Log.d("app", "  selectedUrl:: " + this.selectedUrl);
                Log.d("app", "    previewList.get(position)  :: ".concat(url));
                binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                binding.ivSelect.setVisibility(View.GONE);
            }
        }
        // Listeners are set on every bind, including the see-all row, so the listeners a recycled
        // holder had before are replaced.
        binding.ivPreview.setOnClickListener(new SelectionClickListener(this, 1, holder));
        binding.ivSeeAll.setOnClickListener(new PreviewClickListener(this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.bg_list_adapter, recyclerView, false);
        // i always holds the id being checked, so when a lookup yields null the exception names
        // the first missing view; the root must be a FrameLayout for the cast below.
        int i = R.id.ivPreview;
        ImageView imageView = (ImageView) d0_2.o(inflate, R.id.ivPreview);
        if (imageView != null) {
            i = R.id.ivSeeAll;
            TextView textView = (TextView) d0_2.o(inflate, R.id.ivSeeAll);
            if (textView != null) {
                i = R.id.ivSelect;
                ImageView imageView2 = (ImageView) d0_2.o(inflate, R.id.ivSelect);
                if (imageView2 != null) {
                    i = R.id.lin_pro;
                    LinearLayout linearLayout = (LinearLayout) d0_2.o(inflate, R.id.lin_pro);
                    if (linearLayout != null) {
                        i = R.id.txtTag;
                        TextView textView2 = (TextView) d0_2.o(inflate, R.id.txtTag);
                        if (textView2 != null) {
                            i = R.id.watchView;
                            LinearLayout linearLayout2 = (LinearLayout) d0_2.o(inflate, R.id.watchView);
                            if (linearLayout2 != null) {
                                return new PreviewViewHolder(new BgListItemBinding((FrameLayout) inflate, imageView, textView, imageView2, linearLayout, textView2, linearLayout2));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Keeps the caller's list object itself and rebinds all rows; later edits to that list appear
     * only after another refresh.
     */
    public final void setPreviewList(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.previewList = list;
        notifyDataSetChanged();
    }

    /**
     * Null clears the selection mark from every row.
     */
    public final void setSelectedUrl(String url) {
        this.selectedUrl = url;
        notifyDataSetChanged();
    }

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public final BgListItemBinding binding;

        public PreviewViewHolder(BgListItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * onSeeAllClick is called by PreviewClickListener when the see-all view is tapped.
     */
    public interface OnPreviewActionListener {
        void onSeeAllClick();

        void onUrlSelected(String url);
    }
}
