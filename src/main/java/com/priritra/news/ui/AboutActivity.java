/*
 * Shows the about screen. After the layout is inflated and the views are bound, it titles the
 * toolbar and turns the left toolbar text into an icon-font back arrow that closes the screen. The
 * xieyi text opens ShiYongXieYiActivity.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priritra.news.R;

public class AboutActivity extends Activity {
    @Bind(R.id.Left) TextView Left;
    @Bind(R.id.ToolbarTitle) TextView title;
    @Bind(R.id.xieyi) TextView xieyi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and every field use below needs it.
        ButterKnife.bind(this);
        title.setText("关于");
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE); Left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // Called right after finish so the closing screen slides out to the right instead
                // of using the default transition.
                AboutActivity.this.overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_to_right);
            }
        });
        xieyi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(AboutActivity.this, ShiYongXieYiActivity.class);
                AboutActivity.this.startActivity(intent);
            }
        });
    }
}
