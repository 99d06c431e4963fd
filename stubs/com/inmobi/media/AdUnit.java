/*
 * Stand-in for the InMobi SDK's ad unit (the SDK is not served): the type a caller hands to
 * RequestAction, with the members RequestAction calls. The SDK's caller implements them.
 */
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

public abstract class AdUnit {
    private long lastRequestTime;

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public abstract void adRequestQualifiesPpeCompliance();

    public abstract boolean hasPendingRequest();

    public abstract void loadAd();

    public abstract void onRequestFailed(InMobiAdRequestStatus status, boolean isInternal, short errorCode);
}
