/*
 * Shows a pull-to-refresh list of news items for one tag id taken from the launching intent. A
 * pull-down, or the automatic start 500 ms after creation, runs GetHeaderDataTask, which calls
 * T_start. T_start fetches page 1 on a worker thread, parses it with Gson into DataList and posts
 * mUpdateResults, which rebuilds the adapter through datafun and getData. A pull-up runs
 * GetBottomDataTask and D_start instead, which fetch page num + 1 and append to DataList. The
 * state these share is num, DataList, list and adapter. Tapping a row opens ContentActivity with
 * that item's id.
 */
package com.priritra.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priritra.news.R;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.HangYeModel;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mingle.widget.ShapeLoadingDialog;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagActivity extends Activity {
    @Bind(R.id.Left)TextView Left;//返回
    @Bind(R.id.ToolbarTitle)TextView title;//标题
    @Bind(R.id.listview_hangye)PullToRefreshListView listview_hangye;
    /**
     * Rows for the SimpleAdapter, one map per item keyed by the names datafun passes; getData
     * replaces it on every rebuild.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    /**
     * All items loaded so far, with page 1 first: T_start replaces this list and D_start appends
     * to it.
     */
    List<HangYeModel.DataEntity.ItemsEntity> DataList = new ArrayList<>();
    ShapeLoadingDialog shapeLoadingDialog;
    Gson gson = new Gson();

    /**
     * 1-based number of the last page loaded. A pull-up asks for page num + 1.
     */
    int num=1;
    /**
     * Tag id from the "hangyeId" extra, formatted into every request URL; if the extra is absent
     * it is null and formats as the text "null".
     */
    String Id=null;

    OkHttpClient client = new OkHttpClient();
    /**
     * Created with the activity on the main thread, so the toasts that worker threads post here
     * are shown on the UI thread.
     */
    final Handler Error_Handler = new Handler();
    final Runnable eError = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(TagActivity.this, "网络异常，请检查网络连接...", Toast.LENGTH_LONG).show();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hang_ye);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Id = intent.getStringExtra("hangyeId");
        String Title=intent.getStringExtra("title");
        title.setText(Title);

        final CoreData application = (CoreData) getApplication();

        // This shows the header refresh indicator after 500 ms and loads the first page through the
        // same task as a pull-down (setRefreshing alone does not call the listener).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listview_hangye.setRefreshing();
                new GetHeaderDataTask().execute();
            }
        }, 500);

        // The back control is text drawn with the bundled font asset, so the fa_angle_left string
        // renders as an icon glyph.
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

        // BOTH allows pulling from either end; the proxy taken with (true, false) sets the header
        // labels, and (false, true) sets the footer labels.
        listview_hangye.setMode(PullToRefreshBase.Mode.BOTH);
        listview_hangye.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        listview_hangye.getLoadingLayoutProxy(true, false).setPullLabel("");
        listview_hangye.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        listview_hangye.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");
        listview_hangye.getLoadingLayoutProxy(false,true).setLastUpdatedLabel("上拉加载");
        listview_hangye.getLoadingLayoutProxy(false, true).setPullLabel("");
        listview_hangye.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listview_hangye.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");// 下来达到一定距离时，显示的提示
        listview_hangye.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mode tells which end was pulled: the start reloads page 1 and the
                // end fetches the next page.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    new GetHeaderDataTask().execute();
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    new GetBottomDataTask().execute();
                }
            }
        });
    }

    // 后台执行下拉刷新
    private class GetHeaderDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... unused) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            return null;
        }
        @Override
        protected void onPostExecute(String[] result) {
            T_start();
            // This runs right after T_start launches its thread, so the indicator hides before the
            // response arrives.
            listview_hangye.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    // 后台执行上拉加载
    private class GetBottomDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... unused) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            D_start();
            listview_hangye.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    /**
     * Runs on a worker thread. It resets to page 1, rebuilds DataList from the response and posts
     * the update to the UI thread. A failure posts the network toast.
     */
    private void T_start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Resetting num before building the URL makes the request ask for page=1, and
                    // the next pull-up continues from page 2.
                    num=1;
                    String Url = String.format("http://news.example/api/app/index.php?m=news&a=tag&id=%s&page=%s", Id,num);
                    String s = HomeDate(Url);
                    Log.i("log", s);
                    HangYeModel nm = gson.fromJson(s, HangYeModel.class);
                    List<HangYeModel.DataEntity.ItemsEntity> hl = nm.getData() .getItems();
                    // A fresh list replaces DataList, so a refresh drops any pages appended
                    // earlier.
                    DataList=null;
                    DataList=new ArrayList<>();
                    for (int i=0;i<hl.size();i++){
                        DataList.add(hl.get(i));
                    }
                    HangYe_Handler.post(mUpdateResults);

                } catch (Exception e) {
                    // A failed request or parse, including null data or items, posts eError here
                    // instead of an update.
                    Error_Handler.post(eError);
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }
    private void D_start() {
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    // The next page is requested; the page counter moves on once it has come,
                    // and the new items are appended to the current DataList.
                    String Url = String.format("http://news.example/api/app/index.php?m=news&a=tag&id=%s&page=%s", Id,num + 1);
                    String s = HomeDate(Url);
                    Log.i("log", s);
                    HangYeModel nm = gson.fromJson(s, HangYeModel.class);
                    List<HangYeModel.DataEntity.ItemsEntity> hl = nm.getData().getItems();
                    num++;
                    // An empty page still advances num, so the next pull-up asks for the page
                    // after it.
                    for (int i=0;i<hl.size();i++){
                        DataList .add(hl.get(i));
                    }
                    HangYe_Handler.post(mUpdateResults);
                } catch (Exception e) {
                    Error_Handler .post(eError);
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Runs a blocking GET and returns the body text, so it must be called off the UI thread. On a
     * non-2xx status it closes the body, posts its own toast and throws; the caller's catch then
     * also posts eError, so two toasts appear.
     */
    String HomeDate(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()){
            response.body().close();
            Error_Handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TagActivity.this,"获取信息失败-请检查网络！" , Toast.LENGTH_LONG).show();
                }
            });
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    /**
     * Bound to the main thread. mUpdateResults reads DataList when it runs, so it renders
     * whichever list is current at that moment.
     */
    final Handler HangYe_Handler=new Handler();
    final Runnable mUpdateResults=new Runnable() {
        @Override
        public void run() {
            datafun(DataList);
        }
    };

    SimpleAdapter adapter;
    /**
     * Builds a new SimpleAdapter on each call and replaces the list's adapter. The keys id, title,
     * content, zuozhe and date map in order to the five row views. Replacing the adapter returns
     * the list to the top, which is why the selection below is set.
     */
    private void datafun(final List<HangYeModel.DataEntity.ItemsEntity> sm) {
        try {

            adapter = null;
            if (adapter!=null)
                adapter.notifyDataSetChanged();
            adapter = new SimpleAdapter(TagActivity.this,
                    getData(sm),
                    R.layout.item_base,
                    new String[]{
                            "id","title","content","zuozhe","date"},
                    new int[]{R.id.id_tv,R.id.title_tv,R.id.content_tv,R.id.zuozhe,R.id.date}
            );

            listview_hangye.setAdapter(adapter);
            // The offset treats each page as ten rows: after the second pull-up num is 3, so row
            // 20 is selected, which is the first row of the newest page when pages hold ten items.
            if (num > 1)
                listview_hangye.getRefreshableView().setSelection(num * 10 - 10);
            listview_hangye .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The item id is read back from the row's id_tv text rather than from
                    // DataList, so that view must stay mapped to the "id" key.
                    TextView textView = (TextView) view.findViewById(R.id.id_tv);
                    String Id = (String) textView.getText();
                    Intent intent = new Intent();
                    intent.putExtra("_id", Id);
                    intent.setClass(TagActivity.this, ContentActivity.class);

                    TagActivity.this.startActivity(intent);
                }
            });
            shapeLoadingDialog.dismiss();
        } catch (Exception e) {
            // Any exception while building the rows or the adapter is only logged.
            Log.i("===>Error=", e.toString());
        }
    }

    /**
     * Null entries are skipped, so row positions can differ from DataList indices.
     */
    private List<Map<String, Object>> getData(List<HangYeModel.DataEntity.ItemsEntity> sm) {
        list = new ArrayList<Map<String, Object>>();
        for (HangYeModel.DataEntity.ItemsEntity nm : sm) {
            if (nm != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", nm.getItemid());
                map.put("title", nm.getTitle());
                // An introduction longer than 25 characters is cut to its first 25: a 40-character
                // text shows characters 0 to 24. A null introduction throws, and datafun catches
                // it.
                map.put("content", nm.getIntroduce().length() > 25 ? nm.getIntroduce().substring(0, 25) : nm.getIntroduce());
                map.put("zuozhe", nm.getAuthor());
                map.put("date", timeStamp2Date(nm.getAddtime(), "yyyy-MM-dd"));
                list.add(map);
            }
        }
        return list;
    }

    /**
     * Takes epoch seconds as a decimal string. Null, empty or the text "null" returns an empty
     * string. A null or empty format falls back to date and time. Appending "000" turns seconds
     * into milliseconds, so "1500000000" becomes 1500000000000. A non-numeric value throws
     * NumberFormatException. The date is formatted in the device's default time zone.
     */
    public static String timeStamp2Date(String seconds, String format) {
        String strtime = "";
        if (seconds != null && !seconds.isEmpty() && !seconds.equals("null")) {

            if (format == null || format.isEmpty()) format = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            strtime = sdf.format(new Date(Long.valueOf(seconds + "000")));

        }
        return strtime;
    }
}
