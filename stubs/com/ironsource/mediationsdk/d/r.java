// Stand-in for the IronSource ad network's SDK: the rewarded video listener.
package com.ironsource.mediationsdk.d;

import com.ironsource.mediationsdk.logger.b;

public interface r {
    /** availability changed */
    void a(boolean available);

    /** opened */
    void a();

    /** closed */
    void b();

    /** rewarded */
    void c();

    /** show failed */
    void a(b error);
}
