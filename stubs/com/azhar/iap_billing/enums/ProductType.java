/* Stand-in for the iap_billing product type (see BillingConnector). */
package com.azhar.iap_billing.enums;

public enum ProductType {
    INAPP, SUBS
}
