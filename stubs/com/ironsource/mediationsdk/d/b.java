// Stand-in for the IronSource ad network's SDK: the banner listener.
package com.ironsource.mediationsdk.d;

public interface b {
    /** loaded */
    void a();

    /** load failed */
    void a(com.ironsource.mediationsdk.logger.b error);

    /** clicked */
    void b();

    /** screen presented */
    void c();

    /** screen dismissed */
    void d();

    /** left application */
    void e();
}
