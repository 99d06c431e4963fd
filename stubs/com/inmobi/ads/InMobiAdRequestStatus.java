/*
 * Stand-in for the InMobi SDK's request status (the SDK is not served): the status code that
 * com.inmobi.media.RequestAction reports.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    public enum StatusCode {
        INTERNAL_ERROR
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
