// Stand-in for ProxyBillingActivity of Play Billing, not the library: the purchase screen; this host never
// reaches it, since a purchase attempt answers "not purchased".
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
