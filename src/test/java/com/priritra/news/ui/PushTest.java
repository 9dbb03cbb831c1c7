/*
 * Robolectric test of MainActivity's push poll. With togbtn set before the activity starts, each
 * item in the server's putnews answer becomes a notification whose content intent opens
 * ContentActivity with that item's id. The test then destroys the activity and checks, through
 * reflection, that the Timer field named timer was cancelled.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void withTheToggleOnEachPushedItemIsNotifiedAndOpensItsArticle() {
        ((CoreData) RuntimeEnvironment.getApplication()).setTogbtn(true);
        // The controller is kept so that the activity can be destroyed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        // putnews answers 30, 22, 15 (newest first), notified under ids 1, 2 and 3.
        assertTrue(AppHost.waitFor(() -> notifications.size() == 3));
        String[] ids = {"30", "22", "15"};
        for (int i = 0; i < ids.length; i++) {
            // Notification ids run from 1 in the answer's order, so i + 1 pairs each notification
            // with ids[i].
            Intent open = shadowOf(notifications.getNotification(i + 1).contentIntent).getSavedIntent();
            assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(ids[i], open.getStringExtra("_id"));
        }
        Notification last = notifications.getNotification(3);
        assertEquals("自贸区建设取得阶段性成果", shadowOf(last).getContentTitle().toString());
        assertEquals("自贸区探索新模式，促进开放型经济发展。", shadowOf(last).getContentText().toString());

        // The poll ends with the screen: its timer takes no more tasks.
        controller.destroy();
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so the throw shows
        // that destroy cancelled it; renaming the field breaks this reflective lookup.
        Timer timer = ReflectionHelpers.getField(activity, "timer");
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }
}
