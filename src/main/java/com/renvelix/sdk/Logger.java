/*
 * Switchable global logger. Every log method does nothing until enable or enableWithTag is called,
 * then writes to Android's Log at the matching level. The untagged methods use the shared tag and
 * the Tagged ones take their own. All of them format values through toLogString, which expands
 * arrays element by element.
 */
package com.renvelix.sdk;

import android.util.Log;

import java.lang.reflect.Array;

public class Logger {
    /**
     * Both flags start false and nothing here resets them, so once logging is enabled it stays on.
     */
    private static boolean enabled = false;
    /**
     * debug is only read through isDebug; no logging method here checks it.
     */
    private static boolean debug = false;
    private static String tag = "ADSDK_LOG";

    public static void enable() {
        enabled = true;
    }

    public static void enableWithTag(String tag) {
        // Replaces the shared tag for all later untagged calls.
        Logger.tag = tag;
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void enableDebug() {
        debug = true;
    }

    public static void logInfo(Object obj) {
        if (enabled)
            Log.i(tag, toLogString(obj));
    }

    public static void logVerbose(Object obj) {
        if (enabled)
            Log.v(tag, toLogString(obj));
    }

    public static void logError(Object obj) {
        if (enabled)
            Log.e(tag, toLogString(obj));
    }

    public static void logWarn(Object obj) {
        if (enabled)
            Log.w(tag, toLogString(obj));
    }

    public static void logDebug(Object obj) {
        if (enabled)
            Log.d(tag, toLogString(obj));
    }

    public static void logInfoTagged(String tag, Object obj) {
        if (enabled)
            Log.i(tag, toLogString(obj));
    }

    public static void logVerboseTagged(String tag, Object obj) {
        if (enabled)
            Log.v(tag, toLogString(obj));
    }

    public static void logErrorTagged(String tag, Object obj) {
        if (enabled)
            Log.e(tag, toLogString(obj));
    }

    public static void logWarnTagged(String tag, Object obj) {
        if (enabled)
            Log.w(tag, toLogString(obj));
    }

    public static void logDebugTagged(String tag, Object obj) {
        if (enabled)
            Log.d(tag, toLogString(obj));
    }

    private static String toLogString(Object obj) {
        String log;
        if (obj == null)
            log = "null";
        else {
            Class<?> clazz = obj.getClass();
            if (clazz.isArray()) {
                // Example: an int array holding 1 and 2 becomes "int[] [ 1, 2 ]".
                StringBuilder builder = new StringBuilder(clazz.getSimpleName());
                builder.append(" [ ");
                int len = Array.getLength(obj);
                for (int i = 0; i < len; i++) {
                    if (i != 0)
                        builder.append(", ");
                    // Array.get boxes primitive elements, and a nested array is appended through
                    // its own toString, not expanded.
                    builder.append(Array.get(obj, i));
                }
                builder.append(" ]");
                log = builder.toString();
            } else
                log = obj + "";
        }
        return log;
    }
}
