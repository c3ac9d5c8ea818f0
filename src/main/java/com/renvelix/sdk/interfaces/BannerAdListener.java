/*
 * Host callbacks for a banner: loaded, or none available, with a message.
 */
package com.renvelix.sdk.interfaces;

public interface BannerAdListener {
    void onBannerAdLoad();

    void onNoAD(String msg);
}
