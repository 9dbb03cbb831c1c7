/*
 * Prints the main screen from a Robolectric run. It finds the launcher activity by querying the
 * package manager for MAIN/LAUNCHER in the app's package, instead of naming a class, and builds it
 * with that intent. It waits until the embedded news tab's list has rows, then prints the toolbar,
 * the tab strip with the selected tab in brackets, and the visible rows. embedded and rows reach
 * the list inside the embedded window and give null until it exists, which the wait's condition
 * tolerates.
 */
package com.priritra.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the host sets up, Robolectric creates the manifest's application and its
 * launcher activity, the first loads come in from the stand-in news server, and the main screen is
 * printed: toolbar title, news tabs and the first tab's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.setUp();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching activity is taken; if there is none, this fails with an index error.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
        AppHost.waitFor(() -> rows(activity) != null && rows(activity).getAdapter() != null
                && rows(activity).getAdapter().getCount() > 0);

        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " / " + launcherClass.getSimpleName());
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.ToolbarTitle)).getText());
        StringBuilder tabs = new StringBuilder("Tabs:");
        ViewGroup strip = (ViewGroup) ((ViewGroup) embedded(activity).findViewById(R.id.tab_indicator)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // For example, a selected 今日新闻 tab prints as " [今日新闻]" and an unselected one as " 国内".
            tabs.append(tab.isSelected() ? " [" : " ").append(tab.getText()).append(tab.isSelected() ? "]" : "");
        }
        System.out.println(tabs);
        ListView list = rows(activity);
        int shown = 0;
        // Only laid-out children are walked, and only those with a title_tv count as shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.title_tv);
            if (title != null) {
                shown++;
                System.out.println("  " + title.getText() + " | " + ((TextView) row.findViewById(R.id.date)).getText());
            }
        }
        // The total excludes header and footer views, so it counts news rows only.
        int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        System.out.println("(" + shown + " of the first tab's " + rows + " rows on screen)");
    }

    /** The news tab's embedded activity window: a root namespace, which findViewById doesn't enter. */
    private static View embedded(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.ll_content);
        // An empty container is returned as it is, so findViewById on it finds no list and rows
        // gives null.
        return content.getChildCount() == 0 ? content : content.getChildAt(0);
    }

    private static ListView rows(Activity activity) {
        View list = embedded(activity).findViewById(R.id.pull_lv);
        return list == null ? null : (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) list).getRefreshableView();
    }
}
