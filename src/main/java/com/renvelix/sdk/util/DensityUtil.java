/*
 * Converts dp or sp to whole pixels with the display metrics of the context's resources, rounding
 * to the nearest pixel; for example, 10 dp at density 2.0 gives 20 px.
 */
package com.renvelix.sdk.util;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
