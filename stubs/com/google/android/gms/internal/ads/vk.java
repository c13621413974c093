// Stand-in for vk (a feature flag) of Play services ads, not the library: every flag is off here.
package com.google.android.gms.internal.ads;

public final class vk {
}
