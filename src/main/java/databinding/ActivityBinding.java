/*
 * Binds the shortcuts screen's layout: inflate builds the view tree without a parent, then the
 * private constructor looks up every view by id once and keeps it in a final field. The preview is
 * the app's own watch view, so callers can use its redraw methods directly, and the switch and
 * dropdowns are typed so their checked state and text can be read. A view missing from the layout
 * leaves its field null, which shows only when it is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.customviews.RussiaNationalFlagWatchView;

/** View binding of activity_shortcut, the shortcuts screen. */
public final class ActivityBinding {
    public final View root;
    public final Toolbar wfBox;
    /**
     * Typed as plain View, so only View's own methods, such as visibility, are reachable without a
     * cast.
     */
    public final View viewWfBox, animIcWfSC, creditAlertBox, waitingBox, imagePickerProgressLayout, adViewContainer;
    public final ProgressBar imagePickerProgress;
    public final FrameLayout nativeAdFrame;
    public final TextView tvInstruction;
    /**
     * watchSettingBlocker is shown while the shortcut switch is off and hidden while it is on.
     */
    public final View upperWordFlag, lowerWordFlag, fixedWordsLeft, fixedWordsRight, watchSettingBlocker, restoreDefaults;
    public final RussiaNationalFlagWatchView watchPreview;
    /**
     * Typed as CompoundButton, so any checkable widget in the layout fits; callers read and reset
     * its checked state.
     */
    public final CompoundButton shortcutSwitch;
    /**
     * One input layout and one dropdown per corner: top-left, top-right, bottom-left,
     * bottom-right.
     */
    public final TextInputLayout topLeftLayout, topRightLayout, bottomLeftLayout, bottomRightLayout;
    public final AutoCompleteTextView topLeftDropdown, topRightDropdown, bottomLeftDropdown, bottomRightDropdown;

    /**
     * Private: instances come only from inflate, so every lookup runs against activity_shortcut.
     */
    private ActivityBinding(View root) {
        this.root = root;
        wfBox = root.findViewById(R.id.wfBox);
        viewWfBox = root.findViewById(R.id.viewWfBox);
        animIcWfSC = root.findViewById(R.id.animIcWfSC);
        creditAlertBox = root.findViewById(R.id.creditAlertBox);
        waitingBox = root.findViewById(R.id.waitingBox);
        imagePickerProgressLayout = root.findViewById(R.id.imagePickerProgressLayout);
        adViewContainer = root.findViewById(R.id.adViewContainer);
        imagePickerProgress = root.findViewById(R.id.imagePickerProgress);
        nativeAdFrame = root.findViewById(R.id.nativeAdFrame);
        tvInstruction = root.findViewById(R.id.tvInstruction);
        upperWordFlag = root.findViewById(R.id.upperWordFlag);
        lowerWordFlag = root.findViewById(R.id.lowerWordFlag);
        fixedWordsLeft = root.findViewById(R.id.fixedWordsLeft);
        fixedWordsRight = root.findViewById(R.id.fixedWordsRight);
        watchSettingBlocker = root.findViewById(R.id.watchSettingBlocker);
        restoreDefaults = root.findViewById(R.id.restoreDefaults);
        watchPreview = root.findViewById(R.id.watchPreview);
        shortcutSwitch = root.findViewById(R.id.shortcutSwitch);
        topLeftLayout = root.findViewById(R.id.topLeftLayout);
        topRightLayout = root.findViewById(R.id.topRightLayout);
        bottomLeftLayout = root.findViewById(R.id.bottomLeftLayout);
        bottomRightLayout = root.findViewById(R.id.bottomRightLayout);
        topLeftDropdown = root.findViewById(R.id.topLeftDropdown);
        topRightDropdown = root.findViewById(R.id.topRightDropdown);
        bottomLeftDropdown = root.findViewById(R.id.bottomLeftDropdown);
        bottomRightDropdown = root.findViewById(R.id.bottomRightDropdown);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root comes back detached, and no parent's
        // layout params are applied to it.
        return new ActivityBinding(inflater.inflate(R.layout.activity_shortcut, null, false));
    }
}
