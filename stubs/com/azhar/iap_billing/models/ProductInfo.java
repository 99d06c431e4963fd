/* Stand-in for the iap_billing product details (see BillingConnector): the product id. */
package com.azhar.iap_billing.models;

public class ProductInfo {
    private final String product;

    public ProductInfo(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }
}
