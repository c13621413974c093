// Stand-in for ConsentInformation (m6.e1_2) of the UMP consent SDK, not the library: the consent status is
// kept in the "consent" preferences under "consent_status" (0 unknown, 1 not required,
// 2 required, 3 obtained); there is never a form.
package m6;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public final class e1_2 {
    public final Store a;
    public final k1 b = new k1();
    public final FormHolder c = new FormHolder();
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public n8.e_2 h;

    e1_2(Context context) {
        a = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public int getConsentStatus() {
        return a.b.getInt("consent_status", 0);
    }

    /** Whether the privacy options form is required: 2 when it is, 1 when not. */
    public int a() {
        return getConsentStatus() == 3 ? 2 : 1;
    }

    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }

    public static final class FormHolder {
        public final AtomicReference<Object> c = new AtomicReference<>();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(n8.f_2 formError);
    }
}
