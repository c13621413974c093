// Stand-in for the billing service (o6.l) of Play Billing, not the library: every purchase attempt answers
// "not purchased" (response code 1, user canceled).
package o6;

import android.os.Bundle;

public final class l {
    public Bundle Q0(int apiVersion, String packageName, String productId, String productType, Bundle extras) {
        // Ignores every argument; always answers code 1, user canceled.
        return notPurchased();
    }

    public Bundle S3(String packageName, String productId, String productType) {
        return notPurchased();
    }

    private static Bundle notPurchased() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "Not purchased");
        return bundle;
    }
}
