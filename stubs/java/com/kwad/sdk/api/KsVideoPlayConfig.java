package com.kwad.sdk.api;

/**
 * Stand-in for the ks ad SDK (com.kwad.sdk.api), which is not served: only the members that the
 * ks adapter calls.
 */
public class KsVideoPlayConfig {

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
