package com.thegame.sdk.billing;

// Stand-in for the store's billing service: no store is reached, so every purchase answers unpaid; only a test's own call sets it paid.
public class BillingService {
    public interface PurchaseListener {
        void onPurchased(String sku);

        void onFailed(String sku);
    }

    private static boolean paid;

    /** For tests only: makes the next purchases paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void purchase(String sku, PurchaseListener listener) {
        if (paid) {
            listener.onPurchased(sku);
        } else {
            listener.onFailed(sku);
        }
    }
}
