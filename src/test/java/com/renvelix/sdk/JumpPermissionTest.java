/*
 * Checks how ADManager.jumpFunc routes by open type: "url" and "image" open JumpActicity,
 * "browser" opens ACTION_VIEW, and "file" goes through a single-download gate that ends in an
 * install intent. It also checks the JumpActicity WebView's link and download handling, and
 * checkPermission's request and result path, all against TestSupport's server. Each test drains
 * already started activities before acting, so next() returns only what the step under test
 * started.
 */
package com.renvelix.sdk;

import static com.renvelix.sdk.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvelix.sdk.model.AdConfig;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JumpPermissionTest {
    TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new TestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    static Intent next() {
        // Pops the next activity the application started, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity (a download's install intent comes from onPostExecute). */
    static Intent awaitNext() {
        // A one-slot array lets the lambda hand back the intent it popped while polling.
        Intent[] got = new Intent[1];
        await(() -> (got[0] = next()) != null);
        return got[0];
    }

    @Test
    public void jumpOpensPagesInJumpActivityKeepsLinksAndDownloadsOnce() {
        support.startApp();
        // Drains the activities that startup itself started.
        while (next() != null) { }
        ADManager manager = TestSupport.manager();
        String page = AdConfig.serverUrl + "page.html";

        // An empty type or a null URL starts nothing.
        manager.jumpFunc("", page);
        manager.jumpFunc("url", null);
        assertNull(next());
        manager.jumpFunc("url", page);
        Intent url = next();
        assertEquals(JumpActicity.class.getName(), url.getComponent().getClassName());
        assertEquals(page, url.getStringExtra("url"));
        manager.jumpFunc("browser", page);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(page), browser.getData());

        manager.jumpFunc("image", page + "?img");
        Intent image = next();
        assertEquals(page + "?img", image.getStringExtra("image"));
        // Builds JumpActicity from the image intent; its WebView is the first child of the content
        // frame.
        JumpActicity jump = Robolectric.buildActivity(JumpActicity.class, image).setup().get();
        WebView web = (WebView) ((ViewGroup) jump.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page + "?img", shadow.getLastLoadedUrl());

        String link = AdConfig.serverUrl + "other.html";
        // The client claims the navigation and loads the link in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());

        AtomicInteger tasks = new AtomicInteger();
        // Counts every task the download AsyncTask hands over, running each one on its own thread.
        ShadowPausedAsyncTask.overrideExecutor(r -> {
            tasks.incrementAndGet();
            new Thread(r).start();
        });
        String apk = AdConfig.serverUrl + "files/page.apk";
        shadow.getDownloadListener().onDownloadStart(apk, "ua", "", "application/vnd.android.package-archive", 12);
        // The same APK requested twice must start one download, which the counter of 1 below
        // checks.
        shadow.getDownloadListener().onDownloadStart(apk, "ua", "", "application/vnd.android.package-archive", 12);
        Intent install = awaitNext();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("/page.apk"));
        assertEquals(1, tasks.get());
    }

    @Test
    public void fileJumpDownloadsOneAtATimeAndClearsDownloadingUrl() throws Exception {
        support.startApp();
        while (next() != null) { }
        ADManager manager = TestSupport.manager();
        String game = AdConfig.serverUrl + "files/game.apk";

        manager.jumpFunc("file", game);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        manager.jumpFunc("file", game);
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        manager.jumpFunc("file", AdConfig.serverUrl + "files/other.apk");
        assertEquals("正在下载其他游戏，请稍后再下载...", ShadowToast.getTextOfLatestToast());
        // downloadingUrl holds the first URL for as long as that download runs; that is what
        // refuses the other APK.
        assertEquals(game, AdConfig.downloadingUrl);

        Intent install = awaitNext();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(install.getData().getPath());
        assertEquals("game.apk", file.getName());
        // The server answers "apk " plus the path, so the file's contents show which URL was
        // fetched.
        assertEquals("apk /files/game.apk", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        await(() -> AdConfig.downloadingUrl == null);

        // A failed download installs nothing but still frees the next one.
        manager.jumpFunc("file", "http://127.0.0.1:1/files/bad.apk");
        await(() -> AdConfig.downloadingUrl == null);
        assertNull(next());
    }

    @Test
    public void refusedPermissionOpensAppSettingsAndIsReported() throws Exception {
        testActivity activity = support.startApp();
        while (next() != null) { }
        ADManager manager = TestSupport.manager();
        // With both permissions granted by startApp, checkPermission returns true and requests
        // nothing.
        assertTrue(manager.checkPermission());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(manager.checkPermission());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        assertEquals(ADManager.requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        while (next() != null) { }

        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; with both granted nothing is
        // started.
        activity.onRequestPermissionsResult(ADManager.requestCode, asked, new int[] {0, 0});
        assertNull(next());
        // the app's own request is not the SDK's
        activity.onRequestPermissionsResult(ADManager.requestCode + 1, asked, new int[] {-1, -1});
        assertNull(next());

        // Phone state denied: the app's details settings open, a toast is shown, and the
        // URL-encoded message is reported.
        activity.onRequestPermissionsResult(ADManager.requestCode, asked, new int[] {-1, 0});
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.jaltetor.kwddz.vivo"), settings.getData());
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        String phone = URLEncoder.encode("没有获取设备信息权限", "UTF-8");
        await(() -> support.reported(phone));

        // Storage denied alone also opens settings, with its own report text.
        activity.onRequestPermissionsResult(ADManager.requestCode, asked, new int[] {0, -1});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        String storage = URLEncoder.encode("没有读写设备存储权限", "UTF-8");
        await(() -> support.reported(storage));
    }
}
