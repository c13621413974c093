/*
 * When the callback fires, shows the consent dialog held by the activity's ConsentHelper. It does
 * nothing when the helper or its dialog is null.
 */
package app.listeners;

import android.app.Dialog;

import consent.ConsentHelper;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagBaseActivity;

public final class DialogShowListener implements t6.d_2 {
    public final RussiaNationalFlagBaseActivity activity;

    public DialogShowListener(RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity) {
        this.activity = russiaNationalFlagBaseActivity;
    }

    @Override
    public final void a(t6.i_2 task) {
        RussiaNationalFlagBaseActivity russiaNationalFlagBaseActivity = this.activity;
        ConsentHelper consentHelper = russiaNationalFlagBaseActivity.consentHelper;
        Dialog dialog;
        // The dialog is read into a local within the same test, so the null check and show() use
        // one reference.
        if (consentHelper == null || (dialog = consentHelper.dialog) == null) {
            return;
        }
        dialog.show();
    }
}
