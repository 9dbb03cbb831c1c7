/*
 * Shows a registration web page inside a WebView under a toolbar with a fixed title and a back
 * control. The back control is drawn as an icon glyph from the bundled font, and it closes the
 * screen with a slide-out animation.
 */
package com.priritra.news.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priritra.news.R;

public class WebActivity extends AppCompatActivity {
    @Bind(R.id.webView)WebView webView;
    @Bind(R.id.ToolbarTitle)TextView title;//标题
    @Bind(R.id.Left)TextView Left;//返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        title.setText("用户注册");

        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);
        Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish, this replaces the default exit transition with the
                // left-in, right-out slide.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
            }
        });

        // JavaScript is enabled for the page, and SINGLE_COLUMN asks the WebView to lay the
        // content out in one column.
        webView.getSettings() .setJavaScriptEnabled(true);
        webView.getSettings() .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Gives the WebView focus so it receives key input once the page loads.
        webView.requestFocus();
        webView.loadUrl("https://users.example/member/register.php?from=newsapp");

    }
}
