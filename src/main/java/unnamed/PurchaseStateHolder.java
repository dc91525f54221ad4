package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's Play Billing helper; BillingPurchaseListener holds its first part (purchase updates,
 * the client, the purchase query). On connection it loads the subscription's product details and
 * then the active purchase. The statics hold what the purchase screen shows. Callbacks: the
 * listener gets the active purchase (or null) once the purchase screen's state is known;
 * onPurchase gets a new purchase or the one a restore or re-check finds, and the third callback
 * (onDisconnect) runs when such a query finds none; onError gets a message.
 */
public final class PurchaseStateHolder extends BillingPurchaseListener {
    public static final String PRODUCT_ID = "v2_remove_ads";
    public static ProductDetails productDetails;
    public static volatile Purchase activePurchase;
    /** While false the helper no longer reconnects on its own. */
    public boolean active = true;
    /** Set by startCheck: the purchase query reports to onPurchase, and its failure to onError. */
    public boolean checking;

    public PurchaseStateHolder(BaseActivity activity, Function1 listener, Function0 onDisconnect, Function1 onError, Function1 onPurchase) {
        super(activity, listener, onDisconnect, onError, onPurchase);
    }

    public void connect() {
        initBillingClient();
    }

    public BillingClient getClient() {
        return getBillingClient();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The periodic re-check: connects and reports the active purchase to onPurchase, or that there is none. */
    public void startCheck() {
        checking = true;
        connect();
    }

    public void restore() {
        queryPurchasesAsync(true);
    }

    /** Starts the store's purchase flow for plan 0 (monthly) or 1 (yearly). */
    public void launchPurchase(int plan) {
        ProductDetails details = productDetails;
        String offerToken = details != null ? ProductOffers.getOfferToken(details, plan == 1 ? "P1Y" : "P1M") : null;
        if (offerToken == null) {
            ((Function1) onError).invoke("Purchase failed: the plan is not available.");
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build())).build();
        getBillingClient().launchBillingFlow((Activity) context, params);
    }

    /** Only response code 0 counts as a successful setup; any other code goes to onError. */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == 0) {
            retryCount = 0;
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT_ID).setProductType(BillingClient.ProductType.SUBS).build())).build();
            getBillingClient().queryProductDetailsAsync(params, this::onProductDetails);
            return;
        }
        ((Function1) onError).invoke("Billing setup failed: " + result.getDebugMessage());
        if (!checking) {
            // Nothing could be loaded: the screen shows no plan bought.
            ((Function1) listener).invoke(null);
        }
    }

    /** Reconnects up to three times, after 1 s, 2 s and 3 s; a fourth disconnect is reported. */
    @Override
    public void onBillingServiceDisconnected() {
        if (active && retryCount < 3) {
            retryCount++;
            new Handler(Looper.getMainLooper()).postDelayed(() -> getBillingClient().startConnection(this), retryCount * 1000L);
            return;
        }
        ((Function1) onError).invoke("Billing service disconnected.");
    }

    private void onProductDetails(BillingResult result, List<ProductDetails> details) {
        if (!details.isEmpty()) {
            productDetails = details.get(0);
        }
        queryPurchasesAsync(checking);
    }
}
