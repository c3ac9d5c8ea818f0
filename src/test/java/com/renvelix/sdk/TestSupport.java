/*
 * Serves the SDK's HTTP calls from MockWebServer, routing by path to slices of the JSON in data
 * and recording report and click bodies in reports. The constructor must run before any app is
 * started: it resets ADManager's singleton and AdConfig's statics and then points
 * AdConfig.serverUrl at the new server. startApp then grants permissions, builds testActivity and
 * waits for the ad lists to arrive. await drives the main looper while background work completes.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.renvelix.sdk.model.AdConfig;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A local ad server (MockWebServer) that answers from stubs/adserver/ads.json unless a test changes
 * {@link #data}, and resets the SDK's static state between tests.
 */
final class TestSupport extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    final JSONObject data;
    /**
     * Copy-on-write because dispatch runs on the server's threads while tests call reported().
     */
    final List<String> reports = new CopyOnWriteArrayList<>();
    ActivityController<testActivity> controller;

    TestSupport() throws Exception {
        // Runs first; reset() keeps serverUrl, which is reassigned below.
        reset();
        try (InputStream in = getClass().getResourceAsStream("/adserver/ads.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server.setDispatcher(this);
        server.start();
        // Set after start(), since the URL carries the port that start() picks.
        AdConfig.serverUrl = server.url("/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            String path = request.getRequestUrl().encodedPath();
            // The default answer is status 1 "no ads", used for unknown paths and missing entries.
            JSONObject answer = new JSONObject().put("status", 1).put("msg", "no ads");
            if (path.equals("/report") || path.equals("/click")) {
                // Stores path and body together, e.g. "/report type=0&adid=...", for reported() to
                // search.
                reports.add(path + " " + request.getBody().readUtf8());
                answer.put("status", 0);
            } else if (path.startsWith("/files/")) {
                // A body such as "apk /files/game.apk" lets tests tell which file was downloaded.
                return new MockResponse().setBody("apk " + path);
            } else if (path.equals("/init")) {
                // An unknown appid gives null, which String.valueOf below turns into the body
                // "null".
                answer = data.getJSONObject("apps").optJSONObject(request.getRequestUrl().queryParameter("appid"));
            } else if (path.equals("/adlist")) {
                // A missing codeid becomes the key "null", which has no list, so the default
                // answer is sent.
                JSONArray list = data.getJSONObject("lists").optJSONArray(String.valueOf(request.getRequestUrl().queryParameter("codeid")));
                answer = list == null ? answer : new JSONObject().put("status", 0).put("data", list);
            } else if (path.equals("/adpos")) {
                JSONObject own = data.getJSONObject("pos").optJSONObject(String.valueOf(request.getRequestUrl().queryParameter("posid")));
                answer = own == null ? answer : new JSONObject().put("status", 0).put("data", own);
            }
            return new MockResponse().setBody(String.valueOf(answer).replace("{server}", AdConfig.serverUrl.replace("/", "\\/")));
        } catch (Exception e) {
            // Any JSON error while building the answer becomes a 500 response.
            return new MockResponse().setResponseCode(500);
        }
    }

    /** Keeps only the entries of sdk type {@code sdkType} in the list of code id {@code codeId}. */
    void only(String codeId, int sdkType) throws Exception {
        // Matching entries are copied in order; when none match, the list becomes empty.
        JSONArray all = data.getJSONObject("lists").getJSONArray(codeId), kept = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("sdktype") == sdkType) {
                kept.put(all.getJSONObject(i));
            }
        }
        data.getJSONObject("lists").put(codeId, kept);
    }

    /** testActivity, created, with phone state and storage granted, after its init succeeded. */
    testActivity startApp() {
        // Granted before the activity is built, so init sees both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(testActivity.class).setup();
        testActivity activity = controller.get();
        // Blocks until adListCount reaches 4, for at most await's 10 s.
        await(() -> manager().adListCount >= 4);
        return activity;
    }

    /** testActivity, created with nothing granted; its init runs against the server as it is. */
    testActivity startAppWithoutInit() {
        controller = Robolectric.buildActivity(testActivity.class).setup();
        return controller.get();
    }

    static ADManager manager() {
        // Reaches the singleton through the activity stored in ADManager.activity.
        return ADManager.getInstance(ADManager.activity);
    }

    boolean reported(String text) {
        for (String report : reports) {
            if (report.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void await(BooleanSupplier condition) {
        // Polls every 10 ms, idling the main looper before each check so posted callbacks run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the deadline, so a late success still passes and a failure carries
        // this message.
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    static void reset() throws Exception {
        // The private singleton field is reached through reflection.
        Field instance = ADManager.class.getDeclaredField("adManager");
        instance.setAccessible(true);
        ADManager old = (ADManager) instance.get(null);
        if (old != null) {
            Field timer = ADManager.class.getDeclaredField("timer");
            timer.setAccessible(true);
            // The old instance's timer is cancelled so its pending tasks cannot fire during the
            // next test.
            if (timer.get(old) != null) {
                ((Timer) timer.get(old)).cancel();
            }
        }
        instance.set(null, null);
        // Every static except serverUrl gets 0, false or null; each such field must be an int, a
        // boolean or a reference type, since Field.set rejects null for any other primitive type.
        for (Field field : AdConfig.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getName().equals("serverUrl")) {
                Class<?> type = field.getType();
                field.set(null, type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null);
            }
        }
        // Each of the three budgets starts at 3.
        AdConfig.adCount = AdConfig.adRetryCount = AdConfig.splashCount = 3;
        AdConfig.bannerRetryFlag = AdConfig.owImageNeedInit = AdConfig.owInterstitialNeedInit = AdConfig.owRewardNeedInit = true;
        Field ttInit = TTAdHelper.class.getDeclaredField("initialized");
        ttInit.setAccessible(true);
        // Clearing TTAdHelper's flag makes the next app start initialise TT again.
        ttInit.set(null, false);
    }
}
