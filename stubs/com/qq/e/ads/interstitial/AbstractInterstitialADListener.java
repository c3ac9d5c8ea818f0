// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
    public abstract void onNoAD(AdError error);

    public abstract void onADReceive();

    public void onADOpened() {
    }

    public void onADClicked() {
    }

    public void onADClosed() {
    }
}
