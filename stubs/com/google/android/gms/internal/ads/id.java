// Stand-in for id of the UMP consent SDK, not the library: after a form was shown, would load the next one;
// this host has none.
package com.google.android.gms.internal.ads;

public final class id implements Runnable {
    public id(int kind, Object formManager) {
    }

    @Override
    public void run() {
    }
}
