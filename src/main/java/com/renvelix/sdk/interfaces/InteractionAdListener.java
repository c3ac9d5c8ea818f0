/*
 * Host callbacks for an interstitial. TT events reach it through TtInterstitialLoadListener and
 * TtInterstitialAdListener.
 */
package com.renvelix.sdk.interfaces;

public interface InteractionAdListener {
    void onInteractionAdLoad();

    void onInteractionAdClick();

    void onInteractionAdDismiss();

    void onInteractionAdShow();

    void onError(int code, String msg);
}
