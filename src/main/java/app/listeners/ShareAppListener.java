/*
 * Shares the app. On click it builds a plain-text send intent whose subject is the app_name string
 * and whose text recommends the app with a store link built from the package name, then offers it
 * through a chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;

public final class ShareAppListener implements View.OnClickListener {
    public final RussiaNationalFlagSelectWatchBGActivity activity;

    public ShareAppListener(RussiaNationalFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String string = activity.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.app_name)");
        String join = "\nLet me recommend you this awesome application\n\n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";

        // Any exception from building or starting the chooser is caught and dropped, so the click
        // then has no visible effect and shows no message.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, string);
            shareIntent.putExtra(Intent.EXTRA_TEXT, join);
            activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }
}
