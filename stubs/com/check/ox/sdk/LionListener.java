// Stand-in for the Tuia ad network's SDK: the listener of its ads.
package com.check.ox.sdk;

public interface LionListener {
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onLoadFailed();

    void onCloseClick();

    void onAdClick();

    void onAdExposure();
}
