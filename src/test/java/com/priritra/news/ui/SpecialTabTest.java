/*
 * Robolectric test of the special bar in MainActivity. Clicking special_ll swaps in an embedded
 * screen whose two tabs are the server's special categories. Its list pages specials in when
 * pulled up and reloads the first page when pulled down. The test ends by checking that pausing
 * and resuming the main screen's controller reaches the embedded activity.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.priritra.news.model.NewsListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpecialTabTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    /**
     * Collects the itemids of the data rows into a set, so a set size equal to the row count means
     * that no id repeats.
     */
    private static Set<String> ids(PullToRefreshListView view) {
        Set<String> ids = new HashSet<>();
        ListView list = view.getRefreshableView();
        for (int row = 0; row < AppHost.rows(view); row++) {
            ids.add(((NewsListModel.DataEntity.ItemsEntity) list.getItemAtPosition(row + list.getHeaderViewsCount())).getItemid());
        }
        return ids;
    }

    @Test
    public void theSpecialBarListsSpecialCategoriesAndPagesTheirSpecials() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.special_ll).performClick();
        assertEquals("专题", ((TextView) main.findViewById(R.id.ToolbarTitle)).getText().toString());
        assertTrue(AppHost.waitFor(() -> AppHost.rows(AppHost.tabList(main, "节会展览")) == 20));

        ViewGroup strip = (ViewGroup) ((ViewGroup) AppHost.embedded(main).findViewById(R.id.tab_indicator)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertEquals("节会展览", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("人物访谈", ((TextView) strip.getChildAt(1)).getText().toString());
        PullToRefreshListView specials = AppHost.tabList(main, "节会展览");
        ListView list = specials.getRefreshableView();
        int first = list.getHeaderViewsCount();
        // The first data row's view must show the title of the item at that position.
        assertEquals(((NewsListModel.DataEntity.ItemsEntity) list.getItemAtPosition(first)).getTitle(),
                ((TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.title_tv)).getText().toString());

        AppHost.pull(specials, PullToRefreshBase.Mode.PULL_FROM_END);
        // A pull from the end adds the next page: 20 plus 2 gives 22 rows, all distinct.
        assertTrue(AppHost.waitFor(() -> AppHost.rows(specials) == 22));
        assertEquals(22, ids(specials).size());

        AppHost.pull(specials, PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull from the start reloads page one, so the list drops back to 20 rows instead of
        // growing.
        assertTrue(AppHost.waitFor(() -> AppHost.rows(specials) == 20));
        assertEquals(20, ids(specials).size());

        // The embedded special screen is resumed and paused with the main screen.
        Activity special = (Activity) specials.getContext();
        // special is the activity that owns the list, found through the list's context.
        assertTrue(special.isResumed());
        controller.pause();
        assertFalse(special.isResumed());
        controller.resume();
        assertTrue(special.isResumed());
    }
}
