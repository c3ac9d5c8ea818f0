// Stand-in for the IronSource ad network's SDK: a banner size (width, height).
package com.ironsource.mediationsdk;

public class o {
    public o(int width, int height) {
    }
}
