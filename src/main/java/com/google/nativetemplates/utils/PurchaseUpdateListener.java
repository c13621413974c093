package com.google.nativetemplates.utils;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

// Holds either a native ad to destroy or the subscribe activity that handles purchase updates
public final class PurchaseUpdateListener implements DoneCallback, i3.h_2 {
   /**
    * The owner's type decides which method is valid: onComplete needs a native ad, d needs the
    * subscribe activity.
    */
   public final Object owner;

   public PurchaseUpdateListener(Object owner) {
      this.owner = owner;
   }

   @Override
   public void onComplete() {
      ((m5.b_2) this.owner).a();
   }

   @Override
   public void d(i3.e_2 billingResult, List purchases) {
     RussiaNationalFlagSubscribeActivity activity = (RussiaNationalFlagSubscribeActivity) this.owner;
     // Purchases are only handled when the response code is 0 and a list was given; each is passed
     // on in order.
     if (billingResult.a_4 == 0 && purchases != null) {
       Iterator iterator = purchases.iterator();

       while(iterator.hasNext()) {
         Purchase purchase = (Purchase)iterator.next();
        activity.handlePurchase(purchase);
       }
     }
   }
}
