/*
 * Sets up the purchase screen on create: a BillingClientWrapper is built and connected at once,
 * and each of the buy, restore and close buttons gets a listener holding this activity. Those
 * listeners and the billing callbacks reach the screen through its public fields. handlePurchase
 * turns a completed purchase into the ad-removed preference, and reconnect lets a retry such as
 * SubscribeCallback start the connection again.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.google.nativetemplates.utils.PurchaseUpdateListener;

import java.util.ArrayList;

import app.ads.billing.BillingClientWrapper;
import app.ads.billing.ProductDetails;
import app.dialog.AppPreferences;
import app.listeners.BillingSetupListener;
import app.listeners.MenuOrSubscribeListener;
import app.listeners.SubscribeOrSelectClickListener;
import app.listeners.SubscribePurchaseListener;
import databinding.SubscribeBinding;

/**
 * The remove-ads purchase screen: shows the price of the one-time product "all_features", buys it,
 * restores an earlier purchase, and closes.
 */
public final class RussiaNationalFlagSubscribeActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; null before.
     */
    public RussiaNationalFlagSubscribeActivity context;
    public BillingClientWrapper billingClient;
    public SubscribeBinding binding;
    public final ArrayList<ProductDetails> productDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        billingClient = new BillingClientWrapper(true, this, new PurchaseUpdateListener(this));
        billingClient.startConnection(new BillingSetupListener(this));
        binding.btnBuy.setOnClickListener(new SubscribePurchaseListener(this, 1));
        binding.btnRestore.setOnClickListener(new MenuOrSubscribeListener(this, 1));
        binding.btnClose.setOnClickListener(new SubscribeOrSelectClickListener(this, 1));
    }

    /**
     * Static so any listener can show a message with only a view to anchor it.
     */
    public static void showMessage(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Builds a wrapper only when none exists, then always starts a new connection with a fresh
     * setup listener.
     */
    public void reconnect() {
        if (billingClient == null) {
            billingClient = new BillingClientWrapper(true, this, new PurchaseUpdateListener(this));
        }
        billingClient.startConnection(new BillingSetupListener(this));
    }

    /** A purchase billing reports as made removes the ads and unlocks the pro faces and shortcuts. */
    public void handlePurchase(Purchase purchase) {
        // Any other state, such as pending, changes nothing and shows no message.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Writes through a new AppPreferences, since this screen keeps no preferences object
            // of its own.
            new AppPreferences(this).setAdRemoved(true);
            showMessage(binding.rootView, "Ads removed");
        }
    }

    /** Retries the connection when Play services ask for it. */
    public static final class SubscribeCallback implements Runnable {
        public final RussiaNationalFlagSubscribeActivity activity;

        public SubscribeCallback(RussiaNationalFlagSubscribeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.reconnect();
        }
    }
}
