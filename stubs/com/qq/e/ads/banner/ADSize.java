// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
