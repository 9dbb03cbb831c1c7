/*
 * Robolectric tests of MainActivity's first screen and of its Left toolbar button, whose action
 * depends on the login state found at start: with none it starts LoginActivity, and with a cached
 * login it shows the side menu and starts nothing. Each test runs AppHost.setUp before building
 * the activity. The second test writes the cached login first, because the state has already been
 * read back by the time setup() returns.
 */
package com.priritra.news.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.priritra.news.model.ChangeCoreData;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.UserData;
import com.priritra.news.util.SaveValFile;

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
public class MainActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void startsOnTheNewsTabAndLeftOpensLoginWhenLoggedOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("新闻", ((TextView) activity.findViewById(R.id.ToolbarTitle)).getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.ll_content)).getChildCount() > 0);
        // When logged out, the user name slot shows the app's name string rather than a user name.
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.username_tv)).getText().toString());

        activity.findViewById(R.id.Left).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCachedLoginIsReadBackAndLeftShowsTheMenu() {
        UserData user = new UserData();
        UserData.DataEntity data = new UserData.DataEntity();
        data.setUsername("zhangsan");
        user.setData(data);
        ChangeCoreData cached = new ChangeCoreData();
        cached.setLoginstate(true);
        cached.setUserinfo(user);
        // The cache has to exist before buildActivity: it is the Gson JSON of a ChangeCoreData
        // with loginstate true and a user named zhangsan, written through SaveValFile.
        new SaveValFile().writeSDcard(new Gson().toJson(cached));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(((CoreData) RuntimeEnvironment.getApplication()).getLoginstate());
        assertEquals("zhangsan", ((TextView) activity.findViewById(R.id.username_tv)).getText().toString());
        // The side menu is reached as the parent of username_tv; it must stay GONE until Left is
        // clicked.
        View menu = (View) activity.findViewById(R.id.username_tv).getParent();
        assertEquals(View.GONE, menu.getVisibility());
        activity.findViewById(R.id.Left).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
