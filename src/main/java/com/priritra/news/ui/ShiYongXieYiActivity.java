/*
 * Shows the terms-of-use layout under a toolbar titled 使用协议. The font-icon back arrow in the left
 * cell closes the screen.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priritra.news.R;

/**
 * The terms of use, as text from the layout; the back arrow closes it.
 */
public class ShiYongXieYiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_yong_xie_yi);
        TextView title = (TextView) findViewById(R.id.ToolbarTitle);
        TextView Left = (TextView) findViewById(R.id.Left);
        title.setText("使用协议");
        // Without this FontAwesome face, the fa_angle_left string would show as plain text instead
        // of an arrow glyph.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);
        Left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // This runs after finish so the exit slides to the right, like the back arrow in
                // SetupActivity.
                ShiYongXieYiActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
            }
        });
    }
}
