package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Answer to a purchase query: the first purchased subscription becomes the active purchase (null
 * when there is none). A reporting query (restore, re-check) hands it to onPurchase, or runs the
 * no-purchase callback (onDisconnect) when there is none; the first query of the purchase screen
 * hands it to the listener. A failed re-check is an error instead.
 */
public final class PurchaseQueryCallback implements PurchasesResponseListener {
    public final BillingPurchaseListener billing;
    public final boolean report;

    public PurchaseQueryCallback(BillingPurchaseListener billing, boolean report) {
        this.billing = billing;
        this.report = report;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0 && billing instanceof PurchaseStateHolder && ((PurchaseStateHolder) billing).checking) {
            ((Function1) billing.onError).invoke("Purchase query failed: " + result.getDebugMessage());
            return;
        }
        Purchase found = null;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                found = purchase;
                break;
            }
        }
        PurchaseStateHolder.activePurchase = found;
        if (!report) {
            ((Function1) billing.listener).invoke(found);
        } else if (found != null) {
            ((Function1) billing.onPurchase).invoke(found);
        } else {
            ((Function0) billing.onDisconnect).invoke();
        }
    }
}
