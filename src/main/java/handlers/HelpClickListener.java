package handlers;

import android.content.Context;
import android.view.View;

import app.dialog.InfoDialog;

/** The help button (kind 1): shows the info dialog over the screen. */
public final class HelpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HelpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be a Context, normally the screen itself, because a dialog needs an activity
        // window to show in.
        new InfoDialog((Context) target).dialog.show();
    }
}
