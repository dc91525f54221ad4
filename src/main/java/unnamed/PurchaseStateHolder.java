/*
 * Re-checks the user's subscription with Play Billing: connects the billing client, queries the
 * subscriptions and hands the active purchase (or the lack of one) to the callbacks.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseStateHolder implements BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * The purchased subscription found by the last check, or null.
     */
    public static volatile Purchase activePurchase;
    public final Activity activity;
    public final Function1 onStatus;
    public final Function0 onNoPurchase;
    public final Function1 onError;
    public final Function1 onPurchase;
    public final BillingClient client;

    public PurchaseStateHolder(Activity activity, Function1 onStatus, Function0 onNoPurchase, Function1 onError, Function1 onPurchase) {
        this.activity = activity;
        this.onStatus = onStatus;
        this.onNoPurchase = onNoPurchase;
        this.onError = onError;
        this.onPurchase = onPurchase;
        this.client = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    }

    public final BillingClient getClient() {
        return client;
    }

    public final void startCheck() {
        client.startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        onStatus.invoke(result);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            onError.invoke(result.getDebugMessage());
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        client.queryPurchasesAsync(params, (queryResult, purchases) -> {
            if (queryResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                onError.invoke(queryResult.getDebugMessage());
                return;
            }
            deliver(purchases);
        });
    }

    @Override
    public final void onBillingServiceDisconnected() {
        onError.invoke("Billing service disconnected");
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            deliver(purchases);
        }
    }

    /**
     * Only a purchase in the PURCHASED state counts; pending ones are not active yet.
     */
    private void deliver(List<Purchase> purchases) {
        Purchase purchased = null;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchased = purchase;
                break;
            }
        }
        activePurchase = purchased;
        if (purchased != null) {
            onPurchase.invoke(purchased);
        } else {
            onNoPurchase.invoke();
        }
    }
}
