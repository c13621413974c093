/*
 * Handles an "apply" action from one of two screens, choosing the screen by the kind passed to the
 * constructor. For kind 2, the target is the watch-face selection activity, and the task applies
 * the selected analog or digital face. For any other kind, the target is the shortcut activity,
 * and the task saves the shortcut settings and sends them. Both paths first check that Bluetooth
 * is on, that a Wear OS watch is connected and that the watch app is installed. Each failed check
 * shows a dialog and stops. Past those checks, the task compares the current preferences with the
 * stored "_last" preferences. It applies only when something differs and otherwise shows "Already
 * Applied".
 */
package app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import app.databinding.ShortcutDialogBinding;
import app.dialog.DialogHelper;
import app.dialog.DialogHelper.DialogCallback;
import app.listeners.DialogConfirmClickListener;
import app.listeners.DialogSelectClickListener;
import app.listeners.NoOpDialogCallback;
import app.listeners.WearSyncCallback;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

import lorretra.russianprideonwatch.russiavistorywatchface.CommonKt;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagShortcutActivity;

public final class ActionTask implements Runnable {

	/**
	 * Cast to a concrete activity in run(). It must match the kind, or the cast throws
	 * ClassCastException.
	 */
	public final Object target;
	public final int kind;

	public ActionTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		// Only 2 has its own case. Every other value of kind, including 0 or negatives, takes the
		// default branch.
		switch (kind){
			case 2 -> {
				final RussiaNationalFlagSelectWatchBGActivity s = (RussiaNationalFlagSelectWatchBGActivity) target;

				// The checks run in a fixed order: Bluetooth, then connection, then watch app.
				// Only the first failure shows its dialog, and nothing later runs.
				if (!RussiaNationalFlagBaseActivity.isBluetoothEnabled()) {
					Context context = s.context;
					String title = "BLUETOOTH is Off";
					String message = "Kindly turn on BLUETOOTH from settings";
					String positive = "OK";
					DialogCallback bluetoothCallback = new NoOpDialogCallback();
					// The callback does nothing, so this dialog only informs. The install dialog
					// below passes true here and a callback holding the activity.
					DialogHelper.show(context, title, message, positive, "CANCEL", false, bluetoothCallback);
				} else if (s.isWearConnected) {
					if (!s.isWearAppInstalled) {
						Context context2 = s.context;
						String title2 = "Not Installed on Watch Side";
						String message2 = "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch";
						String positive2 = "INSTALL";
						DialogCallback wearSyncCallback = new WearSyncCallback(s);
						DialogHelper.show(context2, title2, message2, positive2, "CANCEL", true, wearSyncCallback);
					} else if (StringsKt.contains(s.selectedUrl, "Digital watch", false)) {
						// Users with ads removed skip the "pro"/"new" gate and can apply any
						// digital face.
						if (s.getPrefs().isAdRemoved()) {
							Log.d("MainActivity", "  is analog premiumed");
							// The face is reapplied when any of three things differ: the URL at
							// the last applied digital position versus the selected one, the
							// digital/analog flag versus its last value, or the 24-hour flag
							// versus its last value. Missing keys default to true and position 0.
							// Example: last position 0 and selected position 3 hold different
							// URLs, so the face is applied.
							if (!Objects.equals(s.digitalUrls.get(s.getPrefs().prefs.getInt("selected_digital_last_pos", 0)), s.digitalUrls.get(s.selectedDigitalPos)) || s.getPrefs().prefs.getBoolean("watch_type_digital", true) != s.getPrefs().prefs.getBoolean("watch_type_digital_last", true) || s.getPrefs().prefs.getBoolean("is24Hour", true) != s.getPrefs().prefs.getBoolean("is24Hour_last", true)) {
								ArrayList<String> arrayList = s.digitalUrls;
								s.applyWatchFace(arrayList.get(s.selectedDigitalPos));
								return;
							}
							CommonKt.toast(s, "Already Applied");
							return;
						}
						// Without premium, a URL containing "pro" or "new" is blocked. Example: a
						// URL containing "pro" skips this block and reaches the ad-removal button
						// click.
						if (!StringsKt.contains(s.digitalUrls.get(s.selectedDigitalPos), "pro", false) && !StringsKt.contains(s.digitalUrls.get(s.selectedDigitalPos), "new", false)) {
							if (!Objects.equals(s.digitalUrls.get(s.getPrefs().prefs.getInt("selected_digital_last_pos", 0)), s.digitalUrls.get(s.selectedDigitalPos)) || s.getPrefs().prefs.getBoolean("watch_type_digital", true) != s.getPrefs().prefs.getBoolean("watch_type_digital_last", true) || s.getPrefs().prefs.getBoolean("is24Hour", true) != s.getPrefs().prefs.getBoolean("is24Hour_last", true)) {
								ArrayList<String> arrayList2 = s.digitalUrls;
								s.applyWatchFace(arrayList2.get(s.selectedDigitalPos));
								return;
							}
							CommonKt.toast(s, "Already Applied");
							return;
						}
						// performClick runs the ad-removal button's own click handler, as if the
						// user had tapped it.
						s.getBinding().btnNoAds.performClick();
					} else if (s.getPrefs().isAdRemoved()) {
						Log.d("MainActivity", "  is analog premiumed");
						// The analog check compares against selectedUrl itself and has no 24-hour
						// comparison, because only digital faces carry that setting here.
						if (!Objects.equals(s.analogUrls.get(s.getPrefs().prefs.getInt("selected_analog_last_pos", 0)), s.selectedUrl) || s.getPrefs().prefs.getBoolean("watch_type_digital", true) != s.getPrefs().prefs.getBoolean("watch_type_digital_last", true)) {
							ArrayList<String> arrayList3 = s.analogUrls;
							s.applyWatchFace(arrayList3.get(s.selectedAnalogPos));
							return;
						}
						CommonKt.toast(s, "Already Applied");
					} else if (!StringsKt.contains(s.analogUrls.get(s.selectedAnalogPos), "pro", false) && !StringsKt.contains(s.analogUrls.get(s.selectedAnalogPos), "new", false)) {
						if (!Objects.equals(s.analogUrls.get(s.getPrefs().prefs.getInt("selected_analog_last_pos", 0)), s.analogUrls.get(s.selectedAnalogPos)) || s.getPrefs().prefs.getBoolean("watch_type_digital", true) != s.getPrefs().prefs.getBoolean("watch_type_digital_last", true)) {
							ArrayList<String> arrayList4 = s.analogUrls;
							s.applyWatchFace(arrayList4.get(s.selectedAnalogPos));
							return;
						}
						CommonKt.toast(s, "Already Applied");
					} else {

						s.getBinding().btnNoAds.performClick();
					}
				} else {
					Context context3 = s.context;
					String title3 = "Watch Not Connected";
					String message3 = "Wear OS Watch not connected with device";
					String positive3 = "OK";
					DialogCallback notConnectedCallback = new NoOpDialogCallback();
					DialogHelper.show(context3, title3, message3, positive3, "CANCEL", false, notConnectedCallback);
				}
			}
			default -> {
				// Any kind other than 2 lands here, so the target must be the shortcut activity.
				final RussiaNationalFlagShortcutActivity v = (RussiaNationalFlagShortcutActivity) target;

				if (!RussiaNationalFlagBaseActivity.isBluetoothEnabled()) {
					Context context = v.context;
					String title = "BluetOOth is Off";
					String message = "Kindly turn on Bluetooth from settings";
					String positive = "OK";
					NoOpDialogCallback noOpDialogCallback = new NoOpDialogCallback();
					DialogHelper.show(context, title, message, positive, "CANCEL", false, noOpDialogCallback);
				} else if (v.isWearConnected) {
					if (!v.isWearAppInstalled) {
						Context context2 = v.context;
						String title2 = "Not Installed on Watch Side";
						String message2 = "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch";
						String positive2 = "INSTALL";
						WearSyncCallback confirmActionListener = new WearSyncCallback(v);
						DialogHelper.show(context2, title2, message2, positive2, "CANCEL", true, confirmActionListener);
					} else {

						// The switch state and the four corner positions are saved before the
						// comparison. They persist even when the result is the confirm dialog or
						// "Already Applied".
						v.getPrefs().putBoolean("toggle_button_status", v.getBinding().shortcutSwitch.isChecked());
						v.getPrefs().putInt("TOP_LEFT", v.topLeftPos);
						v.getPrefs().putInt("TOP_RIGHT", v.topRightPos);
						v.getPrefs().putInt("BOTTOM_LEFT", v.bottomLeftPos);
						v.getPrefs().putInt("BOTTOM_RIGHT", v.bottomRightPos);
						// Here the missing keys default to false, so with no stored type the
						// analog comparison is used. The kind 2 path defaults to true.
						if (v.getPrefs().prefs.getBoolean("watch_type_digital", false)) {
							// This comparison uses stored positions, not URLs. When the face or
							// its type changed since the last apply, the user must confirm through
							// the dialog instead of sending shortcuts directly.
							if (v.getPrefs().prefs.getInt("selected_digital_last_pos", 0) != v.getPrefs().prefs.getInt("selected_digital_pos", 0) || v.getPrefs().prefs.getBoolean("watch_type_digital", false) != v.getPrefs().prefs.getBoolean("watch_type_digital_last", false)) {
								// The dialog uses the shortcut layout. ColorDrawable(0) gives it a
								// fully transparent window background, and requireNonNull throws
								// if the dialog has no window.
								final Dialog dialog = new Dialog(v);
								ShortcutDialogBinding binding2 = ShortcutDialogBinding.inflate(v.getLayoutInflater());
								Window window = dialog.getWindow();
								Objects.requireNonNull(window);
								window.setBackgroundDrawable(new ColorDrawable(0));
								dialog.setContentView(binding2.root);
								// Both button listeners receive the activity and this dialog
								// instance.
								binding2.confirmButton.setOnClickListener(new DialogConfirmClickListener(v,dialog));
								binding2.selectButton.setOnClickListener(new DialogSelectClickListener(v,dialog));
								dialog.show();
								return;
							} else if (v.changed) {

								v.sendShortcutToggle(v.getBinding().shortcutSwitch.isChecked());
								CommonKt.toast(v, "Shortcuts apply successful");
								return;
							} else {
								CommonKt.toast(v, "Already Applied");
								return;
							}
						} else if (v.getPrefs().prefs.getInt("selected_analog_last_pos", 0) != v.getPrefs().prefs.getInt("selected_analog_pos", 0) || v.getPrefs().prefs.getBoolean("watch_type_digital", false) != v.getPrefs().prefs.getBoolean("watch_type_digital_last", false)) {
							final Dialog dialog2 = new Dialog(v);
							ShortcutDialogBinding binding3 = ShortcutDialogBinding.inflate(v.getLayoutInflater());
							Window window2 = dialog2.getWindow();
							Objects.requireNonNull(window2);
							window2.setBackgroundDrawable(new ColorDrawable(0));
							dialog2.setContentView(binding3.root);
							binding3.confirmButton.setOnClickListener(new DialogConfirmClickListener(v,dialog2));
							binding3.selectButton.setOnClickListener(new DialogSelectClickListener(v,dialog2));
							dialog2.show();
							return;
						} else if (v.changed) {
							v.sendShortcutToggle(v.getBinding().shortcutSwitch.isChecked());
							CommonKt.toast(v, "Shortcuts apply successful");
							return;
						} else {
							CommonKt.toast(v, "Already Applied");
							return;
						}
					}
				} else {
					Context context3 = v.context;
					String title3 = "Watch Not Connected";
					String message3 = "Wear OS Watch not connected with device";
					String positive3 = "OK";
					NoOpDialogCallback noOpDialogCallbackAlt = new NoOpDialogCallback();
					DialogHelper.show(context3, title3, message3, positive3, "CANCEL", false, noOpDialogCallbackAlt);
				}

			}
		}
	}
}
