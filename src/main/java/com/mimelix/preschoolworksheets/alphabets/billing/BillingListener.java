package com.mimelix.preschoolworksheets.alphabets.billing;

import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;

import java.util.List;

/** What IapBillingManager reports to a screen. Purchases are already stored when it is called. */
public interface BillingListener {
    void onGettingProductDetails(List<ProductInfo> productInfoList);

    void onPurchasedProducts(ProductType productType, List<PurchaseInfo> purchasedProducts);

    void onProductsPurchased(List<PurchaseInfo> purchases);
}
