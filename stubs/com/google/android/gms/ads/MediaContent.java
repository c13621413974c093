// Stand-in for MediaContent of Play services ads, not the library: the plain ad has none.
package com.google.android.gms.ads;

public interface MediaContent {
}
