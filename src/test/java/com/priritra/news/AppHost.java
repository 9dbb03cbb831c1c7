package com.priritra.news;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import newsserver.NewsServer;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the stand-in news server, mounted external storage, and the
 * sandbox flag that LocalActivityManager needs off on SDK 35.
 */
public final class AppHost {
    private AppHost() {
    }

    public static void setUp() {
        NewsServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }

    /** Runs the main looper (its clock moving on) until the condition holds; false after 15 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** What a finished pull does: its end (PULL_FROM_START down, PULL_FROM_END up), then the listener. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void pull(PullToRefreshBase view, PullToRefreshBase.Mode end) {
        ReflectionHelpers.setField(view, "mCurrentMode", end);
        ((PullToRefreshBase.OnRefreshListener) ReflectionHelpers.getField(view, "mOnRefreshListener")).onRefresh(view);
    }

    /** The window of the tab activity that MainActivity embeds in ll_content (findViewById doesn't enter it). */
    public static ViewGroup embedded(Activity main) {
        ViewGroup content = (ViewGroup) main.findViewById(R.id.ll_content);
        return content.getChildCount() == 0 ? content : (ViewGroup) content.getChildAt(0);
    }

    /** The pull-to-refresh list of the tab of that name in the embedded tab activity, or null. */
    public static PullToRefreshListView tabList(Activity main, String tab) {
        return (PullToRefreshListView) embedded(main).findViewWithTag(tab);
    }

    /** Rows that a pull-to-refresh list knows of (its adapter told it), leaving out its loading headers and footers. */
    public static int rows(PullToRefreshListView view) {
        ListView list = view == null ? null : view.getRefreshableView();
        return list == null || list.getAdapter() == null ? 0
                : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
