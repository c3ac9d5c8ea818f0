// Stand-in for the IronSource ad network's SDK: an integration check, which does nothing here.
package com.ironsource.mediationsdk.c;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity) {
    }
}
