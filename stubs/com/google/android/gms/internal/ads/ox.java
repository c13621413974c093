// Stand-in for ox (a loaded native ad) of Play services ads, not the library: a plain ad with a headline,
// a body and a call to action.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;

public final class ox extends m5.b_2 {
    public boolean destroyed;

    @Override public String d() { return "Plain ad"; }
    @Override public String b() { return "An ad that this host serves in place of a real one."; }
    @Override public String c() { return "Open"; }
    @Override public Image e() { return null; }
    @Override public MediaContent f() { return null; }
    @Override public Double h() { return null; }
    @Override public void a() { destroyed = true; }
}
