package com.mimelix.preschoolworksheets.alphabets.billing;

/** The store's product ids. */
public class BillingConstants {
    /** The one-time purchase that removes the ads and unlocks every page. */
    public static final String ITEM_SKU_ADREMOVAL = "remove_ads";
}
