// Stand-in for Google Play Billing (the API that the app is written against is no longer served).
// Its store answers as for an account that has not paid: the connection and the purchase query
// succeed with no purchases, and a purchase flow ends with nothing bought. Only test code sets
// paid, and then the account holds an acknowledged subscription and a purchase flow buys one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static boolean paid = false;
    private static final Map<String, Purchase> issued = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Drops the answers still on their way: an ended client calls none of its listeners. */
    public void endConnection() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = paid ? Collections.singletonList(new Purchase("owned-" + skuType, true)) : Collections.emptyList();
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paid) {
            Purchase purchase = new Purchase("token-" + (issued.size() + 1), false);
            issued.put(purchase.getPurchaseToken(), purchase);
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = issued.get(params.getPurchaseToken());
        int code = purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }
}
