/*
 * Only the code id reaches the built slot; the other setters drop their arguments, which the real
 * SDK keeps.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the csj ad SDK (com.bytedance.sdk.openadsdk), which is not served: only the
 * members that the csj adapter calls.
 */
public class AdSlot {

    final String codeId;

    AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
