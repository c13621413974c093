// Stand-in for UserMessagingPlatform (m6.u) of the UMP consent SDK, not the library: b is the consent
// information, c the form manager, one of each per process.
package m6;

import android.content.Context;

public final class u {
    private static u instance;
    private final e1_2 consentInformation;
    private final n_2 formManager = new n_2();

    private u(Context context) {
        consentInformation = new e1_2(context.getApplicationContext());
    }

    public static synchronized u a(Context context) {
        if (instance == null) instance = new u(context);
        return instance;
    }

    public e1_2 b() {
        return consentInformation;
    }

    public n_2 c() {
        return formManager;
    }
}
