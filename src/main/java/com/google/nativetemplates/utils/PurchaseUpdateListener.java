package com.google.nativetemplates.utils;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

// Holds either a native ad to destroy or the subscribe activity that handles purchase updates
public final class PurchaseUpdateListener implements DoneCallback, app.ads.billing.PurchasesUpdateListener {
   /**
    * The owner's type decides which method is valid: onDone needs a native ad, onPurchasesUpdated
    * needs the subscribe activity.
    */
   public final Object owner;

   public PurchaseUpdateListener(Object owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {
      ((m5.b_2) this.owner).a();
   }

   @Override
   public void onPurchasesUpdated(app.ads.billing.BillingResult billingResult, List purchases) {
     RussiaNationalFlagSubscribeActivity activity = (RussiaNationalFlagSubscribeActivity) this.owner;
     // Purchases are only handled when the response code is 0 and a list was given; each is passed
     // on in order.
     if (billingResult.responseCode == 0 && purchases != null) {
       Iterator iterator = purchases.iterator();

       while(iterator.hasNext()) {
         Purchase purchase = (Purchase)iterator.next();
        activity.handlePurchase(purchase);
       }
     }
   }
}
