/*
 * Host callbacks for a splash. The TT splash listeners call them without a null check.
 */
package com.renvelix.sdk.interfaces;

public interface SplashAdListener {
    void onAdClicked();

    void onError(int code, String msg);

    void onAdSkip();

    void onAdShow();

    void onADDismissed();
}
