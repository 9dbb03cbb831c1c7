/*
 * Robolectric test of the favourites screen. zhangsan favourites article 28, and ShouCangActivity
 * must list it; a tap must open it in ContentActivity, and a long press confirmed in the dialog
 * must remove it. The favourite lives on the news server, so each step waits for its toast or row
 * count.
 */
package com.priritra.news.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShouCangActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void anAddedFavouriteIsListedOpensItsArticleAndCanBeRemoved() {
        ContentActivityTest.logIn("zhangsan", "9f2c7a41e8b35d06c1a4f7e2b9d8c305");
        // Clicking the opened article's favourite button must end in the 收藏成功 toast.
        ContentActivityTest.open("28").findViewById(R.id.content_shoucang).performClick();
        assertTrue(AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        ShouCangActivity a = Robolectric.buildActivity(ShouCangActivity.class).setup().get();
        assertEquals("我的收藏", text(a.getWindow().getDecorView(), R.id.ToolbarTitle));
        ListView lv = a.findViewById(R.id.shoucang_lv);
        assertTrue(AppHost.waitFor(() -> lv.getCount() == 1));
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("人工智能研究成果亮相展会", text(row, R.id.title_tv));
        // A tap on row 0 must start ContentActivity for item 28.
        lv.performItemClick(row, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("28", i.getStringExtra("_id"));

        // After deleting the only favourite, the list must be empty.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> lv.getCount() == 0));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
