/*
 * Robolectric tests of the article screen against the test news server. open starts
 * ContentActivity with an article id and waits until the title is filled, and text reads a
 * TextView under any view. opened clicks a view and reports the started activity plus chosen
 * string extras, so one assertion checks both target and arguments. logIn puts a user straight
 * into CoreData so the logged-in paths run without the login screen.
 */
package com.priritra.news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    /**
     * Only the user's name and auth are set, along with the login flag. No request is made.
     */
    static void logIn(String name, String auth) {
        UserData user = new UserData();
        user.setData(new UserData.DataEntity());
        user.getData().setUsername(name);
        user.getData().setAuth(auth);
        CoreData app = (CoreData) RuntimeEnvironment.getApplication();
        app.setLoginstate(true);
        app.setUserinfo(user);
    }

    static View open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("_id", id);
        View v = Robolectric.buildActivity(ContentActivity.class, intent).setup().get().getWindow().getDecorView();
        // A non-empty title means the article response has been applied. Related news and comments
        // may still be loading.
        assertTrue(AppHost.waitFor(() -> text(v, R.id.content_title).length() > 0));
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks v: the started screen and the given extras. */
    static String opened(View v, String... extras) {
        v.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees the start
        // caused by its own click. If the click started nothing, i is null and the test fails.
        Intent i = shadowOf((ContentActivity) v.getContext()).getNextStartedActivity();
        // The short name is relative to the app package, hence the leading .ui in the expected
        // strings.
        String s = i.getComponent().getShortClassName();
        for (String e : extras) {
            // An extra that is missing appears as the word null.
            s += " " + i.getStringExtra(e);
        }
        return s;
    }

    @Test
    public void showsTheArticleRelatedNewsAndCommentsAndOpensLinks() {
        View v = open("30");
        assertEquals("夏季防汛工作全面部署", text(v, R.id.content_title));
        assertEquals("张强", text(v, R.id.content_author));
        assertEquals(TagActivity.timeStamp2Date("1435514400", "yyyy-MM-dd"), text(v, R.id.content_date));
        assertTrue(text(v, R.id.content_text).startsWith("各地加强值守，确保群众安全度汛。"));
        LinearLayout related = v.findViewById(R.id.xiangguan_ll);
        LinearLayout comments = v.findViewById(R.id.pinglun_ll);
        // Related news and comments fill in separately, so both counts are awaited together.
        assertTrue(AppHost.waitFor(() -> related.getChildCount() == 9 && comments.getChildCount() == 3));
        assertEquals("国际马拉松赛事报名火爆", text(related.getChildAt(0), R.id.title_tv));
        assertEquals("lisi", text(comments.getChildAt(0), R.id.title_tv));
        assertEquals("希望大家注意安全。", text(comments.getChildAt(0), R.id.content_tv));

        assertEquals(".ui.ContentActivity 26", opened(related.getChildAt(0), "_id"));
        assertEquals(".ui.TagActivity 民生 民生", opened(v.findViewById(R.id.content_tag), "hangyeId", "title"));
        assertEquals(".ui.DiQuActivity 2 上海", opened(v.findViewById(R.id.content_area), "hangyeId", "title"));
        // Logged out
        assertEquals(".ui.LoginActivity", opened(v.findViewById(R.id.content_shoucang)));
        assertEquals(".ui.LoginActivity", opened(v.findViewById(R.id.pinglun_send)));
    }

    @Test
    public void aSentCommentIsListedAndAnEmptyOneIsNotSent() {
        logIn("zhangsan", "9f2c7a41e8b35d06c1a4f7e2b9d8c305");
        View v = open("29");
        LinearLayout comments = v.findViewById(R.id.pinglun_ll);
        TextView et = v.findViewById(R.id.pinglun_et);
        // Sending with the field still empty should only raise a toast.
        v.findViewById(R.id.pinglun_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The text mixes + and & with Chinese, so the round trip shows these characters survive
        // the request intact.
        et.setText("1+1 & 增长");
        v.findViewById(R.id.pinglun_send).performClick();
        assertTrue(AppHost.waitFor(() -> comments.getChildCount() == 1));
        assertEquals("zhangsan", text(comments.getChildAt(0), R.id.title_tv));
        assertEquals("1+1 & 增长", text(comments.getChildAt(0), R.id.content_tv));
        // The input field is cleared once the comment is accepted.
        assertEquals("", et.getText().toString());
        // no refusal came back for the empty one
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }
}
