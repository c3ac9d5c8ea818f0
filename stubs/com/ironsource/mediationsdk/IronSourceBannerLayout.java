// Stand-in for the IronSource ad network's SDK: the banner view, a plain FrameLayout.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    com.ironsource.mediationsdk.d.b listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(com.ironsource.mediationsdk.d.b listener) {
        this.listener = listener;
    }
}
