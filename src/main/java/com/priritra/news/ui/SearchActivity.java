/*
 * Searches news by keyword and shows paged results in a pull-up list. The search button stores the
 * keyword in kw and calls load(1); pulling from the end calls load(page + 1). load encodes kw into
 * URL.SEARCH with the page number. On a 200 answer with status 1 it records that page and appends
 * each result as a map to list, which the adapter made in onCreate shows after
 * notifyDataSetChanged. The refresh indicator is closed after every answer, success or failure.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.news.R;
import com.priritra.news.model.SouSuoModel;
import com.priritra.news.model.URL;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 搜索：关键字的结果列表，新的搜索从第1页开始，上拉加载下一页，点击打开新闻。
 */
public class SearchActivity extends Activity {
    EditText kw_et;
    PullToRefreshListView search_lv;
    Gson gson = new Gson();
    /**
     * Empty until the first search, so pulling up before searching calls load(2) with an empty
     * keyword.
     */
    String kw = "";
    /**
     * The last page that loaded with status 1. It moves only on success: with page 2 loaded, a
     * failed pull for 3 leaves it at 2, so the next pull asks for 3 again.
     */
    int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        TextView title = (TextView) findViewById(R.id.ToolbarTitle);
        TextView Left = (TextView) findViewById(R.id.Left);
        kw_et = (EditText) findViewById(R.id.kw_et);
        search_lv = (PullToRefreshListView) findViewById(R.id.search_lv);
        title.setText("搜索");

        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);
        Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
            }
        });

        // The "id" key is also shown in id_tv. The click handler reads the id from the row's map,
        // not from that view.
        adapter = new SimpleAdapter(this, list, R.layout.item_base,
                new String[]{"id", "title", "content", "date"},
                new int[]{R.id.id_tv, R.id.title_tv, R.id.content_tv, R.id.date});
        search_lv.setAdapter(adapter);
        // Only pulling up from the bottom triggers a load; there is no pull-down refresh.
        search_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The (false, true) proxy addresses only the end loading layout, the one that
        // PULL_FROM_END uses.
        search_lv.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        search_lv.getLoadingLayoutProxy(false, true).setPullLabel("");
        search_lv.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        search_lv.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        search_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses the page field as it stands now, so concurrent pulls before an answer
                // arrives would ask for the same page.
                load(page + 1);
            }
        });
        search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有头部，按位置从parent取行
                Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // "_id" is the extra ContentActivity reads; the id was stored as a String in the
                // map.
                intent.putExtra("_id", (String) item.get("id"));
                intent.setClass(SearchActivity.this, ContentActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the raw text, so a keyword of only spaces is accepted.
                if (kw_et.getText().toString().isEmpty()) {
                    Toast.makeText(SearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // kw is saved here so later pages keep using it even if the field is edited
                // afterwards.
                kw = kw_et.getText().toString();
                load(1);
            }
        });
    }

    // 第1页替换列表，之后的页追加
    private void load(final int p) {
        String url;
        try {
            // The keyword is encoded before formatting, e.g. "a b" becomes "a+b", and p fills the
            // page placeholder. The catch cannot run for UTF-8.
            url = String.format(URL.SEARCH, URLEncoder.encode(kw, "UTF-8"), p);
        } catch (UnsupportedEncodingException e) {
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 参数已编码，不再让客户端改写URL
        client.setURLEncodingEnabled(false);
        client.get(url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Answers other than 200 change nothing but still reach onRefreshComplete below.
                if (statusCode == 200) {
                    SouSuoModel ssm = gson.fromJson(new String(responseBody), SouSuoModel.class);
                    if (ssm.getStatus() == 1) {
                        // The page is recorded before the list changes, so the next pull asks for
                        // p + 1.
                        page = p;
                        if (p == 1) {
                            list.clear();
                        }
                        for (SouSuoModel.DataEntity.ItemsEntity nm : ssm.getData().getItems()) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("id", nm.getItemid());
                            map.put("title", nm.getTitle());
                            map.put("content", nm.getIntroduce());
                            map.put("date", TagActivity.timeStamp2Date(nm.getAddtime(), "yyyy-MM-dd"));
                            list.add(map);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Called on every success path, including a status other than 1, so the indicator
                // never stays spinning.
                search_lv.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // page and list are left as they were, so the next pull retries the same page.
                Toast.makeText(SearchActivity.this, "网络异常...", Toast.LENGTH_LONG).show();
                error.printStackTrace();
                search_lv.onRefreshComplete();
            }
        });
    }
}
