/*
 * Handles a click according to an index fixed at construction. Index 0 treats the target as a
 * RussiaNationalFlagTutorialActivity and finishes it, and any other index treats the target as a
 * TutorialFragment and refreshes it.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import tutorial.TutorialFragment;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagTutorialActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    /**
     * onClick casts this without checking, so a target that does not fit its index fails with
     * ClassCastException on the click.
     */
    public final Object target;

    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                RussiaNationalFlagTutorialActivity tutorialScreen = (RussiaNationalFlagTutorialActivity) target;
                Intrinsics.checkNotNullParameter(tutorialScreen, "this$0");
                tutorialScreen.finish();
                return;
            default:
                TutorialFragment fragment = (TutorialFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refresh();
                return;
        }
    }
}
