/*
 * Robolectric tests of the login flow against the test server. setUp builds a fresh LoginActivity
 * and keeps the CoreData application, and submit fills both fields and presses the button. The
 * tests cover a good login, which sets the state, caches the user on external storage and starts a
 * new MainActivity. They also cover empty and wrong input, the register link's page, and logout
 * clearing both state and cache.
 */
package com.priritra.news.ui;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.priritra.news.model.ChangeCoreData;
import com.priritra.news.model.CoreData;
import com.priritra.news.util.SaveValFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    CoreData app;
    LoginActivity login;

    @Before
    public void setUp() {
        AppHost.setUp();
        app = (CoreData) RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    void submit(String name, String pwd) {
        ((EditText) login.findViewById(R.id.username_et)).setText(name);
        ((EditText) login.findViewById(R.id.password_et)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void rightPasswordLogsInCachesAndShowsTheUserInANewMain() {
        submit("zhangsan", "123456");
        assertTrue(AppHost.waitFor(() -> app.getLoginstate()));
        // SaveValFile reads the JSON cache written at login, and it is parsed as ChangeCoreData to
        // reach the stored auth.
        ChangeCoreData cached = new Gson().fromJson(new SaveValFile().readSDcard(), ChangeCoreData.class);
        assertEquals("9f2c7a41e8b35d06c1a4f7e2b9d8c305", cached.getUserinfo().getData().getAuth());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself after starting MainActivity.
        assertTrue(login.isFinishing());

        // With the in-memory login cleared, the name MainActivity shows cannot come from the login
        // kept in CoreData.
        app.setLoginstate(false);
        app.setUserinfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("zhangsan", ((TextView) main.findViewById(R.id.username_tv)).getText().toString());
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordIsTold() throws Exception {
        submit("zhangsan", "");
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any request that was sent time to answer. A toast count of one
        // then shows that only the warning appeared.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());

        submit("zhangsan", "wrong");
        assertTrue(AppHost.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(app.getLoginstate());
        // No screen is started after a refused login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerLinkOpensTheRegistrationPage() {
        login.findViewById(R.id.zhuce_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The intent from the link drives a real WebActivity, so the test checks the address its
        // WebView loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("https://users.example/member/register.php?from=newsapp",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheLoginAndTheCache() {
        submit("lisi", "654321");
        assertTrue(AppHost.waitFor(() -> app.getLoginstate()));
        // MainActivity is built only after the login completes, so it starts in the logged-in
        // state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.zhuxiao_ll).performClick();
        assertFalse(app.getLoginstate());
        // Logout empties the cache file rather than leaving the old user in it.
        assertEquals("", new SaveValFile().readSDcard());
        // Logout ends by starting MainActivity again.
        assertEquals(MainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
