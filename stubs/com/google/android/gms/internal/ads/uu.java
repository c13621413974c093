// Stand-in for uu (mediation adapter creator) of Play services ads, not the library: this host has no adapters.
package com.google.android.gms.internal.ads;

public final class uu {
}
