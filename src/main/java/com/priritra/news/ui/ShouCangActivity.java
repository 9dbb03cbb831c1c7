/*
 * Lists the logged-in user's favourites from the server and lets the user open or delete them.
 * onCreate reads the user's auth token from CoreData, wires the tap and long-press handlers, then
 * calls load. load fetches the list, keeps the entries in DataList and rebuilds the adapter from
 * them in the same order, so row positions and DataList indices line up. delete sends the removal
 * request with the same token and then calls load whatever the answer, so the list shows what the
 * server now holds.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.news.R;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.ShouCangListModel;
import com.priritra.news.model.URL;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 我的收藏: the logged-in user's favourites; a tap opens the article, a long-press removes it.
 */
public class ShouCangActivity extends Activity {
    TextView Left;
    TextView title;
    ListView shoucang_lv;
    /**
     * These are the backing entries for the rows, in row order. Each successful load replaces the
     * whole list, and both click handlers read it.
     */
    List<ShouCangListModel.DataEntity.ItemsEntity> DataList = new ArrayList<>();
    /**
     * The logged-in user's auth token goes into every request URL this screen builds.
     */
    String auth;
    Gson gson = new Gson();
    AsyncHttpClient client = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_cang);
        Left = (TextView) findViewById(R.id.Left);
        title = (TextView) findViewById(R.id.ToolbarTitle);
        shoucang_lv = (ListView) findViewById(R.id.shoucang_lv);
        title.setText("我的收藏");
        // The token is read only once, here. This screen needs CoreData to hold user info already,
        // because a null user or data throws before the list is set up.
        auth = ((CoreData) getApplication()).getUserinfo().getData().getAuth();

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

        shoucang_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShouCangActivity.this, ContentActivity.class);
                // The position indexes DataList directly because the list has no header views and
                // the adapter rows were built from DataList in order.
                intent.putExtra("_id", DataList.get(position).getItemid());
                startActivity(intent);
            }
        });
        // 长按删除
        shoucang_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final String itemid = DataList.get(position).getItemid();
                new AlertDialog.Builder(ShouCangActivity.this)
                        .setMessage("删除这条收藏？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(itemid);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning true consumes the long press, so the tap listener does not also open
                // the article.
                return true;
            }
        });
        load();
    }

    private void load() {
        // The token is appended straight onto the list URL. The handler is created on the UI
        // thread, so loopj delivers its callbacks there and they may touch views.
        client.get(URL.ShouCang_LIST + auth, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                ShouCangListModel sm = gson.fromJson(new String(responseBody), ShouCangListModel.class);
                // Any status other than 1 leaves the previous DataList and adapter in place.
                if (sm.getStatus() != 1) {
                    return;
                }
                DataList = sm.getData().getItems();
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (ShouCangListModel.DataEntity.ItemsEntity item : DataList) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("title", item.getTitle());
                    // addtime goes through TagActivity's formatter with a day-only pattern, so the
                    // time of day is dropped.
                    map.put("date", TagActivity.timeStamp2Date(item.getAddtime(), "yyyy-MM-dd"));
                    list.add(map);
                }
                // Each load makes a new SimpleAdapter that maps the title and date keys onto
                // title_tv and date in item_base.
                shoucang_lv.setAdapter(new SimpleAdapter(ShouCangActivity.this, list, R.layout.item_base,
                        new String[]{"title", "date"}, new int[]{R.id.title_tv, R.id.date}));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
            }
        });
    }

    private void delete(String itemid) {
        // The format string takes the token first and the item id second.
        client.get(String.format(URL.ShouCang_Del, auth, itemid), null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                ShouCangListModel sm = gson.fromJson(new String(responseBody), ShouCangListModel.class);
                // Status 1 shows a fixed success message; any other status shows the server's info
                // text.
                Toast.makeText(ShouCangActivity.this, sm.getStatus() == 1 ? "删除成功" : sm.getInfo(), Toast.LENGTH_SHORT).show();
                // The list reloads even after a refusal, so it matches the server's state.
                load();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
            }
        });
    }
}
