// Stand-in for the IronSource ad network's SDK: the interstitial listener.
package com.ironsource.mediationsdk.d;

import com.ironsource.mediationsdk.logger.b;

public interface m {
    /** ready */
    void a();

    /** load failed */
    void a(b error);

    /** opened */
    void b();

    /** closed */
    void c();

    /** show succeeded */
    void d();

    /** show failed */
    void b_(b error);

    /** clicked */
    void e();
}
