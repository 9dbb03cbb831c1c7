/*
 * Logs a user in. The two fields are checked for emptiness, URL-encoded into URL.Login and sent
 * with a new AsyncHttpClient. On a 200 answer whose UserData status is 1, the user is stored in
 * CoreData and a ChangeCoreData copy is written out as JSON through SaveValFile. A new
 * MainActivity is then started and this screen finishes. Other statuses show the server's info
 * text, and a network failure shows a toast.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.news.R;
import com.priritra.news.model.ChangeCoreData;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.URL;
import com.priritra.news.model.UserData;
import com.priritra.news.util.SaveValFile;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.Header;

/**
 * 登录：用户名和密码交给服务器，成功后记下登录状态并写入缓存文件，回到新的主界面。
 */
public class LoginActivity extends Activity {
    EditText username;
    EditText password;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        TextView title = (TextView) findViewById(R.id.ToolbarTitle);
        TextView Left = (TextView) findViewById(R.id.Left);
        username = (EditText) findViewById(R.id.username_et);
        password = (EditText) findViewById(R.id.password_et);
        title.setText("登录");

        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);
        Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the close uses the slide-to-right animation instead
                // of the default.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
            }
        });

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are passed untrimmed, so spaces count as part of the name and
                // password.
                login(username.getText().toString(), password.getText().toString());
            }
        });
        // 注册页面
        findViewById(R.id.zhuce_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
    }

    private void login(String name, String pwd) {
        if (name.isEmpty() || pwd.isEmpty()) {
            Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String url;
        try {
            // Each value is encoded on its own, e.g. a password "a&b" becomes "a%26b" and cannot
            // split the query. The catch cannot run for UTF-8.
            url = String.format(URL.Login, URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(pwd, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 参数已编码，不再让客户端改写URL
        client.setURLEncodingEnabled(false);
        client.get(url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Only exactly 200 is handled. Any other success code does nothing and shows no
                // message.
                if (statusCode == 200) {
                    UserData ud = gson.fromJson(new String(responseBody), UserData.class);
                    if (ud.getStatus() == 1) {
                        CoreData app = (CoreData) getApplication();
                        // CoreData holds the in-memory login that ContentActivity checks and
                        // PingLunActivity reads the auth value from.
                        app.setLoginstate(true);
                        app.setUserinfo(ud);
                        // 登录缓存，MainActivity启动时读回
                        ChangeCoreData capp = new ChangeCoreData();
                        capp.setLoginstate(true);
                        capp.setUserinfo(ud);
                        // The whole UserData answer is serialised by Gson into the cached file
                        // together with the login flag.
                        new SaveValFile().writeSDcard(gson.toJson(capp));
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing keeps back navigation from MainActivity from returning to the
                        // login form.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, ud.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Shown for any request failure, including non-2xx answers.
                Toast.makeText(LoginActivity.this, "网络异常...", Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        });
    }
}
