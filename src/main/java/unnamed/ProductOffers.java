package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import android.util.Pair;

/**
 * Reads the subscription's offers: each base plan bills monthly (P1M) or yearly (P1Y); a trial
 * offer starts with a free pricing phase. Trial offers come as (trial days, price text), with
 * (0, null) when the plan has none.
 */
public final class ProductOffers {
    private ProductOffers() {
    }

    public static Pair<Integer, String> getMonthlyTrialOffer(ProductDetails details) {
        return trialOffer(details, "P1M");
    }

    public static Pair<Integer, String> getYearlyTrialOffer(ProductDetails details) {
        return trialOffer(details, "P1Y");
    }

    public static String getMonthlyBaseOffer(ProductDetails details) {
        ProductDetails.SubscriptionOfferDetails offer = offer(details, "P1M", false);
        return offer != null ? recurring(offer).getFormattedPrice() : null;
    }

    public static String getYearlyBaseOffer(ProductDetails details) {
        ProductDetails.SubscriptionOfferDetails offer = offer(details, "P1Y", false);
        return offer != null ? recurring(offer).getFormattedPrice() : null;
    }

    /** The token of the plan's trial offer, else of its base plan; null when the plan is not offered. */
    public static String getOfferToken(ProductDetails details, String period) {
        ProductDetails.SubscriptionOfferDetails offer = offer(details, period, true);
        if (offer == null) {
            offer = offer(details, period, false);
        }
        return offer != null ? offer.getOfferToken() : null;
    }

    private static Pair<Integer, String> trialOffer(ProductDetails details, String period) {
        ProductDetails.SubscriptionOfferDetails offer = offer(details, period, true);
        if (offer == null) {
            return new Pair<>(0, null);
        }
        ProductDetails.PricingPhase free = offer.getPricingPhases().getPricingPhaseList().get(0);
        return new Pair<>(days(free.getBillingPeriod()) * Math.max(1, free.getBillingCycleCount()), recurring(offer).getFormattedPrice());
    }

    private static ProductDetails.SubscriptionOfferDetails offer(ProductDetails details, String period, boolean trial) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            boolean free = phases.size() > 1 && phases.get(0).getPriceAmountMicros() == 0;
            if (period.equals(recurring(offer).getBillingPeriod()) && free == trial && (trial || offer.getOfferId() == null)) {
                return offer;
            }
        }
        return null;
    }

    private static ProductDetails.PricingPhase recurring(ProductDetails.SubscriptionOfferDetails offer) {
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        return phases.get(phases.size() - 1);
    }

    /** Days in an ISO 8601 period such as P3D, P1W, P1M or P1Y. */
    private static int days(String period) {
        int count = Integer.parseInt(period.substring(1, period.length() - 1));
        switch (period.charAt(period.length() - 1)) {
            case 'W':
                return count * 7;
            case 'M':
                return count * 30;
            case 'Y':
                return count * 365;
            default:
                return count;
        }
    }
}
