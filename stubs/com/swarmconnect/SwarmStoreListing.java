// Stand-in for the Swarm SDK's store: no purchase is ever paid here, so every one fails.
package com.swarmconnect;

import android.content.Context;

public class SwarmStoreListing {
    public static final int REASON_UNPAID = 1;

    public interface ItemPurchaseCB {
        void purchaseSuccess();

        void purchaseFailed(int reason);
    }

    public static void purchase(Context context, int itemId) {
        purchase(context, itemId, null);
    }

    public static void purchase(Context context, int itemId, ItemPurchaseCB callback) {
        if (callback != null)
            callback.purchaseFailed(REASON_UNPAID);
    }
}
