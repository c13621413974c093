/*
 * Covers the overflow menu and the share and help buttons. openMenu clicks the menu button, takes
 * the newest window, and finds its ListView. choose clicks an entry by its title. The tests check
 * that a Privacy settings entry appears only for one consent status, that each entry opens its
 * screen or dialog, that share wraps a store link in a chooser, and that the help dialog closes
 * from its own button.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h900dp")
public class MenuTest {

    /** Opens the menu and returns the list of the popup that shows it. */
    static ListView openMenu(RussiaNationalFlagSelectWatchBGActivity screen) {
        screen.getBinding().btnMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is the latest window added, so it is last in the window list.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return find(windows.get(windows.size() - 1), ListView.class);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, in child order, returning the first view of the type, or null if the
        // subtree has none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Titles are the adapter items' toString values, in list order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(list.getAdapter().getItem(i).toString());
        return titles;
    }

    static void choose(ListView list, String title) {
        // The title must be in the list; otherwise, the position is -1.
        int position = titles(list).indexOf(title);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setConsentStatus(RussiaNationalFlagSelectWatchBGActivity screen, int status) {
        // commit writes synchronously, so the stored status is already in place when the menu is
        // built.
        m6.u.a(screen).b().a.b.edit().putInt("consent_status", status).commit();
    }

    @Test
    public void theMenuShowsPrivacySettingsOnlyWhenConsentWasObtained() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();
        setConsentStatus(screen, 1);
        // With status 1 the menu has three entries.
        assertEquals(List.of("How to use", "Privacy policy", "Rate us"), titles(openMenu(screen)));

        setConsentStatus(screen, 3);
        ListView menu = openMenu(screen);
        // With status 3, Privacy settings is inserted before Rate us.
        assertEquals(List.of("How to use", "Privacy policy", "Privacy settings", "Rate us"), titles(menu));
        choose(menu, "Privacy settings");
        // The choice shows only as a log line under tag "TAG", so the test reads the log.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("onMenuItemSelected: ")));
    }

    @Test
    public void infoOpensTheTutorialThatClosesAndPolicyAndRateOpenTheirs() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();

        choose(openMenu(screen), "How to use");
        Intent tutorial = shadowOf(screen).getNextStartedActivity();
        assertEquals(RussiaNationalFlagTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // The tutorial is started from the captured intent to check its paging and its close
        // button.
        RussiaNationalFlagTutorialActivity page = Robolectric.buildActivity(RussiaNationalFlagTutorialActivity.class, tutorial).setup().get();
        TextView text = page.findViewById(R.id.txtPage);
        String first = text.getText().toString();
        page.findViewById(R.id.btnNext).performClick();
        // Next must change the page text; Close must finish the activity.
        assertFalse(first.equals(text.getText().toString()));
        page.findViewById(R.id.btnClose).performClick();
        assertTrue(page.isFinishing());

        choose(openMenu(screen), "Privacy policy");
        assertEquals(RussiaNationalFlagPrivacyPolicyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        choose(openMenu(screen), "Rate us");
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The rating dialog is identified by its rating bar.
        assertTrue(rate.findViewById(R.id.ratingBar) != null);
    }

    @Test
    public void shareSendsTheStoreLinkAndHelpShowsItsDialogUntilClosed() {
        RussiaNationalFlagSelectWatchBGActivity screen = SelectWatchBGTest.open();

        screen.getBinding().btnShare.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text shared through the chooser must contain the Play Store link for this package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + screen.getPackageName()));

        screen.getBinding().btnHelp.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The help dialog stays up until its own close text is tapped.
        help.findViewById(R.id.txt_close).performClick();
        assertFalse(help.isShowing());
    }
}
