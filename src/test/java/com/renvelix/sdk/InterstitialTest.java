/*
 * Drives the SDK's interstitial flow under Robolectric against the TestSupport ad server, and
 * checks what the listener heard, which colour ends up on top of the content view, and what was
 * reported. Each test starts testActivity, waits until ADManager has loaded the networks it needs,
 * then shows an interstitial through the activity's button or showInterstitialAD. start() swaps
 * ADManager's private timer for one that only records scheduled TimerTasks in timeouts, so a
 * timeout retry happens only when a test runs that task by hand. show() steers the weighted pick
 * to one sdk type. AdConfig's statics are shared by the whole SDK and are reset by TestSupport's
 * constructor before each test.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.TestSupport.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;

import com.ironsource.mediationsdk.IronSource;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.oneway.sdk.OWInterstitialImageAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Indexed by sdk type 0..9 and compared by shown(); entries 0, 3, 4 and 8 are zero and no test
     * compares them, and sdk type 10 (the own ad) has no entry, so its show is checked through
     * funu_ad_layout instead.
     */
    static final int[] COLOURS = {0, 0xFFE53935, 0xFF8E24AA, 0, 0, 0xFFFF9800, 0xFFE91E63, 0xFF009688, 0, 0xFF3F51B5};
    TestSupport support;
    /**
     * Assigned by start(); top() and show() need start() to have run first.
     */
    testActivity activity;
    /** What the app's listener heard; the timeout tasks that loads scheduled (never run by a clock). */
    final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists let the listener and the replaced timer add entries while a test reads
     * sizes or iterates, without a ConcurrentModificationException.
     */
    final List<TimerTask> timeouts = new CopyOnWriteArrayList<>();
    /**
     * Records only event names in call order; the error code and message are dropped, so tests
     * compare sequences such as [show, dismiss, error].
     */
    final InteractionAdListener listener = new InteractionAdListener() {
        public void onInteractionAdLoad() { heard.add("load"); }
        public void onInteractionAdClick() { heard.add("click"); }
        public void onInteractionAdDismiss() { heard.add("dismiss"); }
        public void onInteractionAdShow() { heard.add("show"); }
        public void onError(int code, String msg) { heard.add("error"); }
    };

    @Before
    public void setUp() throws Exception {
        // A fresh TestSupport per test resets ADManager's singleton and AdConfig's statics and
        // starts a new server, so no budget or flag leaks between tests.
        support = new TestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    /**
     * Returns the live JSONObject inside data, so a put on it changes what /adlist serves on the
     * SDK's next request.
     */
    JSONObject entry(int i) throws Exception {
        return support.data.getJSONObject("lists").getJSONArray("c_interstitial").getJSONObject(i);
    }

    ADManager start() throws Exception {
        // startApp() returns only after init has fetched the ad lists, so the real timer already
        // exists when it is replaced below.
        activity = support.startApp();
        ADManager m = TestSupport.manager();
        Field timer = ADManager.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(m)).cancel();
        // Only schedule(TimerTask, Date) is captured; other Timer overloads keep Timer's own
        // behaviour.
        timer.set(m, new Timer() {
            @Override
            public void schedule(TimerTask task, Date time) {
                timeouts.add(task);
            }
        });
        return m;
    }

    /** Shows the interstitial with only the entry of sdk type {@code type} weighted, to {@link #listener}. */
    void show(ADManager m, int type) {
        // Weight 1 for the chosen type and 0 for every other entry, so the weighted random pick
        // can only land on that type.
        for (AdInfo info : m.mIadADList) {
            info.setWeight(info.getSdkType() == type ? 1 : 0);
        }
        m.showInterstitialAD(activity, listener);
    }

    /**
     * The last child of the content frame is the most recently added view, which is where an ad
     * overlay ends up.
     */
    View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The colour of the block on top: each network's stand-in draws its own, {@link #COLOURS} by sdk type. */
    int shown() {
        // Throws ClassCastException if the top view's background is not a ColorDrawable.
        return ((ColorDrawable) top().getBackground()).getColor();
    }

    static View ownAdPart(ADManager m, int i) {
        // The tests click part 1 as the ad body (download or browser) and part 2 as the close
        // control.
        return ((ViewGroup) m.funu_ad_layout.getChildAt(0)).getChildAt(i);
    }

    static List<String> appLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("testActivity")) {
            // Strips the shared prefix so entries read "Show", "Dismiss", "Load".
            out.add(item.msg.replace("showInterstitialAD onInteractionAd", ""));
        }
        return out;
    }

    @Test
    public void buttonShowsTheLoadedTtAdAndAfterItsCloseTheNextLoads() throws Exception {
        // Only TT entries (sdk type 1) remain in the interstitial list.
        support.only("c_interstitial", 1);
        ADManager m = start();
        await(() -> m.ttInteractionAd != null);
        // View id 3 is the app's interstitial button.
        activity.findViewById(3).performClick();
        await(() -> appLog().contains("Show"));
        // Clicking the overlay dismisses it; the dismissal triggers the next load, so the log ends
        // Show, Dismiss, Load in that order.
        top().performClick();
        await(() -> appLog().size() == 3);
        assertEquals(asList("Show", "Dismiss", "Load"), appLog());
    }

    @Test
    public void ownAdIsShownThenClosedAndTheNextOneRequested() throws Exception {
        support.only("c_interstitial", 10);
        ADManager m = start();
        await(() -> m.funu_ad_layout != null);
        // The own ad is loaded but stays hidden until it is shown.
        assertEquals(View.GONE, m.funu_ad_layout.getVisibility());
        assertEquals(support.data.getJSONObject("pos").getJSONObject("p_own").getString("html"), shadowOf(m.webView).getLastLoadDataWithBaseURL().data);
        // a navigation inside the ad loads its own content again
        m.htmlStr = "<p>again</p>";
        // Every method of this proxy request returns null; the client must still claim the
        // navigation and reload htmlStr.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, method, args) -> null);
        assertTrue(shadowOf(m.webView).getWebViewClient().shouldOverrideUrlLoading(m.webView, link));
        assertEquals("<p>again</p>", shadowOf(m.webView).getLastLoadDataWithBaseURL().data);
        activity.findViewById(3).performClick();
        assertEquals(View.VISIBLE, m.funu_ad_layout.getVisibility());
        // Showing the own ad reports posid, index 1, adtype 3 and action 1.
        await(() -> support.reported("posid=p_own&index=1&adtype=3&action=1"));
        // Changing the served html before closing proves that the close requests a new ad: the
        // WebView must later hold "<p>next</p>".
        support.data.getJSONObject("pos").getJSONObject("p_own").put("html", "<p>next</p>");
        ownAdPart(m, 2).performClick();
        assertEquals(View.GONE, m.funu_ad_layout.getVisibility());
        await(() -> "<p>next</p>".equals(shadowOf(m.webView).getLastLoadDataWithBaseURL().data));
        // The own ad writes no Load line to the app's log, unlike the TT test above.
        assertEquals(asList("Show", "Dismiss"), appLog());
    }

    @Test
    public void eachLoadedNetworkShowsItsOwnAdElseTheChainFallsBackAndReloads() throws Exception {
        ADManager m = start();
        // Waits until every network's ad or handler is ready and no load flag is still set, so
        // each show below takes its own network's path.
        await(() -> m.ttInteractionAd != null && !AdConfig.gdtInterstitialLoading && m.iad != null && IronSource.i()
                && m.mtgInterstitialHandler != null && !AdConfig.mtgImageLoading && OWInterstitialImageAd.isReady()
                && m.tbScreen != null && m.funu_ad_layout != null);
        for (int type : new int[]{1, 2, 9, 7, 5, 6}) {
            // Cleared per type so the await sees this show, not an earlier one.
            heard.clear();
            show(m, type);
            await(() -> heard.contains("show"));
            assertEquals(COLOURS[type], shown());
        }
        // TT still loading: GDT is shown instead and TT loads again
        heard.clear();
        // With the TT loading flag forced on, a TT pick falls back to GDT (COLOURS[2]) and starts
        // a TT load, which clears the flag again.
        AdConfig.ttInterstitialLoading = true;
        show(m, 1);
        await(() -> heard.contains("show") && heard.contains("load"));
        assertEquals(COLOURS[2], shown());
        assertFalse(AdConfig.ttInterstitialLoading);
    }

    @Test
    public void failuresSpendTheBudgetAndTimeoutsRetryOnlyWhileItLasts() throws Exception {
        support.only("c_interstitial", 1);
        // An empty posid makes every TT load fail.
        entry(0).put("posid", "");
        // the video and reward loads share the budgets: leave them only an entry of Tuia, which neither loads
        JSONObject lists = support.data.getJSONObject("lists");
        for (String id : new String[]{"c_video", "c_reward"}) {
            // Each list keeps only its first entry, switched to sdk type 6, so video and reward
            // loads spend none of the budgets.
            lists.put(id, new JSONArray().put(lists.getJSONArray(id).getJSONObject(0).put("sdktype", 6)));
        }
        JSONObject mtgVideo = new JSONObject("{'adid':'i_mtgv','appid':'mtg_app','posid':'mtg_video','sdktype':7,"
                + "'subtype':2,'adtype':3,'maxtimes':10}");
        lists.getJSONArray("c_interstitial").put(mtgVideo);
        ADManager m = start();
        // reset() sets adCount to 3; TT's failed load at startup spends one, leaving 2.
        await(() -> AdConfig.adCount == 2 && m.mtgInterstitialVideoHandler != null && !AdConfig.mtgVideoLoading);
        AdInfo tt = m.findAdByType(m.mIadADList, 1), video = m.findAdByType(m.mIadADList, 7);
        // TT failed: the Mintegral video is shown instead, TT loads again and fails
        show(m, 1);
        await(() -> heard.size() == 3);
        assertEquals(asList("show", "dismiss", "error"), heard);
        assertEquals(1, AdConfig.adCount);
        // its timeout retries while budget lasts
        timeouts.get(timeouts.size() - 1).run();
        await(() -> AdConfig.adCount == 0);
        int scheduled = timeouts.size();
        // At zero a timeout schedules no further timeout, so the list size is unchanged.
        timeouts.get(scheduled - 1).run();
        assertEquals(scheduled, timeouts.size());
        // at zero a failure is only reported
        heard.clear();
        // A direct load at zero still schedules its timeout but spends nothing and tells the
        // listener nothing.
        m.loadInterstitialAd(tt);
        await(() -> timeouts.size() == scheduled + 1);
        assertEquals(0, AdConfig.adCount);
        assertEquals(asList(), heard);
        // the Mintegral video timeout spends the other budget, reloads the video, and success refills it
        AdConfig.mtgVideoLoading = true;
        AdConfig.adRetryCount = 1;
        // The timeout spends adRetryCount synchronously (1 to 0) before reloading; the successful
        // reload refills it to 3, clears the loading flag and is heard as "load".
        new MtgVideoTimeoutTask(m, video).run();
        assertEquals(0, AdConfig.adRetryCount);
        await(() -> AdConfig.adRetryCount == 3 && !AdConfig.mtgVideoLoading);
        assertEquals(asList("load"), heard);
        int videoScheduled = timeouts.size();
        // With the video no longer loading, the task schedules no further timeout.
        new MtgVideoTimeoutTask(m, video).run();
        assertEquals(videoScheduled, timeouts.size());
    }

    @Test
    public void dailyCapsStopLoadsFallBackAndThenStopEveryShow() throws Exception {
        // App 10001 may show at most 2 ads of any kind today.
        support.data.getJSONObject("apps").getJSONObject("10001").put("times", 2);
        JSONObject lists = support.data.getJSONObject("lists");
        // entry() reads the old list, and all three arguments are evaluated before put replaces
        // it: TT with maxtimes 0, GDT with maxtimes 1, and entry 6.
        lists.put("c_interstitial", new JSONArray().put(entry(0).put("maxtimes", 0)).put(entry(1).put("maxtimes", 1))
                .put(entry(6)));
        ADManager m = start();
        await(() -> m.iad != null && !AdConfig.gdtInterstitialLoading && m.funu_ad_layout != null);
        // TT is used up today and never loaded: GDT is shown instead
        show(m, 1);
        await(() -> heard.contains("show"));
        assertEquals(COLOURS[2], shown());
        int scheduled = timeouts.size();
        // This first show used GDT's only allowed time.
        top().performClick();
        // its close asks for the next GDT ad, but GDT is used up too: no load, only the report
        await(() -> support.reported("type=0&adid=i_gdt&sdktype=2"));
        assertEquals(scheduled, timeouts.size());
        // the own ad's show is the second of today's 2: the next show is refused
        show(m, 10);
        // Closing the own ad after the second show of the day; the next show is refused, so the
        // layout stays GONE and nothing more is heard.
        ownAdPart(m, 2).performClick();
        show(m, 10);
        assertEquals(View.GONE, m.funu_ad_layout.getVisibility());
        assertEquals(asList("show", "dismiss", "show", "dismiss"), heard);
    }

    @Test
    public void ownAdClickDownloadsOneFileAtATimeOrClosesAndOpensTheBrowser() throws Exception {
        support.only("c_interstitial", 10);
        ADManager m = start();
        await(() -> m.funu_ad_layout != null);
        show(m, 10);
        View ad = ownAdPart(m, 1);
        String url = m.funuURL;
        // The first click starts the download and toasts that it started; a second click on the
        // same URL toasts that it is already downloading.
        ad.performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        ad.performClick();
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        // A different URL is refused while downloadingUrl still holds the first one.
        m.funuURL = url + "?v=2";
        ad.performClick();
        assertEquals("正在下载其他游戏，请稍后再下载...", ShadowToast.getTextOfLatestToast());
        // Restored so the browser assertion below compares against the original URL.
        m.funuURL = url;
        // downloadingUrl returns to null once the download has finished, after which the install
        // intent has been started.
        await(() -> AdConfig.downloadingUrl == null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("game.apk"));
        // With open_type "browser" a click closes the ad and opens the URL through the activity
        // instead of downloading.
        m.open_type = "browser";
        ad.performClick();
        assertEquals(View.GONE, m.funu_ad_layout.getVisibility());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        // Each of the three clicks is heard as a click.
        assertEquals(asList("show", "click", "click", "click", "dismiss"), heard);
        await(() -> support.reported("action=2"));
    }
}
