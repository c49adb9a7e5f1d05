/*
 * Sells a weekly subscription through Google Play Billing. onCreate builds the billing client with
 * this activity as its purchase listener and opens the connection, and the weekly button looks up
 * the subscription and launches Play's purchase flow. Play reports the outcome to
 * onPurchasesUpdated, which acknowledges what still needs it and calls grantPremium once a
 * purchase is acknowledged.
 */
package com.fenririx.background.video.recorder.hiddencamera.App_Purchase;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.fenririx.background.video.recorder.hiddencamera.Home_Activity;
import com.fenririx.background.video.recorder.hiddencamera.R;

import java.util.Collections;
import java.util.List;

/**
 * The premium screen. A purchase counts only once it is acknowledged, as Home_Activity checks on
 * resume; then the status is stored and the screen returns RESULT_OK.
 */
public class Vip extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Product id of the subscription; subscribe asks Play for exactly this one id.
     */
    private static final String WEEKLY_SUBSCRIPTION = "weekly_subscription";
    private BillingClient billingClient;
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium100);
        sharedPref = new SharedPref(this);

        // This activity receives every purchase result through onPurchasesUpdated, and
        // enablePendingPurchases lets the client accept purchases that complete later.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        findViewById(R.id.weekly).setOnClickListener(v -> subscribe());

        // Goes back to the Home_Activity that is already open, if any, instead of stacking another.
        findViewById(R.id.close).setOnClickListener(v -> {
            Intent intent = new Intent(this, Home_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });

        findViewById(R.id.terms).setOnClickListener(v -> startActivity(new Intent(this, Terms_Premium.class)));
    }

    private void subscribe() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(WEEKLY_SUBSCRIPTION))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // The lookup answers asynchronously. The flow is launched only when Play returns OK and at
        // least one product, so an unknown id or a failed query leaves the screen as it is, with
        // no message.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                // Only the first returned product is sold; with the single id requested, that is
                // the weekly subscription.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                billingClient.launchBillingFlow(this, flowParams);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, ends here without touching the stored
        // status.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // An already acknowledged purchase is granted at once. Otherwise the token is
            // acknowledged first, and premium is granted only when Play answers OK.
            if (purchase.isAcknowledged()) {
                grantPremium();
            } else {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, result -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        grantPremium();
                    }
                });
            }
        }
    }

    /**
     * Stores the status so Home_Activity and later launches see it, sets RESULT_OK for the screen
     * that started this one, then closes. setResult must come before finish for the result to be
     * delivered.
     */
    private void grantPremium() {
        sharedPref.setPremium(true);
        setResult(RESULT_OK);
        finish();
    }
}
