/*
 * Handles the overflow menu of the watch-background screen. Item ids map to the tutorial screen,
 * the privacy policy screen, the privacy options form and a rating dialog; any other id returns
 * false, so the menu treats it as unhandled. The tutorial, privacy policy and rating cases read
 * the late-init context field and throw UninitializedPropertyAccessException when it is unset. The
 * privacy options case shows a loaded form, retries the consent request, or posts a runnable
 * carrying a MenuItemSelectionLogger to a handler. onMenuModeChange does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.internal.ads.id;

import m6.e1_2;
import m6.k1;

import app.ratedialog.RateDialog;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagPrivacyPolicyActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagTutorialActivity;

import api.connection.s0_2;

public final class WatchBgMenuItemListener implements MenuBuilder.Callback {
    /**
     * Set once in the constructor; every case reads its fields.
     */
    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public WatchBgMenuItemListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            case R.id.action_info:
                RussiaNationalFlagSelectWatchBGActivity context = activity.context;
                // The context field is expected to be set before the menu appears; when it is
                // missing, the uninitialised-property exception ends the handler.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The Intent is built from the activity's own context, and returning true tells
                // the menu the item was consumed.
                activity.startActivity(new Intent(context, RussiaNationalFlagTutorialActivity.class));
                return true;
            case R.id.action_pp:
                RussiaNationalFlagSelectWatchBGActivity context2 = activity.context;
                if (context2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                activity.startActivity(new Intent(context2, RussiaNationalFlagPrivacyPolicyActivity.class));
                return true;
            case R.id.action_ps:
                // A missing helper throws UninitializedPropertyAccessException before any consent
                // code runs; past this check, the helper itself is not used again.
                if (activity.consentHelper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }
                // Shows the privacy options form, retrying the consent request when no form is loaded yet
                MenuItemSelectionLogger menuItemSelectionLogger = new MenuItemSelectionLogger();
                // formManager and consentInfo both come from m6.u.a(activity). formManager is only
                // read when neither retry branch applies and a() is not 2.
                m6.n_2 formManager = m6.u.a(activity).c();
                m6.i0.a();
                e1_2 consentInfo = m6.u.a(activity).b();
                Handler handler;
                Runnable runnable;
                // A null consentInfo skips every check, and only the logger-carrying runnable is
                // posted at the end of the case.
                if (consentInfo == null) {
                    handler = m6.i0.a;
                    runnable = new i3.u(7, menuItemSelectionLogger);
                } else {
                    // Entered only when consentInfo.c.c holds nothing and a() is not 2. It posts a
                    // logger runnable first, then decides whether a retry may start.
                    if (consentInfo.c.c.get() == null && consentInfo.a() != 2) {
                        m6.i0.a.post(new h5.r_2(5, menuItemSelectionLogger));
                        boolean updateCalled;
                        // f is read under lock d and g under lock e, so each read sees a value
                        // written by other threads holding the same lock.
                        synchronized (consentInfo.d) {
                            updateCalled = consentInfo.f;
                        }
                        if (updateCalled) {
                            boolean retryInProgress;
                            synchronized (consentInfo.e) {
                                retryInProgress = consentInfo.g;
                            }
                            if (!retryInProgress) {
                                synchronized (consentInfo.e) {
                                    // g is set under its lock before the load is submitted, so a
                                    // later tap that reads it as true falls through to the warning
                                    // instead of starting another retry.
                                    consentInfo.g = true;
                                }
                                n8.e_2 requestParameters = consentInfo.h;
                                c2.r_2 successCallback = new c2.r_2(11, consentInfo);
                                i.a failureCallback = new i.a(13, consentInfo);
                                k1 loader = consentInfo.b;
                                // The load is handed to loader.c with the activity, the request
                                // parameters and both callbacks, and the case returns true without
                                // posting anything more.
                                loader.c.execute(new o5.b_2(loader, activity, requestParameters, successCallback, failureCallback, 1));
                                return true;
                            }
                        }
                        // Reached when f is false or g is already true; both flags are re-read
                        // under their locks only for the warning text.
                        boolean updateCalledForLog;
                        synchronized (consentInfo.d) {
                            updateCalledForLog = consentInfo.f;
                        }
                        boolean retryInProgressForLog;
                        synchronized (consentInfo.e) {
                            retryInProgressForLog = consentInfo.g;
                        }
                        Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalledForLog + ", retryRequestIsInProgress=" + retryInProgressForLog);
                        return true;
                    }
                    // When a() equals 2 no form is shown; only a runnable carrying the logger is
                    // posted.
                    if (consentInfo.a() == 2) {
                        handler = m6.i0.a;
                        runnable = new h5.a(8, menuItemSelectionLogger);
                    } else {
                        // A form already held in formManager.d is shown with the logger as its
                        // callback, and formManager.b then gets a follow-up task. With no form, a
                        // logger runnable is posted instead.
                        n8.b_2 form = (n8.b_2) formManager.d.get();
                        if (form != null) {
                            form.a(activity, menuItemSelectionLogger);
                            formManager.b.execute(new id(7, formManager));
                            return true;
                        }
                        handler = m6.i0.a;
                        runnable = new s0_2(1, menuItemSelectionLogger);
                    }
                }
                // Each path that did not return earlier posts exactly one runnable here, and the
                // item is reported as handled in every case.
                handler.post(runnable);
                return true;
            case R.id.action_rate:
                RussiaNationalFlagSelectWatchBGActivity context3 = activity.context;
                if (context3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The rating dialog is built and shown with the activity context; the false flag
                // is passed through to show unchanged.
                RateDialog rateDialog = new RateDialog(context3, null);
                // context is read and checked again rather than reusing context3, so an unset
                // field throws here as well.
                RussiaNationalFlagSelectWatchBGActivity context4 = activity.context;
                if (context4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                rateDialog.show(context4, false);
                return true;
            default:
                // Ids not matched above return false, which tells MenuBuilder the item was not
                // handled.
                return false;
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }
}
