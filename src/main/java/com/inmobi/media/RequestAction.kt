package com.inmobi.media

import android.os.SystemClock
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * [RequestAction] loads an ad on the provided [AdUnit] unless a request
 * is already pending, reporting an internal error if the load fails.
 *
 * @param adRequestController The ad unit to be used to load the ad.
 */
class RequestAction(private val adRequestController: AdUnit)
    : Function0<Unit> {

    override fun invoke() {
        with(adRequestController) {
            // Runs on every invocation, even when a request is already pending.
            adRequestQualifiesPpeCompliance()

            try {
                if (!hasPendingRequest()) {
                    // Stamped before loadAd, so the time is kept even when loading throws.
                    lastRequestTime = SystemClock.elapsedRealtime()
                    loadAd()
                }
            } catch (exception: IllegalStateException) {
                // Only IllegalStateException is turned into an internal error; other exceptions
                // propagate to the caller.
                onRequestFailed(InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR), true, 2134)
            }
        }
    }
}
