/*
 * Robolectric tests of the news tab embedded in MainActivity, fed by the news server. Tab names
 * and order come from its category list, the first tab lists today's news newest first page by
 * page, and each other tab lists a single category. setUp builds a fresh MainActivity for every
 * test. The lists fill asynchronously, so every count is awaited with AppHost.waitFor before rows
 * are read by position.
 */
package com.priritra.news.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.NewsListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.setUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Gives the itemid of a data row; header views are skipped, so row 0 is the first news item.
     */
    private static String id(PullToRefreshListView view, int row) {
        ListView list = view.getRefreshableView();
        return ((NewsListModel.DataEntity.ItemsEntity) list.getItemAtPosition(row + list.getHeaderViewsCount())).getItemid();
    }

    @Test
    public void tabsComeFromTheServerAndTheFirstListsTodaysNewsPageByPage() {
        // The strip and the class list are inspected only after the first page of 10 rows has
        // arrived.
        assertTrue(AppHost.waitFor(() -> AppHost.rows(AppHost.tabList(main, "今日新闻")) == 10));
        ViewGroup strip = (ViewGroup) ((ViewGroup) AppHost.embedded(main).findViewById(R.id.tab_indicator)).getChildAt(0);
        String[] names = {"今日新闻", "国内", "国际", "科技"};
        assertEquals(names.length, strip.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertEquals("0", ((CoreData) RuntimeEnvironment.getApplication()).getClassList().get(0).getCatid());

        PullToRefreshListView today = AppHost.tabList(main, "今日新闻");
        assertEquals("30", id(today, 0));
        // Pulling from the end asks for the next page. The expected ids then trace as rows 0 to 9
        // holding 30 down to 21 and rows 10 to 19 holding 20 down to 11, that is 30 - row.
        AppHost.pull(today, PullToRefreshBase.Mode.PULL_FROM_END);
        assertTrue(AppHost.waitFor(() -> AppHost.rows(today) == 20));
        for (int row = 0; row < 20; row++) {
            assertEquals(String.valueOf(30 - row), id(today, row));
        }

        // Position 1 after the headers is the second row, so ContentActivity must receive _id 29.
        today.getRefreshableView().performItemClick(null, 1 + today.getRefreshableView().getHeaderViewsCount(), 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("29", started.getStringExtra("_id"));
    }

    @Test
    public void aTappedTabTurnsThePagerAndListsOnlyItsCategory() {
        // tab_indicator can be null until the embedded screen is in place, hence the null check
        // inside the wait.
        assertTrue(AppHost.waitFor(() -> AppHost.embedded(main).findViewById(R.id.tab_indicator) != null
                && ((ViewGroup) ((ViewGroup) AppHost.embedded(main).findViewById(R.id.tab_indicator)).getChildAt(0)).getChildCount() == 4));
        ViewGroup strip = (ViewGroup) ((ViewGroup) AppHost.embedded(main).findViewById(R.id.tab_indicator)).getChildAt(0);
        strip.getChildAt(2).performClick();
        assertEquals(2, ((android.support.v4.view.ViewPager) AppHost.embedded(main).findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(strip.getChildAt(2).isSelected());

        assertTrue(AppHost.waitFor(() -> AppHost.rows(AppHost.tabList(main, "国际")) > 0));
        PullToRefreshListView world = AppHost.tabList(main, "国际");
        ListView list = world.getRefreshableView();
        // Every row of tab index 2 must carry catid 2, and there must be exactly eight of them.
        for (int row = 0; row < AppHost.rows(world); row++) {
            assertEquals("2", ((NewsListModel.DataEntity.ItemsEntity) list.getItemAtPosition(row + list.getHeaderViewsCount())).getCatid());
        }
        assertEquals(8, AppHost.rows(world));
    }
}
