/*
 * Connects to store billing through the iap_billing BillingConnector, with remove_ads as the only
 * non-consumable product. Product details go straight to the screen's listener; purchase lists,
 * both those fetched from the store and new ones, first pass through store(), which sets buy
 * choice 1 when remove_ads is among them. One connector exists at a time, held in a static field.
 */
package com.mimelix.preschoolworksheets.alphabets.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.azhar.iap_billing.BillingConnector;
import com.azhar.iap_billing.BillingEventListener;
import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;

import java.util.Collections;
import java.util.List;

/**
 * The connection to the store's billing. A bought ad removal is stored (buy choice 1) before
 * the listener hears of it, since the screens read the stored state.
 */
public class IapBillingManager {
    private static final String TAG = "IapBillingManager";
    public static BillingConnector billingConnector;
    private static IapBillingManager instance;

    public static IapBillingManager getInstance() {
        if (instance == null) {
            instance = new IapBillingManager();
        }
        return instance;
    }

    public void connectWithBillingConnector(Activity activity, BillingListener listener) {
        // The application context keeps the static connector from holding the activity after it
        // closes.
        Context context = activity.getApplicationContext();
        // An earlier connection is released first, so each call leaves one live connector.
        destroyConnector();
        billingConnector = new BillingConnector(context)
                .setNonConsumableIds(Collections.singletonList(BillingConstants.ITEM_SKU_ADREMOVAL))
                .setBillingEventListener(new BillingEventListener() {
                    @Override
                    public void onProductsFetched(List<ProductInfo> productDetails) {
                        listener.onGettingProductDetails(productDetails);
                    }

                    @Override
                    public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {
                        store(context, purchases);
                        listener.onPurchasedProducts(productType, purchases);
                    }

                    @Override
                    public void onProductsPurchased(List<PurchaseInfo> purchases) {
                        store(context, purchases);
                        listener.onProductsPurchased(purchases);
                    }

                    @Override
                    public void onBillingError(BillingConnector connector, String error) {
                        // Errors are only logged; the listener hears nothing of them.
                        Log.w(TAG, "billing: " + error);
                    }
                });
        billingConnector.connect();
    }

    /**
     * Only ever sets 1: a list without remove_ads leaves the stored choice as it was. E.g. a list
     * holding remove_ads stores 1, after which MyAdmob.createAd reports OnFailed instead of
     * loading.
     */
    private static void store(Context context, List<PurchaseInfo> purchases) {
        for (PurchaseInfo purchase : purchases) {
            if (BillingConstants.ITEM_SKU_ADREMOVAL.equals(purchase.getProduct())) {
                SharedPreference.setBuyChoice(context, 1);
            }
        }
    }

    public static void destroyConnector() {
        if (billingConnector != null) {
            billingConnector.release();
            billingConnector = null;
        }
    }
}
