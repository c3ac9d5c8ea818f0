// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onADReceiv();

    public abstract void onNoAD(AdError error);
}
