package com.renvelix.sdk;

import static com.renvelix.sdk.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Full-screen video (button 4) and reward video (button 5). */
@RunWith(RobolectricTestRunner.class)
public class VideoRewardTest {
    static final int[] TYPES = {1, 2, 9, 7, 5};
    TestSupport support;
    testActivity activity;
    ADManager m;

    @Before
    public void setUp() throws Exception {
        support = new TestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    /** Starts the app and waits until the video and the reward loads of every network answered. */
    void start(int rewardsLoaded) {
        activity = support.startApp();
        m = TestSupport.manager();
        await(() -> m.mFullScreenAd != null && AdConfig.rewardTimes == rewardsLoaded);
    }

    /** The number of testActivity's callback logs containing {@code text}. */
    static int logs(String text) {
        return (int) ShadowLog.getLogsForTag("testActivity").stream().filter(l -> l.msg.contains(text)).count();
    }

    void click(int button) {
        activity.findViewById(button).performClick();
        idle();
    }

    /** Lets the main looper run the stand-ins' answers. */
    static void idle() {
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Only the reward entry of this sdk type can be picked. */
    void pick(int sdkType) {
        for (AdInfo info : m.mRVADList) {
            info.setWeight(info.getSdkType() == sdkType ? 1 : 0);
        }
    }

    int blocksShown() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    @Test
    public void videoButtonShowsThePreloadedVideo() {
        start(5);
        click(4);
        await(() -> logs("showVideoAD onAdClose") == 1);
        assertEquals(1, logs("showVideoAD onAdShow"));
        assertEquals(1, logs("showVideoAD onVideoComplete"));
    }

    @Test
    public void rewardButtonRewardsFromEachNetwork() {
        start(5);
        String[] names = {"TT", "GDT", "IS", "MTG", "OW"};
        for (int i = 0; i < TYPES.length; i++) {
            pick(TYPES[i]);
            click(5);
            int shown = i + 1;
            await(() -> logs("onRewardVerify =true") == shown);
            assertEquals(names[i], AdConfig.rewardPlatform);
        }
    }

    @Test
    public void videoNotReadyShowsAnInterstitialAndLoadsTheVideoAgain() throws Exception {
        support.only("c_interstitial", 1);
        start(5);
        await(() -> m.ttInteractionAd != null);
        m.mFullScreenAd = null;
        click(4);
        assertEquals(1, blocksShown());
        assertEquals(0, logs("showVideoAD onAdShow"));
        await(() -> logs("showVideoAD onFullScreenVideoCached") == 1);
        assertEquals(1, logs("showVideoAD onFullScreenVideoAdLoad"));
        // the video loaded again is the one the next click shows
        click(4);
        await(() -> logs("showVideoAD onAdClose") == 1);
        assertEquals(1, blocksShown());
    }

    @Test
    public void rewardFallsBackAlongTheChainThenReloadsAllWithToast() throws Exception {
        JSONArray list = support.data.getJSONObject("lists").getJSONArray("c_reward");
        for (int i = 0; i < list.length(); i++) {
            list.getJSONObject(i).put("weight", i == 0 ? 1 : 0);
        }
        list.getJSONObject(0).put("posid", "");
        start(4);
        // TT failed to load: its place goes to GDT, first in TT's chain
        click(5);
        await(() -> logs("onRewardVerify =true") == 1);
        assertEquals("GDT", AdConfig.rewardPlatform);
        // TT failed and GDT was shown: the chain runs out, every network loads again, "no ad" toast
        int mtgLoads = AdConfig.mtgRewardLimit;
        click(5);
        assertEquals("没有广告了..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdConfig.rewardIndex);
        assertEquals(1, logs("onRewardVerify"));
        assertEquals(mtgLoads + 1, AdConfig.mtgRewardLimit);
        // the OneWay ad, ready through the reload, still shows
        pick(5);
        click(5);
        await(() -> logs("onRewardVerify =true") == 2);
        assertEquals("OW", AdConfig.rewardPlatform);
    }

    @Test
    public void timeoutsLoadAgainOnlyWhileStillLoadingWithBudgetLeft() {
        start(5);
        m.rewardListener = new RewardAdCallback(activity);
        m.videoListener = new VideoAdCallback(activity);
        AdInfo video = m.mVADList.get(0);
        TimerTask[] tasks = {new TtRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 1)),
                new GdtRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 2)),
                new IsRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 9)),
                new MtgRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 7)),
                new OwRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 5)),
                new TtFullScreenTimeoutTask(m, video)};
        // every load answered: no task loads again
        runAll(tasks);
        assertEquals(0, logs("AdLoad"));
        // still loading, but the budgets are spent: no task loads again
        setLoading();
        AdConfig.adCount = AdConfig.adRetryCount = 0;
        runAll(tasks);
        assertEquals(0, logs("AdLoad"));
        // still loading with budget left: each loads its entry again; MTG and OneWay spend one retry
        AdConfig.adCount = AdConfig.adRetryCount = 3;
        setLoading();
        tasks[3].run();
        tasks[4].run();
        assertEquals(1, AdConfig.adRetryCount);
        for (int i = 0; i < 3; i++) {
            tasks[i].run();
        }
        tasks[5].run();
        idle();
        assertEquals(5, logs("showRewardVideoAD onRewardVideoAdLoad"));
        assertEquals(1, logs("showVideoAD onFullScreenVideoAdLoad"));
        // each its own entry (OneWay's ready ad brings no new load to count)
        assertEquals("9 2 2 2 2 1 2 2", counts());
    }

    @Test
    public void failedLoadsRetryOnTimeoutUntilTheBudgetIsSpent() throws Exception {
        JSONArray list = support.data.getJSONObject("lists").getJSONArray("c_reward");
        for (int i : new int[] {0, 1, 3}) {
            list.getJSONObject(i).put("posid", "");
        }
        start(2);
        m.rewardListener = new RewardAdCallback(activity);
        AdConfig.adCount = AdConfig.adRetryCount = 3;
        // TT keeps failing: the app hears each failure until the budget, shared with GDT, is spent
        TimerTask tt = new TtRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 1));
        for (int i = 0; i < 4; i++) {
            runAll(new TimerTask[] {tt});
        }
        assertEquals(3, logs("showRewardVideoAD onError"));
        runAll(new TimerTask[] {new GdtRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 2))});
        assertEquals(3, logs("showRewardVideoAD onError"));
        // Mintegral spends one retry on each timeout and one on each failure
        TimerTask mtg = new MtgRewardTimeoutTask(m, m.findAdByType(m.mRVADList, 7));
        for (int i = 0; i < 3; i++) {
            runAll(new TimerTask[] {mtg});
        }
        assertEquals(4, logs("showRewardVideoAD onError"));
    }

    static void setLoading() {
        AdConfig.ttRewardLoading = AdConfig.gdtRewardLoading = AdConfig.isRewardLoading = true;
        AdConfig.mtgRewardLoading = AdConfig.owRewardLoading = AdConfig.ttVideoLoading = true;
    }

    static void runAll(TimerTask[] tasks) {
        for (TimerTask task : tasks) {
            task.run();
        }
        idle();
    }

    @Test
    public void dailyCapsStopShowsAndLoads() {
        start(5);
        // each load counts once, under its network's name and in the day's total
        assertEquals("5 1 1 1 1 1 1 1", counts());
        // at the day's total the buttons show nothing, though ads are ready
        AdConfig.videoTimes = AdConfig.rewardTimes = AdConfig.adTimesLimit;
        click(4);
        click(5);
        assertEquals(0, logs("onAdShow") + logs("onRewardVerify"));
        // past an entry's max times nothing loads again, and the user is told there is no ad
        m.rewardListener = new RewardAdCallback(activity);
        m.videoListener = new VideoAdCallback(activity);
        AdConfig.ttRewardLimit = AdConfig.gdtRewardLimit = AdConfig.isRewardLimit = 11;
        AdConfig.mtgRewardLimit = AdConfig.owRewardLimit = AdConfig.ttVideoLimit = 11;
        for (AdInfo info : m.mRVADList) {
            m.loadRewardAd(info);
        }
        m.loadVideoAd(m.mVADList.get(0));
        idle();
        assertEquals(0, logs("AdLoad"));
        assertEquals(6, ShadowToast.shownToastCount());
    }

    /** Today's reward total, the reward count of TT, GDT, IS, MTG, OW, the video total and TT's. */
    static String counts() {
        return AdConfig.rewardTimes + " " + AdConfig.ttRewardLimit + " " + AdConfig.gdtRewardLimit + " "
                + AdConfig.isRewardLimit + " " + AdConfig.mtgRewardLimit + " " + AdConfig.owRewardLimit + " "
                + AdConfig.videoTimes + " " + AdConfig.ttVideoLimit;
    }
}
