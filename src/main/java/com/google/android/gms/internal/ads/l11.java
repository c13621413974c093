/*
 * Click listener for a dialog that never reads which button was pressed: it sends g.l5 the value
 * g.m, the name dialog_click and a map holding dialog_action=confirm, then calls g.m5 with the
 * stored activity and i.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

public final class l11 implements DialogInterface.OnClickListener {

  /**
   * onClickを処理するHandler
   */
  public final q11 g;

  /**
   * 処理中のActivity
   */
  public final Activity h;

  public final g5.q_2 i;

  public l11(q11 handler, Activity activity, g5.q_2 callback) {
    g = handler;
    h = activity;
    i = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HashMap<String, String> attrs = new HashMap<>();
    attrs.put("dialog_action", "confirm");
    g.l5(g.m, "dialog_click", attrs);

    g.m5(h, i);
  }
}
