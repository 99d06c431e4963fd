/* Stand-in for the UMP request parameters (see UserMessagingPlatform): it keeps what it is given. */
package com.google.android.ump;

public class ConsentRequestParameters {
    final boolean tagForUnderAgeOfConsent;
    final String adMobAppId;

    ConsentRequestParameters(boolean tagForUnderAgeOfConsent, String adMobAppId) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.adMobAppId = adMobAppId;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;
        private String adMobAppId;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        /**
         * This stub drops the debug settings, unlike the UMP SDK, which keeps them in the built
         * parameters.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setAdMobAppId(String appId) {
            adMobAppId = appId;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent, adMobAppId);
        }
    }
}
