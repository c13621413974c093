/*
 * Runs two actions chosen by an index. Index 0 opens the subscribe screen from the
 * select-background screen, and any other index starts buying the first product loaded on the
 * subscribe screen. On the purchase path, an availability check must first pass. The code then
 * builds and validates the billing flow parameters, reuses or creates the screen's billing client,
 * and checks readiness and feature support in a fixed order. It packs the request into a bundle
 * and runs a purchase task with a 5000 ms limit. It then either opens the proxy billing activity
 * with the returned buy intent or posts a BillingResult through the client's handler, while an
 * empty product list makes the screen reconnect instead.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.billing.BillingClientWrapper;
import app.ads.billing.BillingFlowParams;
import app.ads.billing.BillingResult;
import app.ads.billing.BillingResultRunnable;
import app.ads.billing.BillingResults;
import app.ads.billing.ConsumePurchaseTask;
import app.ads.billing.ProductDetails;
import app.ads.billing.ServiceCallTask;
import billingsupport.BillingLogger;
import billingsupport.ImmutableList;
import androidx.appcompat.app.AppCompatActivity;
import playservices.PlayServicesChecker;
import kotlin.jvm.internal.Intrinsics;

import lorretra.russianprideonwatch.russiavistorywatchface.R;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSelectWatchBGActivity;
import lorretra.russianprideonwatch.russiavistorywatchface.activity.RussiaNationalFlagSubscribeActivity;

/**
 * Apart from its two final fields the listener keeps no state. On the purchase path it reads the
 * subscribe screen's productDetailsList and context, and may set its billingClient.
 */
public final class SubscribePurchaseListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be the select-background screen for index 0 and the subscribe screen for any other
     * index, since onClick casts it without checking.
     */
    public final AppCompatActivity host;

    public SubscribePurchaseListener(AppCompatActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                RussiaNationalFlagSelectWatchBGActivity selectScreen = (RussiaNationalFlagSelectWatchBGActivity) host;
                Intrinsics.checkNotNullParameter(selectScreen, "this$0");
                // An explicit intent with no extras or flags, so the subscribe screen starts with
                // nothing passed from this screen.
                Intent intent = new Intent(selectScreen, RussiaNationalFlagSubscribeActivity.class);
                selectScreen.startActivity(intent);
                break;
            default:
                RussiaNationalFlagSubscribeActivity subscribeScreen = (RussiaNationalFlagSubscribeActivity) host;
                Intrinsics.checkNotNullParameter(subscribeScreen, "this$0");
                // The purchase path goes on only when the check returns true. On false this click
                // does nothing more here, and the checker receives the screen's SubscribeCallback
                // and the AlertDialogTheme style.
                if (PlayServicesChecker.checkAvailability(subscribeScreen,
                        new RussiaNationalFlagSubscribeActivity.SubscribeCallback(subscribeScreen), R.style.AlertDialogTheme)) {
                    ArrayList<ProductDetails> productDetailsList = subscribeScreen.productDetailsList;
                    // Only the first loaded product is bought. With none loaded, the else branch
                    // reconnects instead.
                    if (productDetailsList.size() > 0) {
                        // Parameters for the first product
                        BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];
                        BillingFlowParams.ProductDetailsParams.Builder newBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                        ProductDetails productDetails = productDetailsList.get(0);
                        newBuilder.productDetails = productDetails;
                        // The offer token comes from the product's offer when one exists. When the
                        // offer is null, nothing is set here, and the offerToken null check below
                        // decides whether building can go on.
                        if (productDetails.getOffer() != null) {
                            productDetails.getOffer().getClass();
                            newBuilder.offerToken = productDetails.getOffer().offerToken;
                        }
                        // A product and an offer token are both required. A missing one ends the
                        // click with a NullPointerException before any billing call is made.
                        if (newBuilder.productDetails == null) {
                            throw new NullPointerException(
                                    "ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        if (newBuilder.offerToken == null) {
                            throw new NullPointerException(
                                    "offerToken is required for constructing ProductDetailsParams.");
                        }
                        paramsArray[0] = new BillingFlowParams.ProductDetailsParams(newBuilder);
                        // The one-element array passes through an immutable copy and then a
                        // mutable ArrayList, which the checks below index into.
                        ImmutableList paramsList = ImmutableList.copyOf(Arrays.asList(paramsArray));
                        ArrayList paramsCopy = new ArrayList<>(paramsList);
                        boolean hasProducts = !paramsCopy.isEmpty();
                        if (!hasProducts) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        // The first entry is the reference for the product-type and package-name
                        // checks that follow.
                        BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) paramsCopy.get(0);
                        // Every entry must be non-null. Each entry after the first must share the
                        // first product's type unless its own type is play_pass_subs: for example,
                        // a subs product followed by an inapp one throws IllegalArgumentException.
                        // With the single product built here, only the null check applies.
                        for (int position = 0; position < paramsCopy.size(); position++) {
                            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) paramsCopy.get(position);
                            if (params == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            if (position != 0) {
                                ProductDetails details = params.productDetails;
                                if (!details.productType.equals(firstParams.productDetails.productType)
                                        && !details.productType.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                        }
                        String packageName = firstParams.productDetails.productJson.optString("packageName");
                        // Package names must match the first product's unless either side is
                        // play_pass_subs. optString returns an empty string for a missing key, so
                        // products that all lack packageName compare equal.
                        for (BillingFlowParams.ProductDetailsParams otherParams : (ArrayList<BillingFlowParams.ProductDetailsParams>) paramsCopy) {
                            if (!firstParams.productDetails.productType.equals("play_pass_subs")
                                    && !otherParams.productDetails.productType.equals("play_pass_subs")
                                    && !packageName.equals(otherParams.productDetails.productJson.optString("packageName"))) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        BillingFlowParams flowParams = new BillingFlowParams();
                        // True when the first product's JSON carries a non-empty packageName. This
                        // flag feeds the extra-params support check below.
                        flowParams.packageNameRequired = hasProducts && !((BillingFlowParams.ProductDetailsParams) paramsCopy.get(0)).productDetails.productJson.optString("packageName").isEmpty();
                        // The remaining fields take neutral values: no account or profile id,
                        // replacement mode 0, no purchase token to replace, an empty SKU details
                        // list and no personalized offer.
                        flowParams.accountId = null;
                        flowParams.obfuscatedProfileId = null;
                        boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                        if (hasOldPurchase && hasExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                        updateParams.purchaseToken = null;
                        updateParams.replacementMode = 0;
                        flowParams.subscriptionUpdateParams = updateParams;
                        flowParams.skuDetailsList = new ArrayList<>();
                        flowParams.offerPersonalized = false;
                        // The flow parameters get their own immutable copy of the validated list,
                        // which the feature checks and bundle building below read.
                        flowParams.productDetailsParams = ImmutableList.copyOf(paramsCopy);
                        // Reuses the client stored by the restore action when present. Otherwise a
                        // new one is created and stored, and its state is then judged by the
                        // readiness check.
                        if (subscribeScreen.billingClient == null) {
                            NoOpListener purchasesListener = new NoOpListener();
                            subscribeScreen.billingClient = new BillingClientWrapper(true, subscribeScreen, purchasesListener);
                        }
                        BillingClientWrapper billingClient = subscribeScreen.billingClient;
                        Intrinsics.checkNotNull(billingClient);
                        // context is a late-initialized property of the subscribe screen. If it is
                        // unset, the Kotlin check throws before any billing work.
                        Activity activity = subscribeScreen.context;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The handler is read up front because every outcome below, except a
                        // started purchase, is delivered by posting to it.
                        boolean isReady = billingClient.isReady();
                        Handler handler = billingClient.handler;
                        BillingResult result;
                        // A client that is not ready skips all feature checks, and the ERROR
                        // result is posted at the end.
                        if (!isReady) {
                            result = BillingResults.ERROR;
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll(flowParams.skuDetailsList);
                            ImmutableList productDetailsParamsList = flowParams.productDetailsParams;
                            Iterator skuIterator = skuDetailsList.iterator();
                            SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productIterator = productDetailsParamsList.iterator();
                            BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) (productIterator.hasNext() ? productIterator.next() : null);
                            if (firstSku != null) {
                                throw null;
                            }
                            // The first product's id and type identify the purchase for the task.
                            // The type also drives the subscriptions check that comes next.
                            ProductDetails firstDetails = firstProduct.productDetails;
                            String productId = firstDetails.productId;
                            String productType = firstDetails.productType;
                            // Support checks run in a fixed order and the first failure wins. For
                            // example, a subs product on a client lacking both subscription and
                            // extra-params support gets SUBSCRIPTIONS_NOT_SUPPORTED. Each failure
                            // is logged, and its result is posted at the end.
                            if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                            } else if ((flowParams.accountId != null || flowParams.obfuscatedProfileId != null
                                    || flowParams.subscriptionUpdateParams.replacementMode != 0
                                    || flowParams.packageNameRequired || flowParams.offerPersonalized)
                                    && !billingClient.extraParamsSupported) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                            } else if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                            } else if (!productDetailsParamsList.isEmpty() && !billingClient.productDetailsSupported) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                            } else {
                                // Leaving this block posts the result; a started purchase returns instead
                                launch:
                                {
                                    Callable consumePurchaseTask;
                                    // Clients with extra-params support get a ConsumePurchaseTask
                                    // that carries a request bundle and an API version. Other
                                    // clients get a plain ServiceCallTask with only the product id
                                    // and type.
                                    if (billingClient.extraParamsSupported) {
                                        boolean enablePendingPurchases = billingClient.pendingPurchasesSupported;
                                        boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                                        boolean enableAlternativeBilling = billingClient.alternativeBillingSupported;
                                        int logLevel = BillingLogger.logLevel;
                                        // The bundle collects the request options. Each optional
                                        // key is added only when its value is set, so an absent
                                        // key means the option is off.
                                        Bundle bundle = new Bundle();
                                        // The client's playBillingLibraryVersion is the one entry
                                        // added to every bundle.
                                        bundle.putString("playBillingLibraryVersion", billingClient.playBillingLibraryVersion);
                                        int replacementMode = flowParams.subscriptionUpdateParams.replacementMode;
                                        // A replacement mode of 0 is left out of the bundle, and
                                        // the value set above is 0.
                                        if (replacementMode != 0) {
                                            bundle.putInt("prorationMode", replacementMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.accountId)) {
                                            bundle.putString("accountId", flowParams.accountId);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                        }
                                        if (flowParams.offerPersonalized) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.purchaseToken)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.purchaseToken);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are requested only when the client
                                        // both supports them and has them enabled; either flag
                                        // being false leaves the key out.
                                        if (enablePendingPurchases && pendingPurchasesEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (enableAlternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator it = skuDetailsList.iterator();
                                            if (it.hasNext()) {
                                                ((SkuDetails) it.next()).getClass();
                                                throw null;
                                            }
                                            if (!skuTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // A single pass over the products fills parallel
                                            // lists. Every product adds its offer token, non-empty
                                            // details tokens and serialized doc ids are kept, and
                                            // products after the first go into the additional id
                                            // and type lists. For the single product here, the
                                            // offer list gets one entry and the additional lists
                                            // stay empty, so additionalSkus is not put.
                                            ArrayList<String> additionalProductIds = new ArrayList<>(productDetailsParamsList.size() - 1);
                                            ArrayList<String> additionalProductTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            int i = 0;
                                            while (i < productDetailsParamsList.size()) {
                                                BillingFlowParams.ProductDetailsParams itemParams = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(i);
                                                ProductDetails itemDetails = itemParams.productDetails;
                                                // Empty details tokens are skipped, so this list can
                                                // be shorter than the offer-token list, and it is
                                                // put only when non-empty.
                                                if (!itemDetails.skuDetailsToken.isEmpty()) {
                                                    detailsTokens.add(itemDetails.skuDetailsToken);
                                                }
                                                // Unlike the tokens around it, the offer token is
                                                // added for every product, so positions in this list
                                                // match positions in the product list.
                                                offerTokens.add(itemParams.offerToken);
                                                String serializedDocID = itemDetails.serializedDocId;
                                                if (!TextUtils.isEmpty(serializedDocID)) {
                                                    serializedDocIds.add(serializedDocID);
                                                }
                                                // The first product reaches the task separately as
                                                // productId, so only the products after it count as
                                                // additional.
                                                if (i > 0) {
                                                    additionalProductIds.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(i)).productDetails.productId);
                                                    additionalProductTypes.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(i)).productDetails.productType);
                                                }
                                                i++;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalProductIds.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalProductIds);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalProductTypes);
                                            }
                                        }
                                        // The product path always puts the offer-token list. A
                                        // client without offer-id-token support therefore stops
                                        // here, and OFFER_ID_TOKEN_NOT_SUPPORTED is posted after
                                        // the block is left.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerIdTokenSupported) {
                                            result = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                            break launch;
                                        }
                                        if (firstSku != null) {
                                            throw null;
                                        }
                                        ProductDetails selectedDetails = firstProduct.productDetails;
                                        boolean hasSkuPackageName;
                                        // The first product's packageName is copied as
                                        // skuPackageName when non-empty, and the flag records this
                                        // for the API version choice below.
                                        if (!TextUtils.isEmpty(selectedDetails.productJson.optString("packageName"))) {
                                            bundle.putString("skuPackageName", selectedDetails.productJson.optString("packageName"));
                                            hasSkuPackageName = true;
                                        } else {
                                            hasSkuPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // When the launching activity's intent has a non-empty
                                        // PROXY_PACKAGE extra, that package name and its installed
                                        // versionName are added. A package that is not installed
                                        // gives the text package not found, and a null intent is
                                        // only logged.
                                        Intent activityIntent = activity.getIntent();
                                        if (activityIntent == null) {
                                            BillingLogger.warn("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String stringExtra = activityIntent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", stringExtra);
                                            try {
                                                bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The first matching rule sets the version, starting from
                                        // 6. Product-details support with products gives 17;
                                        // otherwise, sku-package-name support with a package name
                                        // gives 15; otherwise, pending-purchase support gives 9.
                                        // Reaching this point already requires product-details
                                        // support and a one-entry list, so 17 is chosen here.
                                        int apiVersion = 6;
                                        if (billingClient.productDetailsSupported && !productDetailsParamsList.isEmpty()) {
                                            apiVersion = 17;
                                        } else if (billingClient.skuPackageNameSupported && hasSkuPackageName) {
                                            apiVersion = 15;
                                        } else if (billingClient.pendingPurchasesSupported) {
                                            apiVersion = 9;
                                        }
                                        consumePurchaseTask = new ConsumePurchaseTask(billingClient, apiVersion, productId, productType, flowParams, bundle);
                                    } else {
                                        consumePurchaseTask = new ServiceCallTask(billingClient, productId, productType);
                                    }
                                    // The task runs through the client with a 5000 ms limit. The
                                    // get call then waits up to the same 5000 ms on the clicking
                                    // thread for the response bundle.
                                    Future future = billingClient.executeAsync(consumePurchaseTask, 5000L, null, handler);
                                    try {
                                        Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = BillingLogger.getResponseCode(responseBundle, "BillingClient");
                                        String debugMessage = BillingLogger.getDebugMessage(responseBundle, "BillingClient");
                                        // A non-zero response code is logged and posted as its own
                                        // BillingResult carrying the service's debug message. The
                                        // method then returns, so the shared post below is not
                                        // reached. If the thread was interrupted, the post is
                                        // skipped, and Thread.interrupted also clears that flag.
                                        if (responseCode != 0) {
                                            BillingLogger.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            BillingResult billingResult = new BillingResult();
                                            billingResult.responseCode = responseCode;
                                            billingResult.debugMessage = debugMessage;
                                            if (Thread.interrupted()) {
                                                return;
                                            }
                                            handler.post(new BillingResultRunnable(billingClient, 0, billingResult));
                                            return;
                                        }
                                        // A zero code means the response bundle holds a BUY_INTENT
                                        // pending intent, which is forwarded to
                                        // ProxyBillingActivity started from the subscribe screen.
                                        // The method then returns without posting any result.
                                        Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                        activity.startActivity(buyIntent);
                                    } catch (TimeoutException | CancellationException e) {
                                        BillingLogger.warnException("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        result = BillingResults.SERVICE_TIMEOUT;
                                        break launch;
                                    } catch (Exception e) {
                                        BillingLogger.warnException("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        result = BillingResults.ERROR;
                                        break launch;
                                    }
                                    BillingResult okResult = BillingResults.OK;
                                    return;
                                }
                            }
                        }
                        // Every result chosen above is posted here in a BillingResultRunnable
                        // through the client's handler, unless the thread was interrupted. This
                        // covers a client that is not ready, the unsupported-feature checks,
                        // timeouts and errors.
                        if (!Thread.interrupted()) {
                            handler.post(new BillingResultRunnable(billingClient, 0, result));
                        }
                    } else {
                        // With no products loaded, the screen is asked to reconnect and a Retrying
                        // toast is shown. No purchase is tried on this click.
                        subscribeScreen.reconnect();
                        Toast.makeText(subscribeScreen, "Retrying...", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
