/*
 * Tests the ad SDK's RequestAction against a recording AdUnit under Robolectric, whose clock the
 * tests move forward before checking the stamped request time. They pin down that invoke runs the
 * compliance check even when a request is pending, skips loading in that case, and stamps the
 * request time before loadAd. They also check that an IllegalStateException from loadAd becomes an
 * internal-error failure with a fixed code, while other runtime exceptions reach the caller. A
 * last test checks the shared ExecutorHolder pool sizes against the processor count.
 */
package com.inmobi.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.inmobi.ads.InMobiAdRequestStatus;

import java.time.Duration;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RequestActionTest {

    /** An ad unit as the SDK's caller hands it in, recording what RequestAction does with it. */
    private static class RecordingAdUnit extends AdUnit {
        /**
         * When true, hasPendingRequest reports a request already in flight.
         */
        boolean pending;
        /**
         * Thrown from loadAd after the load is counted, to see how RequestAction handles a failing
         * load.
         */
        RuntimeException loadFailure;
        int complianceChecks;
        int loads;
        /**
         * Filled by onRequestFailed; it stays null when no failure was reported.
         */
        InMobiAdRequestStatus failedStatus;
        boolean failedInternal;
        short failedCode;

        @Override
        public void adRequestQualifiesPpeCompliance() {
            complianceChecks++;
        }

        @Override
        public boolean hasPendingRequest() {
            return pending;
        }

        @Override
        public void loadAd() {
            loads++;
            if (loadFailure != null) {
                throw loadFailure;
            }
        }

        @Override
        public void onRequestFailed(InMobiAdRequestStatus status, boolean isInternal, short errorCode) {
            failedStatus = status;
            failedInternal = isInternal;
            failedCode = errorCode;
        }
    }

    @Test
    public void loadsAndStampsTheRequestTime() {
        // Advances the shadow clock so the stamp must equal the time read afterwards, because
        // nothing else moves the clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(42));
        RecordingAdUnit unit = new RecordingAdUnit();
        new RequestAction(unit).invoke();
        assertEquals(1, unit.complianceChecks);
        assertEquals(1, unit.loads);
        assertEquals(SystemClock.elapsedRealtime(), unit.getLastRequestTime());
        assertNull(unit.failedStatus);
    }

    @Test
    public void pendingRequestOnlyChecksCompliance() {
        RecordingAdUnit unit = new RecordingAdUnit();
        unit.pending = true;
        new RequestAction(unit).invoke();
        assertEquals(1, unit.complianceChecks);
        assertEquals(0, unit.loads);
        // 0 is the unset request time, so a pending request leaves it alone.
        assertEquals(0, unit.getLastRequestTime());
    }

    @Test
    public void illegalStateFromLoadBecomesInternalError() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(7));
        RecordingAdUnit unit = new RecordingAdUnit();
        unit.loadFailure = new IllegalStateException("not ready");
        new RequestAction(unit).invoke();
        assertEquals(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR, unit.failedStatus.getStatusCode());
        assertTrue(unit.failedInternal);
        // The exact code is pinned, so any change to it fails here.
        assertEquals(2134, unit.failedCode);
        // The stamp equals the advanced clock even though loadAd threw, which shows the time is
        // stamped before the load.
        assertEquals("stamped before the load", SystemClock.elapsedRealtime(), unit.getLastRequestTime());
    }

    /**
     * Anything other than IllegalStateException isn't reported through onRequestFailed; it
     * propagates out of invoke.
     */
    @Test(expected = IllegalArgumentException.class)
    public void otherLoadFailuresReachTheCaller() {
        RecordingAdUnit unit = new RecordingAdUnit();
        unit.loadFailure = new IllegalArgumentException("bad unit");
        new RequestAction(unit).invoke();
    }

    @Test
    public void executorsAreSizedFromTheProcessors() {
        // Example: 4 processors give 9 threads, both core and maximum, for the task and scheduled
        // pools, while the background pool has one core thread.
        int size = Runtime.getRuntime().availableProcessors() * 2 + 1;
        ThreadPoolExecutor tasks = ExecutorHolder.INSTANCE.getTaskExecutor().getValue();
        assertEquals(size, tasks.getCorePoolSize());
        assertEquals(size, tasks.getMaximumPoolSize());
        ScheduledThreadPoolExecutor scheduled = ExecutorHolder.INSTANCE.getScheduledExecutor().getValue();
        assertEquals(size, scheduled.getCorePoolSize());
        assertEquals(1, ExecutorHolder.INSTANCE.getBackgroundExecutor().getValue().getCorePoolSize());
    }
}
