/*
 * Receives the download progress of the app promoted by a TT banner and writes each stage to the
 * log. onDownloadActive logs the current and total bytes, a failure goes to the error log, and the
 * finish and install log the app name.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download events of the TT banner's app are only logged. The held bannerListener reference is
 * not used here.
 */
class TTBannerDownloadListener implements TTAppDownloadListener {
    final TTBannerAdListener bannerListener;

    TTBannerDownloadListener(TTBannerAdListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void onIdle() {
        Logger.logDebug("TTBannerAD download onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts are logged as given, e.g. 512/2048 for a quarter done, and no percentage
        // is computed.
        Logger.logDebug("TTBannerAD download onDownloadActive " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the app name is logged on failure, not the file name or byte counts.
        Logger.logError("TTBannerAD download onDownloadFailed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.logDebug("TTBannerAD download onDownloadFinished " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.logDebug("TTBannerAD download onInstalled " + appName);
    }
}
