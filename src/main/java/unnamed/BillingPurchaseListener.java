package unnamed;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class with two roles, picked by mode. Mode 1 holds a Component and a Version for toString.
 * Mode 0 is the purchase listener built from an activity and callbacks. Fields are typed Object,
 * so each mode casts them back.
 */
public final class BillingPurchaseListener implements PurchasesUpdatedListener {
    public final int mode;

    public final Object context;

    public final Object listener;

    public final Object onError;

    public final Object onPurchase;

    public final Object onDisconnect;
    public int retryCount;
    public Object billingClient;
    public static Purchase lastPurchase;
    public static ProductCatalog cachedInstance;

    public BillingPurchaseListener(Component context, Version listener, String[] onError, String[] onPurchase, String[] onDisconnect, String billingClient, int retryCount) {
        this.mode = 1;
        context.getClass();
        this.context = context;
        this.listener = listener;
        this.onError = onError;
        this.onPurchase = onPurchase;
        this.onDisconnect = onDisconnect;
        this.billingClient = billingClient;
        this.retryCount = retryCount;
    }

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
        // A null billingResult throws NullPointerException here.
        billingResult.getClass();

        int responseCode = billingResult.responseCode;
        // Only code 0 processes purchases; a null list on that path is ignored.
        if (responseCode == 0) {
            if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // A missing purchaseState counts as 1. State 4 is skipped entirely: it is
                    // neither acknowledged nor reported.
                    int purchaseState = purchase.json.optInt("purchaseState", 1);

                    if (purchaseState != 4) {

                        // A missing "acknowledged" flag counts as acknowledged, so the purchase
                        // goes straight to onPurchase.
                        if (!purchase.json.optBoolean("acknowledged", true)) {
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken != null) {

                                AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                                acknowledgePurchaseParams.token = purchaseToken;

                                // Acknowledgement is asynchronous; onPurchase is not called here
                                // for this purchase.
                                getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, new DispatchAdapter(purchase, 1, this));
                            } else {
                                Errors.error("Purchase token must be set");
                                // A missing token stops processing of every remaining purchase in
                                // this batch.
                                break;
                            }
                        } else {
                            // lastPurchase is static, so all instances share it; it holds the
                            // purchase reported most recently.
                            lastPurchase = purchase;
                            ((Function1) onPurchase).invoke(purchase);
                        }

                    }
                }
            }
        } else if (responseCode == 1) {

            ((Function1) onError).invoke("Purchase canceled by user");
        } else {
            ((Function1) onError).invoke("Purchase failed: " + billingResult.debugMessage);
        }
    }


    /**
     * Only valid in mode 0, where context is a BaseActivity. Must run before any call to
     * getBillingClient, because it assigns the client and then starts the connection.
     */
    public void initBillingClient() {
        BaseActivity activity = (BaseActivity) context;
        BillingClientBuilder builder = new BillingClientBuilder(activity);
        builder.config = new NoSource(6);
        builder.listener = this;
        if (builder.listener == null) {
            Errors.error("Please provide a valid listener for purchases updates.");
        } else if (builder.config == null) {
            Errors.error("Pending purchases for one-time products must be supported.");
        } else {
            ((NoSource) builder.config).getClass();
            BillingClient billingClient;
            BillingPurchaseListener purchaseListener = (BillingPurchaseListener) builder.listener;
            NoSource config = (NoSource) builder.config;

            if (purchaseListener != null) {
                BillingPurchaseListener updatesListener = (BillingPurchaseListener) builder.listener;
                // Subscription support picks the client class; both get the same config, activity
                // and listener.
                if (builder.supportsSubscriptions()) {
                    billingClient = new SubscriptionBillingClient(config, activity, updatesListener, builder);
                } else {
                    billingClient = new BillingClient(config, activity, updatesListener, builder);
                }
            } else if (builder.supportsSubscriptions()) {
                billingClient = new SubscriptionBillingClient(config, activity, builder);
            } else {
                billingClient = new BillingClient(config, activity, builder);
            }

            this.billingClient = billingClient;
            getBillingClient().startConnection(new TaskHost(3, this));
        }

    }

    /**
     * Throws until initBillingClient has assigned a client.
     */
    public BillingClient getBillingClient() {
        BillingClient billingClient = (BillingClient) this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitialized("billingClient");
            throw null;
        }
        return billingClient;
    }


    public void queryPurchasesAsync(boolean b) {
        BillingClient billingClient = getBillingClient();

        PurchaseQueryCallback callback = new PurchaseQueryCallback(this, b);

        // A null from execute means the query never started. The callback then still gets one
        // answer: the client's error result and an empty list.
        if (BillingClient.execute(new BillingRequest(2, billingClient, callback, false), 30000L, new TimeoutRunnable(billingClient, 6, callback), billingClient.getExecutorService(), billingClient.getMainHandler()) == null) {
            BillingResult billingResult = billingClient.getErrorResult();
            billingClient.logFailure(25, 9, billingResult);

            callback.onResult(billingResult, EmptyLists.EMPTY);
        }
    }

    @Override
    public String toString() {
        // Only mode 1 has its own form, e.g. "<component> version=<version>".
        switch (mode) {
            case 1:
                return ((Component) this.context) + " version=" + ((Version) this.listener);
            default:
                return super.toString();
        }
    }

}
