// Stand-in for i.a of the UMP consent SDK, not the library: a retried update failed; retrying may start again.
package i;

import m6.e1_2;

public final class a implements e1_2.OnConsentInfoUpdateFailureListener {
    public final e1_2 info;

    public a(int kind, e1_2 info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(n8.f_2 formError) {
        synchronized (info.e) {
            info.g = false;
        }
    }
}
