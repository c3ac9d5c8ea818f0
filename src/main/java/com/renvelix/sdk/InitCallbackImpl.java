/*
 * Bridges SDK initialization to the test activity: success moves it to state 1 through
 * updateState, and failure is only logged.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.interfaces.InitListener;

class InitCallbackImpl implements InitListener {
    final testActivity activity;
    InitCallbackImpl(testActivity activity) {
        this.activity = activity;
    }
    @Override
    public void initSuccess() {
        Logger.logDebug("initSuccess");
        activity.updateState(1);
    }

    @Override
    public void initFail(String msg) {
        Logger.logError("initFail");
    }

}
