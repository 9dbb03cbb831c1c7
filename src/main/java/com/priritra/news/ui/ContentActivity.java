/*
 * Shows one article, chosen by the "_id" intent extra, and lets the user comment on it and save it
 * as a favourite. onCreate binds the views and wires the back, send and favourite buttons. It then
 * starts three independent requests on one shared client: the article body, the related list and
 * the comment list. Each fills only its own views, and only when its answer has status 1. Sending
 * a comment or adding a favourite first checks CoreData's login flag, and opens LoginActivity
 * instead when it is off.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.news.R;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.NewsContentModel;
import com.priritra.news.model.PingLunListModel;
import com.priritra.news.model.ShouCangListModel;
import com.priritra.news.model.URL;
import com.priritra.news.model.XiangGuanModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.Header;

/**
 * 新闻详情: the article "_id", its related news and its comments in one ScrollView; sends a
 * comment and adds a favourite for the logged-in user (else opens LoginActivity).
 */
public class ContentActivity extends Activity {
    TextView Left;
    TextView title;
    TextView content_title;
    TextView content_author;
    TextView content_date;
    TextView content_tag;
    TextView content_area;
    TextView content_text;
    TextView content_shoucang;
    LinearLayout xiangguan_ll;
    LinearLayout pinglun_ll;
    EditText pinglun_et;
    TextView pinglun_send;

    /**
     * Article id read once in onCreate. Every request URL on this screen is built from it.
     */
    String Id;
    Gson gson = new Gson();
    /**
     * One client serves all requests on this screen. The handlers are created on the UI thread, so
     * their callbacks run there and may touch views directly.
     */
    AsyncHttpClient client = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        Left = (TextView) findViewById(R.id.Left);
        title = (TextView) findViewById(R.id.ToolbarTitle);
        content_title = (TextView) findViewById(R.id.content_title);
        content_author = (TextView) findViewById(R.id.content_author);
        content_date = (TextView) findViewById(R.id.content_date);
        content_tag = (TextView) findViewById(R.id.content_tag);
        content_area = (TextView) findViewById(R.id.content_area);
        content_text = (TextView) findViewById(R.id.content_text);
        content_shoucang = (TextView) findViewById(R.id.content_shoucang);
        xiangguan_ll = (LinearLayout) findViewById(R.id.xiangguan_ll);
        pinglun_ll = (LinearLayout) findViewById(R.id.pinglun_ll);
        pinglun_et = (EditText) findViewById(R.id.pinglun_et);
        pinglun_send = (TextView) findViewById(R.id.pinglun_send);

        Id = getIntent().getStringExtra("_id");
        // The comment is URL-encoded already; the client's own pass would decode its "&" and "+"
        client.setURLEncodingEnabled(false);
        title.setText("新闻详情");

        // Left renders its text in the icon font loaded from assets, and tapping it finishes the
        // screen as a back button.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);
        Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Login state is read from app at each click, not once here, so a login done after this
        // screen opened takes effect on the next tap.
        final CoreData app = (CoreData) getApplication();
        pinglun_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!app.getLoginstate()) {
                    toLogin();
                    return;
                }
                // Trimmed before the check, so a comment of only spaces counts as empty.
                String text = pinglun_et.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(ContentActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String url;
                try {
                    // Fills PingLun_Send's placeholders in order: article id, the user's getAuth
                    // value, the fixed "5", then the encoded text. Encoding turns "a b&c" into
                    // "a+b%26c", so the text cannot break the query. UTF-8 is always available, so
                    // the catch does not run in practice.
                    url = String.format(URL.PingLun_Send, Id, app.getUserinfo().getData().getAuth(), "5", URLEncoder.encode(text, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                client.get(url, null, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        PingLunListModel pm = gson.fromJson(new String(responseBody), PingLunListModel.class);
                        // Status 1 shows the success toast; any other status shows the server's
                        // info text.
                        Toast.makeText(ContentActivity.this, pm.getStatus() == 1 ? "评论成功" : pm.getInfo(), Toast.LENGTH_SHORT).show();
                        if (pm.getStatus() == 1) {
                            pinglun_et.setText("");
                            // Reloading is safe to repeat because loadPingLun clears pinglun_ll
                            // before adding rows, so the list is replaced rather than duplicated.
                            loadPingLun();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed request is only logged; the text stays in the box so it can be
                        // sent again.
                        error.printStackTrace();
                    }
                });
            }
        });
        content_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!app.getLoginstate()) {
                    toLogin();
                    return;
                }
                // Unlike the comment URL, ShouCang_Add takes the auth value first and the article
                // id second.
                client.get(String.format(URL.ShouCang_Add, app.getUserinfo().getData().getAuth(), Id), null, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        ShouCangListModel sm = gson.fromJson(new String(responseBody), ShouCangListModel.class);
                        Toast.makeText(ContentActivity.this, sm.getStatus() == 1 ? "收藏成功" : sm.getInfo(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        error.printStackTrace();
                    }
                });
            }
        });

        // The three requests run at the same time and may answer in any order. Each touches a
        // separate part of the layout, so the order does not matter.
        loadContent();
        loadXiangGuan();
        loadPingLun();
    }

    private void toLogin() {
        // This screen stays on the stack, so backing out of LoginActivity returns here.
        Intent intent = new Intent();
        intent.setClass(ContentActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    // 正文；标签打开TagActivity，地区打开DiQuActivity
    private void loadContent() {
        // On any status other than 1 the views keep their layout defaults, and the tag and area
        // lines get no click listeners.
        client.get(URL.CATEGORY_DETAIL + Id, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                NewsContentModel cm = gson.fromJson(new String(responseBody), NewsContentModel.class);
                if (cm.getStatus() != 1) {
                    return;
                }
                // Kept final so the two click listeners below can read the article's tag and area.
                final NewsContentModel.DataEntity d = cm.getData();
                content_title.setText(d.getTitle());
                content_author.setText(d.getAuthor());
                content_date.setText(TagActivity.timeStamp2Date(d.getAddtime(), "yyyy-MM-dd"));
                // Converts the HTML body into styled text for the TextView instead of showing raw
                // tags.
                content_text.setText(Html.fromHtml(d.getContent()));
                content_tag.setText(d.getTag());
                content_area.setText(d.getAreaname());
                // These listeners exist only after the body has loaded, so tapping the tag or area
                // earlier does nothing.
                content_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ContentActivity.this, TagActivity.class);
                        // The tag text itself serves as both id and title, whereas the area below
                        // passes its id and name separately.
                        intent.putExtra("hangyeId", d.getTag());
                        intent.putExtra("title", d.getTag());
                        startActivity(intent);
                    }
                });
                content_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ContentActivity.this, DiQuActivity.class);
                        intent.putExtra("hangyeId", d.getAreaid());
                        intent.putExtra("title", d.getAreaname());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
            }
        });
    }

    // 相关新闻：每行一个标题，点击打开那条新闻
    private void loadXiangGuan() {
        // Rows are appended without clearing xiangguan_ll. This is safe because the method runs
        // once per onCreate.
        client.get(URL.XiangGuan_List + Id, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                XiangGuanModel xm = gson.fromJson(new String(responseBody), XiangGuanModel.class);
                if (xm.getStatus() != 1) {
                    return;
                }
                for (final XiangGuanModel.DataEntity item : xm.getData()) {
                    // Content is null here, so row() hides the intro line and a related row shows
                    // only its title and date.
                    View row = row(xiangguan_ll, item.getTitle(), null, TagActivity.timeStamp2Date(item.getAddtime(), "yyyy-MM-dd"));
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A related article opens a new ContentActivity on top of this one, so
                            // back returns to the current article.
                            Intent intent = new Intent(ContentActivity.this, ContentActivity.class);
                            intent.putExtra("_id", item.getItemid());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
            }
        });
    }

    // 评论列表：用户名、内容、日期；发送成功后重新加载
    private void loadPingLun() {
        // Content_PingLun_List has a placeholder for the article id, unlike the related list,
        // which appends Id.
        client.get(String.format(URL.Content_PingLun_List, Id), null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                PingLunListModel pm = gson.fromJson(new String(responseBody), PingLunListModel.class);
                if (pm.getStatus() != 1) {
                    return;
                }
                // Cleared only after a status 1 answer, so a failed reload keeps the comments
                // already shown.
                pinglun_ll.removeAllViews();
                for (PingLunListModel.DataEntity.ItemsEntity item : pm.getData().getItems()) {
                    row(pinglun_ll, item.getUsername(), item.getContent(), TagActivity.timeStamp2Date(item.getAddtime(), "yyyy-MM-dd"));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Adds an item_base row to parent: title, content (hidden when null) and date.
     */
    private View row(LinearLayout parent, String rowTitle, String content, String date) {
        // parent is given only so the row gets matching layout params; attachToRoot is false
        // because the row is added explicitly below.
        View row = LayoutInflater.from(this).inflate(R.layout.item_base, parent, false);
        ((TextView) row.findViewById(R.id.title_tv)).setText(rowTitle);
        TextView content_tv = (TextView) row.findViewById(R.id.content_tv);
        content_tv.setText(content);
        // GONE rather than INVISIBLE, so a null content takes no space in the row.
        content_tv.setVisibility(content == null ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.date)).setText(date);
        parent.addView(row);
        return row;
    }
}
