/*
 * Lists the logged-in user's comments and deletes one on request. onCreate reads the user's auth
 * value from CoreData, which must already hold user info when this screen starts, and calls load.
 * load fetches PingLun_LIST for that auth, keeps the items in DataList and builds a fresh
 * SimpleAdapter of title, text and date. A confirmed long press calls delete, whose answer is
 * always followed by another load.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.priritra.news.model.PingLunListModel;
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
 * 我的评论: the logged-in user's comments (news title, text, date); a long-press removes one.
 */
public class PingLunActivity extends Activity {
    TextView Left;
    TextView title;
    ListView pinglun_lv;
    /**
     * Replaced wholesale by each successful load. The rows are built from it in the same order, so
     * a list position is also an index into it.
     */
    List<PingLunListModel.DataEntity.ItemsEntity> DataList = new ArrayList<>();
    /**
     * Read once in onCreate and reused by both the list and the delete requests.
     */
    String auth;
    Gson gson = new Gson();
    AsyncHttpClient client = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_lun);
        Left = (TextView) findViewById(R.id.Left);
        title = (TextView) findViewById(R.id.ToolbarTitle);
        pinglun_lv = (ListView) findViewById(R.id.pinglun_lv);
        title.setText("我的评论");
        // getUserinfo() must return a user here; a null user would fail at this line before any
        // view is wired.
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

        // 长按删除
        pinglun_lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header, so position indexes DataList directly.
                final String itemid = DataList.get(position).getItemid(); // 评论自己的id
                new AlertDialog.Builder(PingLunActivity.this)
                        .setMessage("删除这条评论？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(itemid);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });
        load();
    }

    private void load() {
        client.get(URL.PingLun_LIST + auth, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                PingLunListModel pm = gson.fromJson(new String(responseBody), PingLunListModel.class);
                // On any status other than 1, both DataList and the list on screen keep their
                // previous contents.
                if (pm.getStatus() != 1) {
                    return;
                }
                // DataList is replaced before the adapter is built, so the long-press index and
                // the rows match again.
                DataList = pm.getData().getItems();
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                for (PingLunListModel.DataEntity.ItemsEntity item : DataList) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("title", item.getItem_title());
                    map.put("content", item.getContent());
                    map.put("date", TagActivity.timeStamp2Date(item.getAddtime(), "yyyy-MM-dd"));
                    list.add(map);
                }
                // The key order matches the view ids in order: title to title_tv, content to
                // content_tv, date to date.
                pinglun_lv.setAdapter(new SimpleAdapter(PingLunActivity.this, list, R.layout.item_base,
                        new String[]{"title", "content", "date"}, new int[]{R.id.title_tv, R.id.content_tv, R.id.date}));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                error.printStackTrace();
            }
        });
    }

    private void delete(String itemid) {
        client.get(String.format(URL.PingLun_Del, auth, itemid), null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                PingLunListModel pm = gson.fromJson(new String(responseBody), PingLunListModel.class);
                // load runs whatever the status, so a failed delete still refetches and shows the
                // server's current list.
                Toast.makeText(PingLunActivity.this, pm.getStatus() == 1 ? "删除成功" : pm.getInfo(), Toast.LENGTH_SHORT).show();
                load();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network failure is only logged, and the list is not reloaded.
                error.printStackTrace();
            }
        });
    }
}
