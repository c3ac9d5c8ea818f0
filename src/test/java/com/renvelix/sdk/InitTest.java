/*
 * Robolectric tests of SDK init. A fresh TestSupport for each test starts a MockWebServer whose
 * answers come from support.data, keyed by app id under "apps". The tests cover a successful init
 * filling the four ad lists and the config. They cover init failing on a non-zero status, a
 * missing key, no network or a dead server. They cover counts that are saved on stop and come back
 * on the next start the same day but are reset on another day. They also cover AdParser's parse
 * and merge.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;
import com.renvelix.sdk.util.AdParser;
import com.renvelix.sdk.util.FileCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new TestSupport();
    }

    @After
    public void tearDown() throws Exception {
        // The server is shut down after every test, so no request is left waiting for the next
        // test.
        support.server.shutdown();
    }

    static String state(testActivity activity) {
        return ((TextView) activity.contentLayout.getChildAt(0)).getText().toString();
    }

    /** Records what init tells its listener. */
    static class Recorder implements InitListener {
        /**
         * Init may call the listener from a network thread while the test thread polls the list,
         * so it must be a list that is safe to use across threads.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void initSuccess() {
            events.add("success");
        }

        @Override
        public void initFail(String msg) {
            events.add("fail " + msg);
        }
    }

    @Test
    public void initReachesStateOneOnceAllFourListsAnswered() {
        testActivity activity = support.startApp();
        await(() -> state(activity).equals("state: 1"));
        assertNotNull(support.manager().mSadADList);
        assertNotNull(support.manager().mIadADList);
        assertNotNull(support.manager().mVADList);
        assertNotNull(support.manager().mRVADList);
        // The limit of 20 and the first code id "c_banner" are the values support.data serves for
        // app 10001.
        assertEquals(20, AdConfig.adTimesLimit);
        assertEquals("c_banner", support.manager().mAdPositionList.get(0).getCodeId());
    }

    @Test
    public void serverStatusOtherThanZeroFailsInitAndStateStaysZero() throws Exception {
        // Replacing app 10001's entry makes the activity's own init receive status 2 with the
        // message "app closed".
        support.data.getJSONObject("apps").put("10001", new JSONObject().put("status", 2).put("msg", "app closed"));
        testActivity activity = support.startAppWithoutInit();
        // There is no listener to check here, so the test waits for the SDK's "initFail" log line
        // under the ADSDK_LOG tag.
        await(() -> ShadowLog.getLogsForTag("ADSDK_LOG").stream().anyMatch(l -> l.msg.equals("initFail")));
        assertEquals("state: 0", state(activity));

        Recorder recorder = new Recorder();
        // A second init with a Recorder shows that the server's msg is the text passed to
        // initFail.
        ADManager.getInstance(activity).init(testActivity.APP_ID, testActivity.APP_KEY, recorder);
        await(() -> !recorder.events.isEmpty());
        assertEquals("fail app closed", recorder.events.get(0));
    }

    @Test
    public void initFailsWithoutNetworkAndOnAFailedRequest() throws Exception {
        testActivity activity = support.startAppWithoutInit();
        // the activity's own init ends first, or its lists would answer the recorder below
        await(() -> state(activity).equals("state: 1"));
        Recorder recorder = new Recorder();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network, isNetworkConnected is false. The first assert has no await, so
        // init reports this failure before it returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        ADManager.getInstance(activity).init(testActivity.APP_ID, testActivity.APP_KEY, recorder);
        assertEquals("fail no NetworkConnected", recorder.events.get(0));

        shadowOf(cm).setActiveNetworkInfo(connected);
        // an answer that lacks a key fails init too
        support.data.getJSONObject("apps").put("10001", new JSONObject().put("status", 0));
        // The entry has status 0 but no "times", so init fails with the org.json message "No value
        // for times".
        ADManager.getInstance(activity).init(testActivity.APP_ID, testActivity.APP_KEY, recorder);
        await(() -> recorder.events.size() == 2);
        assertEquals("fail No value for times", recorder.events.get(1));

        support.server.shutdown();
        // With the server down the request fails with an IOException, whose text varies, so only
        // the "fail " prefix is checked.
        ADManager.getInstance(activity).init(testActivity.APP_ID, testActivity.APP_KEY, recorder);
        await(() -> recorder.events.size() == 3);
        assertTrue(recorder.events.get(2).startsWith("fail "));
    }

    @Test
    public void savedCountsComeBackTheSameDayEvenWithoutAServerAnswerAndAreResetOnAnotherDay() throws Exception {
        support.startApp();
        AdConfig.bannerTimes = 5;
        AdConfig.splashTimes = 2;
        // Pausing and stopping the activity reaches ADManager.onStop, which writes the counts;
        // hasCache confirms that the file now exists.
        support.controller.pause().stop();
        assertTrue(FileCache.hasCache());

        // the next start merges the saved counts into the fresh init, even when the server answers another status
        TestSupport.reset();
        // The fresh answer has status 3 and no "times", yet the counts 5 and 2 and the limit 20
        // still come back from the merged cache.
        support.data.getJSONObject("apps").put("10001", new JSONObject().put("status", 3).put("msg", "busy"));
        support.startApp();
        assertEquals(5, AdConfig.bannerTimes);
        assertEquals(2, AdConfig.splashTimes);
        assertEquals(20, AdConfig.adTimesLimit);

        // an empty answer from the server falls back on the cache alone
        support.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // An empty MockResponse is a 200 with an empty body for /init, and every other
                // path is served as usual.
                return request.getPath().startsWith("/init") ? new MockResponse() : support.dispatch(request);
            }
        });
        TestSupport.reset();
        support.startApp();
        assertEquals(5, AdConfig.bannerTimes);
        assertEquals(20, AdConfig.adTimesLimit);

        // saved yesterday: the counts are reset
        JSONObject cache = new JSONObject(FileCache.readCache());
        int day = cache.getJSONObject("save").getInt("day");
        // Any day other than the saved one counts as another day: for example, 15 becomes 14, and
        // 1 becomes 2 because there is no day 0.
        cache.getJSONObject("save").put("day", day == 1 ? 2 : day - 1);
        FileCache.save(cache.toString());
        TestSupport.reset();
        support.startApp();
        assertEquals(0, AdConfig.bannerTimes);
        assertEquals(0, AdConfig.splashTimes);
    }

    @Test
    public void parserReadsListsAndRejectsOthersMergeKeepsTheSavedCounts() throws Exception {
        // A full item is parsed and every field is checked, in constructor order.
        List<AdInfo> list = AdParser.parse("{\"status\":0,\"data\":[{\"adid\":\"a1\",\"appid\":\"app\",\"posid\":\"p1\","
                + "\"sdktype\":7,\"subtype\":2,\"adtype\":3,\"maxtimes\":4,\"weight\":60}]}");
        AdInfo info = list.get(0);
        assertEquals("a1 app p1 7 2 3 4 60", info.getAdId() + " " + info.getAppId() + " " + info.getPosId() + " " + info.getSdkType()
                + " " + info.getSubType() + " " + info.getAdType() + " " + info.getMaxTimes() + " " + info.getWeight());
        // A status other than 0, an empty data array and a body that is not JSON each give null.
        assertNull(AdParser.parse("{\"status\":1,\"data\":[{\"adid\":\"a1\",\"sdktype\":1,\"adtype\":1}]}"));
        assertNull(AdParser.parse("{\"status\":0,\"data\":[]}"));
        assertNull(AdParser.parse("<html>"));

        // merge keeps the fresh "init" object, so "times" is 9 and not the cached 1, and the
        // cached "save" object, so "badtime" is 4.
        JSONObject merged = new JSONObject(AdParser.merge("{\"status\":0,\"times\":9}",
                "{\"init\":{\"times\":1},\"save\":{\"sv\":\"1.1.0\",\"badtime\":4}}"));
        assertEquals(9, merged.getJSONObject("init").getInt("times"));
        assertEquals(4, merged.getJSONObject("save").getInt("badtime"));
    }
}
