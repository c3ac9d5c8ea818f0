/*
 * A demo host activity that builds its whole layout in code: a state line, five ad buttons, a
 * banner strip and, stacked over all of them, a splash layer. It then starts the ADManager
 * singleton with a fixed app id and key. Each button calls one ADManager show method. The activity
 * forwards resume, pause, stop and permission results to the same singleton, so the SDK sees the
 * host's lifecycle. updateState posts the state text through runOnUiThread, so it can be called
 * from any thread.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The demo: inits the SDK, shows its state and has one button for each ad type.
 */
public class testActivity extends Activity implements View.OnClickListener {
    /**
     * Package-visible so that tests can call init with the same id and key as the activity.
     */
    static final String APP_ID = "10001";
    static final String APP_KEY = "P_10001_app";
    final String tag = "testActivity";
    /**
     * Package-visible: the tests read its child 0, the state TextView, to learn the init state.
     */
    LinearLayout contentLayout;
    private FrameLayout splashContainer;
    private FrameLayout bannerContainer;
    private TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        stateView = new TextView(this);
        stateView.setText("state: 0");
        contentLayout.addView(stateView);
        // The labels are in the same order as the switch cases in onClick: splash, banner,
        // interstitial, full-screen video, reward video.
        String[] names = {"开屏", "banner", "插屏", "全屏视频", "激励视频"};
        for (int i = 0; i < names.length; i++) {
            Button button = new Button(this);
            // The ids are set by hand to 1 to 5, so that onClick's switch and findViewById(id) in
            // the tests can find each button.
            button.setId(i + 1);
            button.setText(names[i]);
            button.setOnClickListener(this);
            contentLayout.addView(button);
        }
        bannerContainer = new FrameLayout(this);
        // The height is 150 raw pixels, because LinearLayout.LayoutParams takes pixels, not dp.
        contentLayout.addView(bannerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        root.addView(contentLayout);
        // It is added after contentLayout, so the root FrameLayout draws it on top as the root's
        // child 1, which is also where AppLauncher looks for a splash ad.
        splashContainer = new FrameLayout(this);
        root.addView(splashContainer);
        setContentView(root);

        ADManager.Log();
        ADManager.getInstance(this).init(APP_ID, APP_KEY, new InitCallbackImpl(this));
    }

    @Override
    public void onClick(View v) {
        ADManager manager = ADManager.getInstance(this);
        switch (v.getId()) {
            case 1:
                // The controls are hidden so the splash gets the screen;
                // onRequestPermissionsResult makes them visible again.
                contentLayout.setVisibility(View.GONE);
                manager.showSplashAD(this, splashContainer, new SplashAdCallback(this), 1);
                break;
            case 2:
                manager.showBannerAD(this, bannerContainer, new BannerAdCallback(this));
                break;
            case 3:
                manager.showInterstitialAD(this, new InteractionAdCallback(this));
                break;
            case 4:
                manager.showVideoAD(this, new VideoAdCallback(this));
                break;
            case 5:
                manager.showRewardVideoAD(this, new RewardAdCallback(this));
                break;
        }
    }

    /**
     * @param state 1 = the SDK is initialised
     */
    void updateState(final int state) {
        // The text is posted to the main thread because a TextView must only be changed there.
        runOnUiThread(() -> stateView.setText("state: " + state));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ADManager.getInstance(this).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ADManager.getInstance(this).onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ADManager.getInstance(this).onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // a splash asked for them: the controls come back, and a granted request goes on to the splash above them
        contentLayout.setVisibility(View.VISIBLE);
        ADManager.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
