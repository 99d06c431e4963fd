/*
 * Stand-in for the iap_billing purchase (see BillingConnector). The stand-in never completes a
 * purchase, so it never makes one of these.
 */
package com.azhar.iap_billing.models;

public class PurchaseInfo {
    private String product;
    private String purchaseToken;
    private int quantity;

    public String getProduct() {
        return product;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }
}
