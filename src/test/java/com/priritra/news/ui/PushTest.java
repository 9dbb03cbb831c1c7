package com.priritra.news.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.priritra.news.AppHost;
import com.priritra.news.model.CoreData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void withTheToggleOnTheLastPushedItemStaysUnderOneId() {
        ((CoreData) RuntimeEnvironment.getApplication()).setTogbtn(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        assertTrue(AppHost.waitFor(() -> notifications.size() > 0));
        // putnews answers 30, 22, 15 (newest first), each notified under id 1: 15 stays.
        assertEquals(1, notifications.size());
        Notification last = notifications.getNotification(1);
        assertEquals("自贸区建设取得阶段性成果", shadowOf(last).getContentTitle().toString());
        assertEquals("自贸区探索新模式，促进开放型经济发展。", shadowOf(last).getContentText().toString());
        Intent open = shadowOf(last.contentIntent).getSavedIntent();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("15", open.getStringExtra("_id"));
    }
}
