/*
 * Robolectric tests of SearchActivity against the server's keyword search. A search fills the pull
 * list page by page, a tap opens the article, a new keyword replaces the results, and an empty
 * keyword is refused on the device. setUp builds the activity and keeps its list, and find types a
 * keyword and clicks search.
 */
package com.priritra.news.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priritra.news.AppHost;
import com.priritra.news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    SearchActivity search;
    PullToRefreshListView lv;

    @Before
    public void setUp() {
        AppHost.setUp();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        lv = (PullToRefreshListView) search.findViewById(R.id.search_lv);
    }

    void find(String kw) {
        ((EditText) search.findViewById(R.id.kw_et)).setText(kw);
        search.findViewById(R.id.search_btn).performClick();
    }

    /**
     * Rows are Maps keyed by "id"; positions holding any other object are skipped, so the result
     * holds news ids in list order.
     */
    List<Object> ids() {
        List<Object> ids = new ArrayList<>();
        ListView list = lv.getRefreshableView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Map) {
                ids.add(((Map<?, ?>) list.getItemAtPosition(i)).get("id"));
            }
        }
        return ids;
    }

    @Test
    public void aKeywordListsItsNewsAndATapOpensTheArticle() {
        find("熊猫");
        assertTrue(AppHost.waitFor(() -> ids().size() > 0));
        assertEquals(Arrays.asList("23", "14", "5"), ids());

        ListView list = lv.getRefreshableView();
        // Position 1 past the headers is the second hit, id 14.
        int pos = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("14", next.getStringExtra("_id"));
    }

    @Test
    public void aPullUpAddsTheNextPageAndANewSearchStartsOver() {
        find("发展");
        assertTrue(AppHost.waitFor(() -> ids().size() == 20));
        AppHost.pull(lv, PullToRefreshBase.Mode.PULL_FROM_END);
        assertTrue(AppHost.waitFor(() -> ids().size() == 23));
        // 23 distinct ids show that the second page added three new hits instead of repeating the
        // first page.
        assertEquals(23, new HashSet<>(ids()).size());

        // The second search must replace all 23 rows with its 3 hits rather than append to them.
        find("熊猫");
        assertTrue(AppHost.waitFor(() -> ids().size() == 3));
    }

    @Test
    public void anEmptyKeywordSendsNothing() throws Exception {
        find("");
        // This toast text differs from the server's refusal for an empty kw, so it comes from the
        // app's own check.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // After a second's wait and an idle main looper, any late reply would have shown a second
        // toast or filled rows.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, ids().size());
    }
}
