/*
 * Handles clicks on two screens, chosen by an index fixed at construction. Index 0 builds a themed
 * popup from the menu_more resource, anchored to the clicked view, with icons forced on and item
 * selections routed to a WatchBgMenuItemListener for the select-background screen. Any other index
 * creates a new billing client for the subscribe screen, stores it on that screen and connects it
 * with a RestoreBillingSetupListener, which queries bought in-app items once connected. Both paths
 * read late-initialized properties of the host screen, and an unset one throws Kotlin's
 * uninitialized-property exception instead of acting.
 */
package app.listeners;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.google.nativetemplates.utils.ConsentHelper;

import app.ads.billing.BillingClientWrapper;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.view.ContextThemeWrapper;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

public final class MenuOrSubscribeListener implements View.OnClickListener {
    public final int index;
    /**
     * onClick casts this to RussiaNationalFlagSelectWatchBGActivity for index 0 and to
     * RussiaNationalFlagSubscribeActivity otherwise, so a host paired with the wrong index fails
     * with ClassCastException.
     */
    public final AppCompatActivity host;

    public MenuOrSubscribeListener(AppCompatActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                RussiaNationalFlagSelectWatchBGActivity selectScreen = (RussiaNationalFlagSelectWatchBGActivity) host;
                Intrinsics.checkNotNullParameter(selectScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                RussiaNationalFlagSelectWatchBGActivity context = selectScreen.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The menu, its inflater and the popup are all built on this wrapper, so they take
                // the PopupMenu style rather than the host's theme.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.PopupMenu);

                MenuBuilder menu = new MenuBuilder(themedContext);
                MenuInflater menuInflater = new MenuInflater(themedContext);
                menuInflater.inflate(R.menu.menu_more, menu);
                // Overflow menu that also shows item icons
                MenuPopupHelper menuPopupHelper = new MenuPopupHelper(themedContext, menu, view, false, R.attr.popupMenuStyle, 0);
                menuPopupHelper.setForceShowIcon(true);
                MenuItem findItem = menu.findItem(R.id.action_ps);
                ConsentHelper consentHelper = selectScreen.consentHelper;
                if (consentHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }
                // The action_ps item is visible only when the consent status read through the
                // screen's consent helper equals 3; any other status hides it.
                findItem.setVisible(consentHelper.consentInfo.getConsentStatus() == 3);
                menu.setCallback(new WatchBgMenuItemListener(selectScreen));
                // A popup that is already showing is left alone; otherwise tryShow must succeed,
                // and a false result raises IllegalStateException.
                if (!menuPopupHelper.isShowing()) {
                    boolean shown = false;
                    if (menuPopupHelper.tryShow()) {
                        shown = true;
                    }
                    if (!shown) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                break;
            default:
                RussiaNationalFlagSubscribeActivity subscribeScreen = (RussiaNationalFlagSubscribeActivity) host;
                Intrinsics.checkNotNullParameter(subscribeScreen, "this$0");
                RussiaNationalFlagSubscribeActivity activity = subscribeScreen.context;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                NoOpListener purchasesListener = new NoOpListener();
                // A new client is made on every click and replaces any earlier one on the screen.
                // The purchase listener reuses the stored client and builds its own only when this
                // field is still null.
                BillingClientWrapper billingClient = new BillingClientWrapper(true, activity, purchasesListener);
                subscribeScreen.billingClient = billingClient;
                billingClient.startConnection(new RestoreBillingSetupListener(subscribeScreen, billingClient));
                break;
        }
    }
}
