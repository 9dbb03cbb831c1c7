/*
 * Robolectric test that the WeChat callback activity is declared exported and finishes itself as
 * soon as it is set up.
 */
package com.priritra.news.ui;

import android.content.pm.PackageManager;

import com.priritra.news.AppHost;
import com.priritra.news.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void theExportedCallbackOpensAndCloses() throws PackageManager.NameNotFoundException {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // exported is read from the package manager's info for this component.
        assertTrue(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
        assertTrue(activity.isFinishing());
    }
}
