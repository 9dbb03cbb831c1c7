/*
 * Builds the settings screen: a toolbar titled 设置 with a font-icon back arrow, a checkbox bound to
 * CoreData's push flag, and an about row that starts AboutActivity. All wiring happens once in
 * onCreate. Each checkbox change goes straight into the shared application object, so a screen
 * that reads the flag later sees the latest value.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.priritra.news.R;
import com.priritra.news.model.CoreData;

/**
 * Settings: the push toggle (CoreData's togbtn, read by MainActivity when it starts) and the
 * about row, which opens AboutActivity.
 */
public class SetupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // The cast throws unless the application object is a CoreData. It is final so the listener
        // below can use it.
        final CoreData app = (CoreData) getApplication();
        TextView title = (TextView) findViewById(R.id.ToolbarTitle);
        TextView Left = (TextView) findViewById(R.id.Left);
        title.setText("设置");
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        // The FontAwesome face set above draws this string resource as a left-angle glyph. The
        // size 26 is in sp.
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);
        Left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // This runs after finish so the closing screen slides out to the right instead of
                // using the default transition.
                SetupActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
            }
        });

        // 推送开关
        CheckBox tuisong = (CheckBox) findViewById(R.id.tuisong_cb);
        // The box is set before its listener is attached, so loading the stored value does not
        // write it back.
        tuisong.setChecked(app.isTogbtn());
        tuisong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                app.setTogbtn(isChecked);
            }
        });

        findViewById(R.id.about_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SetupActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
    }
}
