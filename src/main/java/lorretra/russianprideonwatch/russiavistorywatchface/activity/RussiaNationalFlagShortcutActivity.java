/*
 * Lets the user choose which app shortcut sits in each of the four corners of a watch-face
 * preview, and sends that choice to the watch. onCreate needs the intent extra "selected_url_list"
 * as an asset folder. For digital faces it reads a JSON file there to decide which word-flag views
 * show. It then loads the shortcut switch and the four corner positions from preferences and
 * attaches listeners to each dropdown. sendShortcutToggle reads the same preference keys and sends
 * them on a background thread. onResume and onBackPressed keep the switch, the settings blocker
 * and any unsaved changes consistent.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import watchface.preview.OptionAdapter;

import com.google.nativetemplates.utils.NativeAdLoader;
import com.google.nativetemplates.utils.DarkModeNativeAdRenderer;

import databinding.ActivityBinding;

import app.dialog.DialogHelper;
import lorretra.russianprideonwatch.russiavistorywatchface.CommonKt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.listeners.ClearDropdownsClickListener;
import app.listeners.ComplicationItemClickListener;
import app.listeners.DropDownClickListener;
import app.listeners.DropDownToggleClickListener;
import app.listeners.ModeDropdownClickListener;
import app.listeners.SelectionClickListener;
import app.listeners.ShortcutDismissClickListener;
import app.listeners.ShortcutDropdownClickListener;
import app.listeners.ShortcutItemClickListener;
import app.listeners.ShortcutSubscribeClickListener;
import app.listeners.ShowBottomDropdownClickListener;
import app.listeners.TopLeftItemClickListener;
import app.listeners.TopRightItemClickListener;
import app.listeners.WearShortcutMessageTask;

import org.json.JSONObject;

import app.ratedialog.RateDialog;
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut;


import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import app.listeners.ShortcutSwitchClickListener;

public final class RussiaNationalFlagShortcutActivity extends RussiaNationalFlagBaseActivity {
    public static final int ZERO = 0;
    /**
     * Set only for digital faces, from "is_bottom" in the asset JSON; when true, both word flags
     * show and the fixed-word views are hidden.
     */
    public boolean isBottom;
    /**
     * Read from "watch_type_digital" in onCreate; it picks between the JSON-driven layout and the
     * all-visible analog layout.
     */
    public boolean isDigital;

    /**
     * Assigned this in onCreate and used as the context for the discard and rate dialogs, so those
     * dialogs need onCreate to have run.
     */
    public RussiaNationalFlagShortcutActivity context;
    /**
     * Consumed once by the next onResume, which clears it and syncs the switch, preference and
     * blocker with the ad-removed flag.
     */
    public boolean pendingRefresh;
    /**
     * Corner positions are indexes into the eleven option names built in onCreate; the defaults 1
     * to 4 match the preference defaults used for TOP_LEFT to BOTTOM_RIGHT.
     */
    public int topLeftPos = 1;
    public int topRightPos = 2;
    public int bottomLeftPos = 3;
    public int bottomRightPos = 4;
    /**
     * Taken from the intent extra "selected_url_list" and used as the folder prefix for the
     * digital face's JSON file.
     */
    public String assetFolder;
    private ActivityBinding binding;

    /**
     * The first call inflates and caches the binding, and later calls return the same instance, so
     * every view set up in onCreate belongs to the shown content view.
     */
    public ActivityBinding getBinding() {
        if (binding == null) {
            binding = ActivityBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    /** Sends the saved shortcuts to the watch, on or off, without changing its face. */
    public final void applyShortcuts(boolean enabled) {
        sendShortcutToggle(enabled);
        // The toast appears as soon as the sending thread starts, not after the watch has received
        // the message.
        CommonKt.toast(this, "Shortcuts apply successful");
    }

    /**
     * The message is "toggleShort_" then the flag and the four stored corner indexes, joined by
     * underscores; with nothing stored and enabled true it reads "toggleShort_true_1_2_3_4". A new
     * client with the Wearable API is built on each call, and the thread hands connecting and
     * sending to WearShortcutMessageTask, so the UI thread does not wait.
     */
    public final void sendShortcutToggle(boolean enabled) {
        String message = "toggleShort_" + enabled + "_" + getPrefs().prefs.getInt("TOP_LEFT", 1) + "_" + getPrefs().prefs.getInt("TOP_RIGHT", 2) + "_" + getPrefs().prefs.getInt("BOTTOM_LEFT", 3) + "_" + getPrefs().prefs.getInt("BOTTOM_RIGHT", 4);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Wearable.API);
        GoogleApiClient client = builder.build();
        new Thread(new WearShortcutMessageTask(client, message, this)).start();
    }

    @Override
    public final void onBackPressed() {
        // With unsaved changes the back press shows a discard dialog and returns; the activity
        // finishes only through onPositive, and onNegative leaves everything as it is.
        if (changed) {
            RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity = this.context;
            DialogHelper.show(russiaNationalFlagShortcutActivity, "Discard Changes", "Changes will not be saved. Do you want to proceed?", "NO", "YES", true, new DialogHelper.DialogCallback() {
                @Override
                public final void onNegative() {
                }

                @Override
                public final void onPositive() {
                    RussiaNationalFlagShortcutActivity activity = RussiaNationalFlagShortcutActivity.this;
                    // Puts back the value already stored under toggle_button_status, so the saved
                    // switch state stays as it was when the activity finishes.
                    activity.getPrefs().putBoolean("toggle_button_status", activity.getPrefs().getBoolean("toggle_button_status", false));
                    activity.finish();
                }
            });
            return;
        }
        RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity2 = this.context;
        // When the rate dialog reports that it handled the back press, nothing more happens;
        // otherwise the default back handling runs.
        RateDialog make = new RateDialog(russiaNationalFlagShortcutActivity2, null);
        RussiaNationalFlagShortcutActivity russiaNationalFlagShortcutActivity3 = this.context;
        if (make.show(russiaNationalFlagShortcutActivity3, true)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The whole setup sits in one try so that checked exceptions, such as those from the JSON
        // parsing, can be rethrown unchanged through sneakyThrow.
        try {
            super.onCreate(bundle);
            setContentView(getBinding().root);
            final FrameLayout frameLayout = getBinding().nativeAdFrame;
            NativeAdLoader.loadNativeAdWithRenderer(this, new DarkModeNativeAdRenderer(this, frameLayout, this));
            getBinding().creditAlertBox.setVisibility(View.VISIBLE);
            getBinding().imagePickerProgress.setVisibility(View.GONE);
            getBinding().imagePickerProgressLayout.setVisibility(View.GONE);
            getBinding().waitingBox.setVisibility(View.GONE);
            getBinding().wfBox.setVisibility(View.VISIBLE);
            getBinding().viewWfBox.setVisibility(View.GONE);
            getBinding().animIcWfSC.setVisibility(View.GONE);
            this.context = this;
            ActivityBinding binding = getBinding();
            // The wfBox view, made visible above, becomes the support action bar, and its up arrow
            // is enabled when the bar exists.
            setSupportActionBar(binding.wfBox);
            if (getSupportActionBar() != null) {
                ActionBar actionBar = getSupportActionBar();
                Objects.requireNonNull(actionBar);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            this.isDigital = getPrefs().prefs.getBoolean("watch_type_digital", false);
            // requireNonNull throws when the extra is missing, so this activity cannot start
            // without an asset folder.
            this.assetFolder = Objects.requireNonNull(getIntent().getStringExtra("selected_url_list"));
            this.selectedUrl = this.assetFolder;
            getIntent().getIntExtra("selected_pos", 0);
            getBinding().tvInstruction.setVisibility(View.GONE);
            if (this.isDigital) {
                String fileName = assetFolder + "/russia_flag_words_data.json";
                String json;
                try {
                    // The file is read with one read call into a buffer sized by available().
                    InputStream stream = getAssets().open(fileName);
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    json = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException is turned into a NullPointerException, so a missing or
                    // unreadable JSON file stops onCreate.
                    throw new NullPointerException();
                }
                JSONObject wordFlagInfo = new JSONObject(json);
                // Each value goes through toString and parseBoolean, so a JSON true or the string
                // "true" gives true and any other value gives false; a missing key throws from
                // get.
                this.isBottom = Boolean.parseBoolean(wordFlagInfo.get("is_bottom").toString());
                boolean parseBoolean = Boolean.parseBoolean(wordFlagInfo.get("is_left").toString());
                // is_bottom shows both word flags without fixed words. Otherwise is_left shows
                // only the upper flag plus the right fixed words, and the remaining case shows all
                // four views.
                if (this.isBottom) {
                    getBinding().lowerWordFlag.setVisibility(View.VISIBLE);
                    getBinding().upperWordFlag.setVisibility(View.VISIBLE);
                    getBinding().fixedWordsLeft.setVisibility(View.GONE);
                    getBinding().fixedWordsRight.setVisibility(View.GONE);
                } else {
                    if (parseBoolean) {
                        getBinding().lowerWordFlag.setVisibility(View.GONE);
                        getBinding().upperWordFlag.setVisibility(View.VISIBLE);
                        getBinding().fixedWordsLeft.setVisibility(View.GONE);
                    } else {
                        getBinding().lowerWordFlag.setVisibility(View.VISIBLE);
                        getBinding().upperWordFlag.setVisibility(View.VISIBLE);
                        getBinding().fixedWordsLeft.setVisibility(View.VISIBLE);
                    }
                    getBinding().fixedWordsRight.setVisibility(View.VISIBLE);
                }
            } else {
                // Analog faces always show both word flags and both fixed-word views.
                getBinding().lowerWordFlag.setVisibility(View.VISIBLE);
                getBinding().upperWordFlag.setVisibility(View.VISIBLE);
                getBinding().fixedWordsLeft.setVisibility(View.VISIBLE);
                getBinding().fixedWordsRight.setVisibility(View.VISIBLE);
            }
            getBinding().restoreDefaults.setOnClickListener(new ShortcutSubscribeClickListener(this));
            // When the saved switch is off, the blocker covers the corner settings and the preview
            // hides its shortcuts; when on, the reverse.
            boolean toggleStatus = getPrefs().prefs.getBoolean("toggle_button_status", false);
            getBinding().shortcutSwitch.setChecked(toggleStatus);
            if (toggleStatus) {
                getBinding().watchSettingBlocker.setVisibility(View.GONE);
                getBinding().watchPreview.setShortCutVisible(true);
            } else {
                getBinding().watchSettingBlocker.setVisibility(View.VISIBLE);
                getBinding().watchPreview.setShortCutVisible(false);
            }
            getBinding().shortcutSwitch.setOnClickListener(new ShortcutSwitchClickListener(2, this));
            // The index of a name is the value stored in preferences and in the corner positions;
            // index 0 is "None". One adapter is shared by all four dropdowns.
            String[] strArr = {"None", "Alarm", "Calendar", "Find.Phone", "Flash", "G.Maps", "G.Play", "Settings", "Stopwatch", "Timer", "Translate"};
            OptionAdapter optionAdapter = new OptionAdapter(this, strArr);
            getBinding().topLeftDropdown.setAdapter(optionAdapter);
            getBinding().topRightDropdown.setAdapter(optionAdapter);
            getBinding().bottomLeftDropdown.setAdapter(optionAdapter);
            getBinding().bottomRightDropdown.setAdapter(optionAdapter);
            // Example: with no saved TOP_LEFT, topLeftPos is 1, the preview gets
            // getShortCutType(1) and the field shows "Alarm". A saved 0 leaves the field text
            // unchanged, and a stored value above 10 would throw when indexing the names.
            this.topLeftPos = getPrefs().prefs.getInt("TOP_LEFT", 1);
            getBinding().watchPreview.setTopLeft(RussiaNationalFlagAppShortCut.getShortCutType(this.topLeftPos));
            int topLeft = this.topLeftPos;
            if (topLeft > 0) {
                // Passing false to setText sets the text without filtering, so the option list
                // does not open.
                getBinding().topLeftDropdown.setText(strArr[topLeft], false);
            }
            this.topRightPos = getPrefs().prefs.getInt("TOP_RIGHT", 2);
            getBinding().watchPreview.setTopRight(RussiaNationalFlagAppShortCut.getShortCutType(this.topRightPos));
            int topRight = this.topRightPos;
            if (topRight > 0) {
                getBinding().topRightDropdown.setText(strArr[topRight], false);
            }
            this.bottomLeftPos = getPrefs().prefs.getInt("BOTTOM_LEFT", 3);
            getBinding().watchPreview.setBottomLeft(RussiaNationalFlagAppShortCut.getShortCutType(this.bottomLeftPos));
            int bottomLeft = this.bottomLeftPos;
            if (bottomLeft > 0) {
                getBinding().bottomLeftDropdown.setText(strArr[bottomLeft], false);
            }
            this.bottomRightPos = getPrefs().prefs.getInt("BOTTOM_RIGHT", 4);
            getBinding().watchPreview.setBottomRight(RussiaNationalFlagAppShortCut.getShortCutType(this.bottomRightPos));
            int bottomRight = this.bottomRightPos;
            if (bottomRight > 0) {
                getBinding().bottomRightDropdown.setText(strArr[bottomRight], false);
            }
            // Each corner gets three listeners: one for picking an item, one for a click on the
            // field and one for its end icon.
            getBinding().topLeftDropdown.setOnItemClickListener(new TopLeftItemClickListener(this, optionAdapter));
            getBinding().topRightDropdown.setOnItemClickListener(new TopRightItemClickListener(this, optionAdapter));
            getBinding().bottomLeftDropdown.setOnItemClickListener(new ShortcutItemClickListener(this, optionAdapter, 1));
            getBinding().bottomRightDropdown.setOnItemClickListener(new ComplicationItemClickListener(this, optionAdapter, 1));
            getBinding().topLeftDropdown.setOnClickListener(new ShortcutDismissClickListener(this, optionAdapter));
            getBinding().topLeftLayout.setEndIconOnClickListener(new ModeDropdownClickListener(this, optionAdapter, 1));
            getBinding().topRightDropdown.setOnClickListener(new DropDownClickListener(this, optionAdapter, 1));
            getBinding().topRightLayout.setEndIconOnClickListener(new DropDownToggleClickListener(this, optionAdapter, 1));
            getBinding().bottomLeftDropdown.setOnClickListener(new SelectionClickListener(this, 0, optionAdapter));
            getBinding().bottomLeftLayout.setEndIconOnClickListener(new ShortcutDropdownClickListener(this, optionAdapter));
            getBinding().bottomRightDropdown.setOnClickListener(new ClearDropdownsClickListener(this, optionAdapter));
            getBinding().bottomRightLayout.setEndIconOnClickListener(new ShowBottomDropdownClickListener(this, optionAdapter));
        } catch (Throwable thrown) {
            // Rethrows whatever onCreate threw, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item id goes through onBackPressed, so the discard and rate dialogs apply;
        // the super call still runs afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ad visibility is rechecked on every resume, so a removal made elsewhere takes effect
        // when the user returns.
        if (getPrefs().isAdRemoved()) {
            getBinding().adViewContainer.setVisibility(View.GONE);
        } else {
            getBinding().adViewContainer.setVisibility(View.VISIBLE);
        }
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            boolean isAdRemoved = getPrefs().isAdRemoved();
            // The switch and the saved toggle follow the ad-removed flag: removed turns both on
            // and hides the blocker, and otherwise both are turned off and the blocker is shown.
            if (isAdRemoved) {
                getBinding().shortcutSwitch.setChecked(isAdRemoved);
                getPrefs().putBoolean("toggle_button_status", isAdRemoved);
                getBinding().watchSettingBlocker.setVisibility(View.GONE);
            } else {
                getPrefs().putBoolean("toggle_button_status", false);
                getBinding().shortcutSwitch.setChecked(false);
                getBinding().watchSettingBlocker.setVisibility(View.VISIBLE);
            }
            // The preview shows or hides its shortcuts with the same flag and is redrawn.
            getBinding().watchPreview.setShortCutVisibleAndRedraw(isAdRemoved);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
