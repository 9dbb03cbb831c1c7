/*
 * Robolectric test of the my-comments screen: a comment sent from an article as lisi must be
 * listed first in PingLunActivity, and a long press confirmed with the dialog's positive button
 * must delete it on the server. Both screens talk to the news server, so each step waits for its
 * toast or row count before the next one.
 */
package com.priritra.news.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.news.AppHost;
import com.priritra.news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.priritra.news.ui.ContentActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PingLunActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void aSentCommentIsListedAndCanBeRemoved() {
        // ContentActivityTest's helpers log in and open article 27, whose title later heads the
        // listed comment.
        ContentActivityTest.logIn("lisi", "4b8e1d6f0a93c7e25f1b8a4d6c0e9f72");
        View c = ContentActivityTest.open("27");
        ((TextView) c.findViewById(R.id.pinglun_et)).setText("规划很及时");
        c.findViewById(R.id.pinglun_send).performClick();
        assertTrue(AppHost.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));

        PingLunActivity a = Robolectric.buildActivity(PingLunActivity.class).setup().get();
        assertEquals("我的评论", text(a.getWindow().getDecorView(), R.id.ToolbarTitle));
        ListView lv = a.findViewById(R.id.pinglun_lv);
        // lisi's own: the new one, then the seeded one on item 30
        assertTrue(AppHost.waitFor(() -> lv.getCount() == 2));
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("区域协调发展规划发布", text(row, R.id.title_tv));
        assertEquals("规划很及时", text(row, R.id.content_tv));

        // The long press goes straight to the listener for row 0, the new comment; after
        // confirming, only the seeded comment is left.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> lv.getCount() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望大家注意安全。", text(lv.getAdapter().getView(0, null, lv), R.id.content_tv));
    }
}
