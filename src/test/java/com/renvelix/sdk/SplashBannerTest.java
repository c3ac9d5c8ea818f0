/*
 * Exercises splash and banner ads. Button 1 shows a splash that hides contentLayout until the ad
 * is tapped, and button 2 puts a banner into contentLayout's child 6. Fallback chains are driven
 * by running timeout tasks by hand, with AdConfig.splashCount spent as the failure budget, and
 * daily caps are checked through reports. Events records listener calls for direct showSplashAD
 * and showBannerAD calls, while set and pick edit the server's lists before the SDK requests them.
 */
package com.renvelix.sdk;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.renvelix.sdk.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.model.AdConfig;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashBannerTest {
    TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new TestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    /** What the app's listener heard. */
    static class Events implements SplashAdListener, BannerAdListener {
        final List<String> seen = new ArrayList<>();
        public void onAdClicked() { seen.add("click"); }
        public void onError(int code, String msg) { seen.add("error"); }
        /**
         * onAdSkip and onADDismissed record nothing, so n() never counts them.
         */
        public void onAdSkip() { }
        public void onAdShow() { seen.add("show"); }
        public void onADDismissed() { }
        public void onBannerAdLoad() { seen.add("load"); }
        public void onNoAD(String msg) { seen.add("noad"); }
        /**
         * Counts how many times one event was heard.
         */
        int n(String event) { return Collections.frequency(seen, event); }
    }

    JSONArray list(String codeId) throws Exception {
        return support.data.getJSONObject("lists").getJSONArray(codeId);
    }

    /** Gives {@code key} the value {@code value} in the entries of sdk type {@code type}. */
    void set(String codeId, int type, String key, Object value) throws Exception {
        // Edits every matching entry in place in the live data, so the edit takes effect on the
        // SDK's next /adlist request.
        for (int i = 0; i < list(codeId).length(); i++) {
            JSONObject entry = list(codeId).getJSONObject(i);
            if (entry.getInt("sdktype") == type) {
                entry.put(key, value);
            }
        }
    }

    /** Makes the random pick always take the entry of sdk type {@code type}; the others stay in the list. */
    void pick(String codeId, int type) throws Exception {
        for (int i = 0; i < list(codeId).length(); i++) {
            // Unlike TestSupport.only, no entry is removed, so fallbacks can still find the other
            // sdk types.
            list(codeId).getJSONObject(i).put("weight", list(codeId).getJSONObject(i).getInt("sdktype") == type ? 1 : 0);
        }
    }

    static long logged(String text) {
        // Counts log lines under the app's tag containing the text; the log keeps growing during a
        // test, so callers compare against an earlier count.
        return ShadowLog.getLogsForTag("testActivity").stream().filter(l -> l.msg.contains(text)).count();
    }

    static FrameLayout splashContainer(testActivity activity) {
        // The splash container is contentLayout's sibling at index 1 in their parent.
        return (FrameLayout) ((ViewGroup) activity.contentLayout.getParent()).getChildAt(1);
    }

    static FrameLayout bannerContainer(testActivity activity) {
        return (FrameLayout) activity.contentLayout.getChildAt(6);
    }

    boolean reported(String info) {
        // Reports are form bodies, so the text is URL-encoded the same way before matching.
        return support.reported("info=" + URLEncoder.encode(info, StandardCharsets.UTF_8));
    }

    @Test
    public void splashButtonShowsEachNetworksAdAndATapBringsTheContentBack() throws Exception {
        for (int type : new int[] {1, 2, 5}) {
            // A new TestSupport per type resets the statics and the server; the old server is shut
            // down first.
            support.server.shutdown();
            support = new TestSupport();
            support.only("c_splash", type);
            testActivity activity = support.startApp();
            View content = activity.contentLayout;
            FrameLayout container = splashContainer(activity);
            activity.findViewById(1).performClick();
            // The content is hidden as soon as the button is clicked, before the ad arrives.
            assertEquals(View.GONE, content.getVisibility());
            // Baseline for this iteration, because log lines from earlier iterations remain.
            long shows = logged("onAdShow");
            await(() -> container.getChildCount() == 1 && logged("onAdShow") == shows + 1);
            // 1 in every iteration, because the statics were reset.
            assertEquals(1, AdConfig.splashTimes);
            // Tapping the ad brings the content back.
            container.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, content.getVisibility());
        }
    }

    @Test
    public void bannerButtonPutsEachNetworksBannerInTheContainer() throws Exception {
        testActivity activity = support.startApp();
        FrameLayout container = bannerContainer(activity);
        // The full list is kept as text and restored each round, because only() replaces the list
        // with its filtered copy.
        String all = list("c_banner").toString();
        int[] types = {1, 2, 9, 6};
        for (int i = 0; i < types.length; i++) {
            support.data.getJSONObject("lists").put("c_banner", new JSONArray(all));
            support.only("c_banner", types[i]);
            activity.findViewById(2).performClick();
            int loads = i + 1;
            await(() -> logged("onBannerAdLoad") == loads);
            assertEquals(types[i], AdConfig.bannerPlatform);
            // Each new banner replaces the previous one, so the container always holds one child.
            assertEquals(1, container.getChildCount());
            assertNotNull(container.getChildAt(0).getBackground());
            assertEquals(loads, AdConfig.bannerTimes);
        }
    }

    @Test
    public void splashWithoutPermissionsAsksForThemAndGoesOnOnceGranted() throws Exception {
        support.only("c_splash", 2);
        testActivity activity = support.startApp();
        // startApp granted both permissions; denying them afterwards makes the splash ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        FrameLayout container = splashContainer(activity);
        activity.findViewById(1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ADManager.requestCode, request.requestCode);
        assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // While permissions are pending no ad is added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        // After the grant, the result shows the content again and the splash load goes on.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        await(() -> container.getChildCount() == 1);
    }

    @Test
    public void splashFailureFallsBackToTheNextNetworkWithinSplashCount() throws Exception {
        set("c_splash", 1, "posid", "");
        set("c_splash", 2, "posid", "");
        // TT and GDT both have empty posids, and TT is the one picked.
        pick("c_splash", 1);
        testActivity activity = support.startApp();
        ADManager manager = TestSupport.manager();
        FrameLayout container = splashContainer(activity);
        Events events = new Events();
        manager.showSplashAD(activity, container, events, 1);
        await(() -> events.n("error") == 1);
        // The TT timeout falls back to GDT, which fails as well.
        new TtSplashTimeoutTask(manager).run(); // TT -> GDT, which fails too
        await(() -> events.n("error") == 2);
        // The GDT timeout falls back to sdk type 5, which shows.
        new GdtSplashTimeoutTask(manager).run(); // GDT -> OneWay
        await(() -> events.n("show") == 1);
        assertEquals(5, AdConfig.splashPlatform);
        assertEquals(1, container.getChildCount());
        // After two failures and one show, splashCount reads 3.
        assertEquals(3, AdConfig.splashCount);
        new TtSplashTimeoutTask(manager).run(); // an ad is shown: nothing to do
        assertEquals(5, AdConfig.splashPlatform);

        // With a budget of 1, the first failure spends it to 0 and the TT timeout then falls back
        // to nothing, so the platform stays 1.
        AdConfig.splashCount = 1;
        manager.showSplashAD(activity, container, events, 1);
        await(() -> events.n("error") == 3);
        assertEquals(0, AdConfig.splashCount);
        new TtSplashTimeoutTask(manager).run(); // budget spent: no fallback
        assertEquals(1, AdConfig.splashPlatform);
    }

    @Test
    public void bannerFailureRetriesOnceThenTellsNoAdAndItsTimeoutFallsBack() throws Exception {
        testActivity activity = support.startApp();
        ADManager manager = TestSupport.manager();
        FrameLayout container = bannerContainer(activity);
        String all = list("c_banner").toString();
        // Each pair is {failing sdk type, sdk type its timeout falls back to}; timeouts[i] belongs
        // to chain[i].
        int[][] chain = {{6, 1}, {1, 2}, {2, 9}, {9, 6}};
        TimerTask[] timeouts = {new TABannerTimeoutTask(manager), new TTBannerTimeoutTask(manager),
                new GDTBannerTimeoutTask(manager), new ISBannerTimeoutTask(manager)};
        Events events = new Events();
        for (int i = 0; i < chain.length; i++) {
            support.data.getJSONObject("lists").put("c_banner", new JSONArray(all));
            set("c_banner", chain[i][0], chain[i][0] == 9 ? "appid" : "posid", "");
            pick("c_banner", chain[i][0]);
            // Refilled every round, because banner failures spend splashCount too.
            AdConfig.splashCount = 3;
            manager.showBannerAD(activity, container, events);
            int n = i + 1;
            await(() -> events.n("noad") == n); // failed, retried, failed again
            // A failure and its failed retry spend two units, 3 to 1.
            assertEquals(1, AdConfig.splashCount);
            // Only the loads of earlier rounds have been heard so far.
            assertEquals(i, events.n("load"));
            // Running this round's timeout falls back to the chain's second type, whose load is
            // then heard.
            timeouts[i].run();
            await(() -> events.n("load") == n);
            assertEquals(chain[i][1], AdConfig.bannerPlatform);
            assertEquals(1, container.getChildCount());
        }

        // one failure left in the budget: the retry fails unheard
        support.data.getJSONObject("lists").put("c_banner", new JSONArray(all));
        set("c_banner", 6, "posid", "");
        pick("c_banner", 6);
        AdConfig.splashCount = 1;
        manager.showBannerAD(activity, container, events);
        await(() -> AdConfig.splashCount == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The budget went 1 to 0 and no fifth noad was heard.
        assertEquals(4, events.n("noad"));
    }

    @Test
    public void dailyCapsStopTheShowsWithTheirReport() throws Exception {
        // App 10001 may show at most 2 ads today.
        support.data.getJSONObject("apps").getJSONObject("10001").put("times", 2);
        support.only("c_splash", 1);
        support.only("c_banner", 1);
        set("c_banner", 1, "maxtimes", 1);
        testActivity activity = support.startApp();
        for (int i = 1; i <= 2; i++) {
            activity.findViewById(1).performClick();
            int shows = i;
            await(() -> AdConfig.splashTimes == shows);
        }
        // A third splash is refused and reported instead.
        activity.findViewById(1).performClick(); // today's adTimesLimit reached
        await(() -> reported("没有开屏广告次数"));

        activity.findViewById(2).performClick();
        await(() -> AdConfig.bannerTimes == 1);
        // The second banner is refused by the entry's maxtimes and reported.
        activity.findViewById(2).performClick(); // the entry's max times reached
        await(() -> reported("没有TTbanner广告次数"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("onBannerAdLoad"));
        assertEquals(2, AdConfig.splashTimes);
    }
}
