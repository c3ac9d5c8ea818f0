// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }

    /** Keeps the app id; the other settings are accepted and ignored. */
    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean b) {
            return this;
        }

        public Builder appName(String name) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean b) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public Builder debug(boolean b) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
