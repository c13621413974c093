package app.listeners;

import android.content.Intent;
import android.view.View;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

/**
 * The shortcut switch (kind 2): with the purchase it turns the shortcuts on or off in the preview,
 * kept until Apply; without it the switch stays off and the purchase screen opens.
 */
public final class ShortcutSwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind is kept but not read in onClick.
     */
    public ShortcutSwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be the shortcut activity, or this cast throws ClassCastException.
        RussiaNationalFlagShortcutActivity activity = (RussiaNationalFlagShortcutActivity) target;
        if (!activity.getPrefs().isAdRemoved()) {
            // The click has already toggled the switch, so it is set back to off.
            activity.getBinding().shortcutSwitch.setChecked(false);
            activity.pendingRefresh = true;
            activity.startActivity(new Intent(activity, RussiaNationalFlagSubscribeActivity.class));
            return;
        }
        // Reads the state after the click toggled it.
        boolean on = activity.getBinding().shortcutSwitch.isChecked();
        // Marks the preview as changed, so the choice is kept until Apply.
        activity.changed = true;
        // The blocker covers the settings only while shortcuts are off.
        activity.getBinding().watchSettingBlocker.setVisibility(on ? View.GONE : View.VISIBLE);
        activity.getBinding().watchPreview.setShortCutVisibleAndRedraw(on);
    }
}
