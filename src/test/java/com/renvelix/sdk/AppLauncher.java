/*
 * Runs the demo from end to end under Robolectric. It starts AdServerStub, points
 * AdConfig.serverUrl at it, grants the phone-state and storage permissions, builds testActivity
 * and waits for "state: 1". It then presses the five ad buttons in id order. After each press it
 * drains the main looper and prints the view tree, the latest toast and the next started intent.
 * If an ad view is visible it taps it and prints the screen again. It makes no assertions; it only
 * prints.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvelix.sdk.model.AdConfig;

import adserver.AdServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program: the ad server stand-in on this machine and testActivity under Robolectric, as the
 * host would. Prints what the activity shows after init and after each button; the server prints what it
 * received. Kept out of the test run: mvn -B -q test -Dtest=AppLauncher -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and server.url() reports the one chosen.
        AdServerStub server = new AdServerStub(0);
        AdConfig.serverUrl = server.url();
        // The permissions are granted before the activity is built, so the SDK's permission checks
        // pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        await(() -> ((TextView) activity.contentLayout.getChildAt(0)).getText().toString().equals("state: 1"));
        show(activity, "after init");
        // The array is indexed by button id, so entry 0 is never used.
        String[] names = {"", "splash", "banner", "interstitial", "full-screen video", "reward video"};
        for (int id = 1; id <= 5; id++) {
            activity.findViewById(id).performClick();
            settle();
            show(activity, "after the " + names[id] + " button");
            ViewGroup content = activity.findViewById(android.R.id.content);
            View top = content.getChildAt(content.getChildCount() - 1);
            // Child 0 of content is the activity's root FrameLayout, and its child 1 is
            // splashContainer.
            ViewGroup splash = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
            // A splash ad inside splashContainer is taken first. Otherwise, if a view was added to
            // content after the root, the topmost one is taken. Otherwise there is nothing to tap.
            View ad = splash.getChildCount() > 0 ? splash.getChildAt(0) : content.getChildCount() > 1 ? top : null;
            if (ad instanceof ViewGroup && ((ViewGroup) ad).getChildAt(0) instanceof RelativeLayout) {
                ad = ((ViewGroup) ((ViewGroup) ad).getChildAt(0)).getChildAt(2); // the own ad: its close button
            }
            // isShown is false when the view or any ancestor is hidden, so a view that is attached
            // but not visible is not tapped.
            if (ad != null && ad.isShown()) {
                ad.performClick();
                settle();
                show(activity, "after a tap on the ad");
            }
        }
        server.stop();
    }

    /**
     * Fifty rounds of idling the main looper and sleeping 20 ms, about one second in all, give
     * OkHttp callbacks on other threads time to post work to the main thread and have it run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void show(testActivity activity, String when) {
        StringBuilder out = new StringBuilder("\n=== screen " + when + " ===\n");
        print(activity.findViewById(android.R.id.content), "", out);
        if (ShadowToast.getLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // getNextStartedActivity removes the intent it returns, so each printout shows only
        // activities started since the last one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            out.append("started: ").append(started).append('\n');
        }
        System.out.println(out);
    }

    private static void print(View view, String indent, StringBuilder out) {
        // Hidden and gone views are skipped with all their children, so the printout shows only
        // what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(" ").append(view.getWidth()).append("x").append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
