/*
 * Handles Play Billing purchase results in mode 0. The caller must call initBillingClient first;
 * it builds a BillingClient with this object as both purchases listener and connection listener.
 * Each reported purchase is then acknowledged if needed and passed to the onPurchase callback, and
 * every failure message goes to onError. queryPurchasesAsync asks the same client for
 * subscriptions. The static lastPurchase is shared by all instances.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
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
import kotlin.jvm.internal.Intrinsics;

/**
 * One class with two roles, picked by mode. Mode 1 holds a Component and a Version for toString.
 * Mode 0 is the purchase listener built from an activity and callbacks; PurchaseStateHolder extends
 * it and is also the client's connection listener. Fields are typed Object, so each mode casts them
 * back.
 */
public abstract class BillingPurchaseListener implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * 0 or 1, fixed by whichever constructor ran; toString and the casts below rely on it.
     */
    public final int mode;

    /**
     * A BaseActivity in mode 0; in mode 1 the first part of toString.
     */
    public final Object context;

    /**
     * In mode 1 the value printed after " version=".
     */
    public final Object listener;

    /**
     * In mode 0 a Function1 that receives an error message string; in mode 1 a String array.
     */
    public final Object onError;

    public final Object onPurchase;

    public final Object onDisconnect;
    public int retryCount;
    /**
     * Null in mode 0 until initBillingClient runs; the mode-1 constructor stores a String here, so
     * getBillingClient only works in mode 0.
     */
    public Object billingClient;
    /**
     * Static, so it holds the most recent purchase passed to onPurchase across all instances.
     */
    public static Purchase lastPurchase;

    public BillingPurchaseListener(Object context, Object listener, String[] onError, String[] onPurchase, String[] onDisconnect, String billingClient, int retryCount) {
        this.mode = 1;
        // Throws NullPointerException at once if context is null.
        context.getClass();
        this.context = context;
        this.listener = listener;
        this.onError = onError;
        this.onPurchase = onPurchase;
        this.onDisconnect = onDisconnect;
        this.billingClient = billingClient;
        this.retryCount = retryCount;
    }

    /**
     * Leaves billingClient null and retryCount 0.
     */
    public BillingPurchaseListener(BaseActivity context, Function1 listener, Function0 onDisconnect, Function1 onError, Function1 onPurchase) {
        this.mode = 0;
        this.context = context;
        this.listener = listener;
        this.onDisconnect = onDisconnect;
        this.onError = onError;
        this.onPurchase = onPurchase;
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        billingResult.getClass();

        int responseCode = billingResult.getResponseCode();
        // Response code 0 is OK and 1 is USER_CANCELED in the billing library; any other code is
        // reported with its debug message.
        if (responseCode == 0) {
            // An OK result with a null list does nothing.
            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // A pending purchase (stored state 4) is skipped entirely: it is neither
                    // acknowledged nor reported.
                    int purchaseState = purchase.getPurchaseState();

                    if (purchaseState != Purchase.PurchaseState.PENDING) {

                        if (!purchase.isAcknowledged()) {
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken != null) {

                                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                                // Acknowledgement is asynchronous; onPurchase is called for this
                                // purchase once it is acknowledged.
                                getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, result -> {
                                    if (result.getResponseCode() == 0) {
                                        // Runs later, inside the acknowledge callback, so
                                        // onPurchase for this purchase may come after purchases
                                        // that appear later in the list.
                                        lastPurchase = purchase;
                                        ((Function1) onPurchase).invoke(purchase);
                                    } else {
                                        ((Function1) onError).invoke("Error acknowledging purchase: " + result.getDebugMessage());
                                    }
                                });
                            } else {
                                ((Function1) onError).invoke("Purchase token must be set");
                                // This ends the whole loop. In a list [A, B], if A has no token, B
                                // is never acknowledged or reported.
                                break;
                            }
                        } else {
                            // Purchases that were already acknowledged are reported right away,
                            // with no call to the billing client.
                            lastPurchase = purchase;
                            ((Function1) onPurchase).invoke(purchase);
                        }

                    }
                }
            }
        } else if (responseCode == 1) {

            ((Function1) onError).invoke("Purchase canceled by user");
        } else {
            ((Function1) onError).invoke("Purchase failed: " + billingResult.getDebugMessage());
        }
    }


    /**
     * Valid only in mode 0, because context is cast to BaseActivity. Connection results go to this
     * object as the BillingClientStateListener.
     */
    public void initBillingClient() {
        BaseActivity activity = (BaseActivity) context;
        // Pending purchases of one-time products must be supported by every client.
        this.billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        getBillingClient().startConnection(this);
    }

    /**
     * Throws UninitializedPropertyAccessException while billingClient is null; the throw null that
     * follows is never reached.
     */
    public BillingClient getBillingClient() {
        BillingClient billingClient = (BillingClient) this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        return billingClient;
    }


    /**
     * Only subscription purchases are queried. The results and b go to PurchaseQueryCallback
     * together with this listener.
     */
    public void queryPurchasesAsync(boolean b) {
        BillingClient billingClient = getBillingClient();

        PurchaseQueryCallback callback = new PurchaseQueryCallback(this, b);

        // A client that is not connected still answers once: its error result and an empty list.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), callback);
    }

    @Override
    public String toString() {
        // In mode 1, a component c and a version v give "c version=v".
        switch (mode) {
            case 1:
                return this.context + " version=" + this.listener;
            default:
                return super.toString();
        }
    }

}
