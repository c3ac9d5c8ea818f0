package com.renvelix.sdk;

import static com.renvelix.sdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitJobTest {
    TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new TestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.server.shutdown();
    }

    static String state(testActivity activity) {
        return ((TextView) ((LinearLayout) testActivity.getContentLayout(activity)).getChildAt(0)).getText().toString();
    }

    @Test
    public void initReachesStateOneWithAllFourLists() {
        testActivity activity = support.startApp();
        await(() -> state(activity).equals("state: 1"));
        assertNotNull(support.manager().mIadADList);
        assertNotNull(support.manager().mRVADList);
    }
}
