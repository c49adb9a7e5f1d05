// Stand-in for Google Play Billing: see BillingClient.
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String purchaseToken, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
