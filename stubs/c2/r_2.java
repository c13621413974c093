// Stand-in for c2.r_2 of the UMP consent SDK, not the library: a retried update ended; retrying may start again.
package c2;

import m6.e1_2;

public final class r_2 implements e1_2.OnConsentInfoUpdateSuccessListener {
    public final e1_2 info;

    public r_2(int kind, e1_2 info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (info.e) {
            info.g = false;
        }
    }
}
