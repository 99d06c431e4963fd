package com.mimelix.preschoolworksheets.alphabets;

import android.app.Activity;

/**
 * The home screen's billing holder. The purchase work itself is done by
 * billing.IapBillingManager, which MainActivity connects right after making this.
 */
public class BillingManager {

    public BillingManager(Activity activity) {
    }
}
