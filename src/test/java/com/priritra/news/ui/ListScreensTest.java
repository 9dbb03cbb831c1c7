/*
 * Drives TagActivity and DiQuActivity through one scenario with pagesAndTap. It loads a first page
 * of ten rows, then makes a pull-up fail while an interceptor makes every request throw. A second
 * pull-up appends the rest, and a tap on the first appended row must open it. ids reads each
 * adapter item's id after unwrapping the header wrapper the pull-to-refresh list adds, so header
 * and footer rows never count.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TagActivity and DiQuActivity: page 1, a pull-up adds page 2 of the same list (after a failed one too), a tap opens the row. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void aTagListsItsTwoPages() {
        // The items of tag 经济 in the server's data, newest first.
        pagesAndTap(TagActivity.class, "经济", "经济",
                Arrays.asList("29", "27", "25", "22", "19", "18", "15", "11", "10", "7", "3", "2", "1"));
    }

    @Test
    public void anAreaListsItsTwoPages() {
        // The items of area 1 (北京), newest first.
        pagesAndTap(DiQuActivity.class, "1", "北京", Arrays.asList("29", "27", "25", "23", "21",
                "19", "17", "15", "13", "11", "9", "7", "5", "3", "1"));
    }

    /**
     * all is the full expected id list in order. The first ten ids form page 1 and the rest page
     * 2, so the tag case expects 3 more rows and the area case 5.
     */
    private void pagesAndTap(Class<? extends Activity> screen, String id, String title, List<String> all) {
        // hangyeId and title are the extras both screens read, and the title must appear in the
        // toolbar.
        Intent intent = new Intent().putExtra("hangyeId", id).putExtra("title", title);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.ToolbarTitle)).getText().toString());
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.listview_hangye);
        ListView list = pull.getRefreshableView();

        assertTrue(AppHost.waitFor(() -> ids(list).size() == 10));
        assertEquals(all.subList(0, 10), ids(list));
        // A pull-up while the network is down shows the network toast; the next one asks for page 2 again.
        OkHttpClient client = ReflectionHelpers.getField(activity, "client");
        Interceptor offline = chain -> {
            throw new IOException("offline");
        };
        client.interceptors().add(offline);
        AppHost.pull(pull, PullToRefreshBase.Mode.PULL_FROM_END);
        assertTrue(AppHost.waitFor(() -> "网络异常，请检查网络连接...".equals(ShadowToast.getTextOfLatestToast())));
        // With the interceptor removed, the next pull-up reaches the server. The list must then
        // hold all the ids, which shows the failed pull added nothing and did not skip page 2.
        client.interceptors().remove(offline);
        AppHost.pull(pull, PullToRefreshBase.Mode.PULL_FROM_END);
        assertTrue(AppHost.waitFor(() -> ids(list).size() == all.size()));
        assertEquals(all, ids(list));

        // A tap on the first row of page 2 opens ContentActivity with the id in that row's id_tv.
        int position = 10 + list.getHeaderViewsCount();
        // getView builds the row directly, so its id_tv can be checked without a layout pass.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(all.get(10), ((TextView) row.findViewById(R.id.id_tv)).getText().toString());
        // This goes through the screen's item listener with the same position and id that a real
        // tap would pass.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(all.get(10), opened.getStringExtra("_id"));
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each item is a Map built by the screen, and its id key holds the row's article id.
            ids.add((String) ((Map<?, ?>) adapter.getItem(i)).get("id"));
        }
        return ids;
    }
}
