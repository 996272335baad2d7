package com.kwad.sdk.api;

/**
 * Stand-in for the ks ad SDK (com.kwad.sdk.api), which is not served: only the members that the
 * ks adapter calls.
 */
public class KsScene {

    final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
