/*
 * Robolectric test walking the settings screens. SetupActivity's push checkbox mirrors and flips
 * the application's togbtn, its about row starts AboutActivity, and that screen's terms link
 * starts ShiYongXieYiActivity. The Left button finishes a screen. Each next screen is built from
 * the intent the previous one started, so the chain follows the real intents.
 */
package com.priritra.news.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.priritra.news.AppHost;
import com.priritra.news.R;
import com.priritra.news.model.CoreData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void theToggleSetsTogbtnAndAboutLeadsToTheTerms() {
        CoreData app = (CoreData) RuntimeEnvironment.getApplication();
        // togbtn is set before the screen is built, so the checkbox must start checked.
        app.setTogbtn(true);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertEquals("设置", ((TextView) setup.findViewById(R.id.ToolbarTitle)).getText().toString());

        CheckBox toggle = (CheckBox) setup.findViewById(R.id.tuisong_cb);
        assertTrue(toggle.isChecked());
        // Each click must flip togbtn at once, without leaving the screen.
        toggle.performClick();
        assertFalse(app.isTogbtn());
        toggle.performClick();
        assertTrue(app.isTogbtn());

        setup.findViewById(R.id.about_ll).performClick();
        Intent about = shadowOf(setup).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // AboutActivity is built from the captured intent rather than a fresh one.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        aboutActivity.findViewById(R.id.xieyi).performClick();
        Intent terms = shadowOf(aboutActivity).getNextStartedActivity();
        assertEquals(ShiYongXieYiActivity.class.getName(), terms.getComponent().getClassName());

        ShiYongXieYiActivity termsActivity = Robolectric.buildActivity(ShiYongXieYiActivity.class, terms).setup().get();
        assertEquals("使用协议", ((TextView) termsActivity.findViewById(R.id.ToolbarTitle)).getText().toString());
        // Left finishes the terms screen, and then the settings screen.
        termsActivity.findViewById(R.id.Left).performClick();
        assertTrue(termsActivity.isFinishing());
        setup.findViewById(R.id.Left).performClick();
        assertTrue(setup.isFinishing());
    }
}
