/*
 * Binds the watch-face screen's layout: inflate builds the view tree without a parent and the
 * private constructor looks up each view once, so click handlers reach cards, markers, toggle and
 * preview through fields. A view missing from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.customviews.RussiaNationalFlagWatchView;

/** View binding of activity_select_watch_bg, the watch-face screen. */
public final class ActivitySelectWatchBgBinding {
    public final View root;
    public final ScrollView scrollView;
    public final FrameLayout adFrame;
    public final RussiaNationalFlagWatchView watchPreview;
    public final RecyclerView rvPreview;
    /**
     * The analog and digital cards are selected in turn when the watch type changes.
     */
    public final CardView analogWCard, digitalWCard;
    public final ImageView ivAnalogSelected, ivAnalogUnselected, ivDigitalSelected, ivDigitalUnselected;
    /**
     * selectdAnalog and selectdDigital mark the active type; each switch shows one and hides the
     * other.
     */
    public final View group1, group2, selectdAnalog, selectdDigital;
    /**
     * The 24-hour toggle is hidden in analog mode.
     */
    public final ToggleButton format24Toggle;
    public final View btnSubscribe, btnMenu, btnNoAds, btnShare, btnShortcuts, btnHelp;

    /**
     * Private, so every instance is built from activity_select_watch_bg by inflate.
     */
    private ActivitySelectWatchBgBinding(View root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        adFrame = root.findViewById(R.id.adFrame);
        watchPreview = root.findViewById(R.id.watchPreview);
        rvPreview = root.findViewById(R.id.rvPreview);
        analogWCard = root.findViewById(R.id.analogWCard);
        digitalWCard = root.findViewById(R.id.digitalWCard);
        ivAnalogSelected = root.findViewById(R.id.ivAnalogSelected);
        ivAnalogUnselected = root.findViewById(R.id.ivAnalogUnselected);
        ivDigitalSelected = root.findViewById(R.id.ivDigitalSelected);
        ivDigitalUnselected = root.findViewById(R.id.ivDigitalUnselected);
        group1 = root.findViewById(R.id.group1);
        group2 = root.findViewById(R.id.group2);
        selectdAnalog = root.findViewById(R.id.selectdAnalog);
        selectdDigital = root.findViewById(R.id.selectdDigital);
        format24Toggle = root.findViewById(R.id.format24Toggle);
        btnSubscribe = root.findViewById(R.id.btnSubscribe);
        btnMenu = root.findViewById(R.id.btnMenu);
        btnNoAds = root.findViewById(R.id.btnNoAds);
        btnShare = root.findViewById(R.id.btnShare);
        btnShortcuts = root.findViewById(R.id.btnShortcuts);
        btnHelp = root.findViewById(R.id.btnHelp);
    }

    public static ActivitySelectWatchBgBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller decides where the root goes.
        return new ActivitySelectWatchBgBinding(inflater.inflate(R.layout.activity_select_watch_bg, null, false));
    }
}
