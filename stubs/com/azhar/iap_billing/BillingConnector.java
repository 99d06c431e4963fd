/*
 * Stand-in for the com.azhar.iap_billing library (Google Play Billing wrapper), which no registry
 * serves and which is not rebuilt here. It connects, lists the products it is given, reports that
 * nothing was bought, and never completes a purchase: the app stays unpaid. Answers are posted to
 * the main looper, as the real billing client answers asynchronously.
 */
package com.azhar.iap_billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> nonConsumableIds = new ArrayList<>();
    private BillingEventListener listener;
    private boolean connected;

    public BillingConnector(Context context) {
    }

    public BillingConnector setNonConsumableIds(List<String> ids) {
        nonConsumableIds.clear();
        nonConsumableIds.addAll(ids);
        return this;
    }

    public BillingConnector setBillingEventListener(BillingEventListener billingEventListener) {
        listener = billingEventListener;
        return this;
    }

    public void connect() {
        connected = true;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            List<ProductInfo> products = new ArrayList<>();
            for (String id : nonConsumableIds) {
                products.add(new ProductInfo(id));
            }
            listener.onProductsFetched(products);
            listener.onPurchasedProductsFetched(ProductType.INAPP, Collections.<PurchaseInfo>emptyList());
        });
    }

    public void purchase(Activity activity, String productId) {
        handler.post(() -> {
            if (listener != null) {
                listener.onBillingError(this, connected ? "purchase not completed: " + productId
                        : "billing client not ready");
            }
        });
    }

    public void release() {
        connected = false;
        listener = null;
    }
}
