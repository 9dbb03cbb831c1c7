/*
 * Shows a paged list of news items for one area, whose id and title come from the starting Intent.
 * A pull-down, or the automatic one shortly after start, goes through GetHeaderDataTask to
 * T_start, which fetches page 1 on a worker thread and replaces DataList. A pull-up goes through
 * GetBottomDataTask to D_start, which appends the next page. Each successful fetch posts
 * mUpdateResults, so datafun rebuilds the list on the main thread from the whole DataList.
 * Failures post toasts through Error_Handler.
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

public class DiQuActivity extends Activity {
    @Bind(R.id.Left) TextView Left;
    @Bind(R.id.ToolbarTitle) TextView title;
    @Bind(R.id.listview_hangye)
    PullToRefreshListView listview_hangye;
    /**
     * Rows last built by getData; it is replaced by a new list on every rebuild.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    ShapeLoadingDialog shapeLoadingDialog;
    Gson gson = new Gson();//创建gson对象
    SimpleAdapter adapter;
    /**
     * Page number. It is set to 1 on pull-down and raised when a pull-up's page has come, and datafun
     * uses it to pick the scroll position.
     */
    int num=1;//页码
    /**
     * Area id from the "hangyeId" extra, put into the areaid parameter of every request URL.
     */
    String Id=null;
    /**
     * Items shown so far; the worker threads of T_start and D_start write it and datafun reads it
     * on the main thread.
     */
    List<HangYeModel.DataEntity.ItemsEntity> DataList = new ArrayList<>();
    OkHttpClient client = new OkHttpClient();

    /**
     * Both handlers are created in field initializers on the main thread, so the runnables posted
     * to them run there and may show toasts and touch views.
     */
    final Handler Error_Handler = new Handler();
    final Runnable eError = new Runnable() {
        public void run() {
            Toast.makeText(DiQuActivity.this, "网络异常，请检查网络连接...", Toast.LENGTH_LONG).show();
        }
    };
    final Handler HangYe_Handler = new Handler();
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            datafun(DataList);
        }
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hang_ye);
        ButterKnife.bind(this);
        Intent i=getIntent();
        // If the extra is absent, Id is null and String.format writes "null" into the URL.
        Id=i.getStringExtra("hangyeId");
        String Title=i.getStringExtra("title");
        title.setText(Title);
        final CoreData application=(CoreData) getApplication();
        // Starts the first load after 500 ms by showing the header refresh and running the same
        // task as a manual pull-down (setRefreshing alone does not call the listener).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listview_hangye.setRefreshing();
                new GetHeaderDataTask().execute();
            }
        }, 500);
        //初始化按钮
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Left.setTypeface(font);
        Left.setTextSize(26);
        Left.setText(getResources().getText(R.string.fa_angle_left));
        Left.setVisibility(View.VISIBLE);

        Left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // BOTH enables the header for reloading and the footer for paging;
        // getLoadingLayoutProxy(true, false) below sets the header texts and (false, true) the
        // footer texts.
        listview_hangye.setMode(PullToRefreshBase.Mode.BOTH);
        listview_hangye.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        listview_hangye.getLoadingLayoutProxy(true, false).setPullLabel("");//下拉
        listview_hangye.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        listview_hangye.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");//释放刷新
        listview_hangye.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        listview_hangye.getLoadingLayoutProxy(false, true).setPullLabel("");//上拉
        listview_hangye.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listview_hangye.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");//释放加载
        listview_hangye.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current mode tells which end was pulled, so this one listener drives both
                // reload and paging.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    new GetHeaderDataTask().execute();
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    new GetBottomDataTask().execute();
                }

            }
        });

    }




    /**
     * Runs on its own thread because HomeDate blocks. A failure posts the network toast.
     */
    private void T_start() {//触发首页下拉事件
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Paging is reset before the request, so a pull-up after this refresh asks for
                    // page 2 even if the refresh fails.
                    num=1;
                    String Url=String.format("http://news.portal.example/api/app/index.php?m=news&a=area&areaid=%s&page=%s",Id, num);
                    String s=HomeDate(Url);
                    Log.i("log", s);
                    // Malformed JSON, or a reply with no data or items part, throws here or on the
                    // next line, and the catch reports it with the network toast.
                    HangYeModel nm = gson.fromJson(s, HangYeModel.class);
                    List<HangYeModel.DataEntity.ItemsEntity> hl=nm.getData().getItems();
                    // A fresh list replaces the old items, so a refresh drops all earlier pages.
                    DataList=null;
                    DataList=new ArrayList<>();
                    for(int i=0;i<hl.size();i++){
                        DataList.add(hl.get(i));
                    }
                    HangYe_Handler.post(mUpdateResults);
                } catch (Exception e) {
                    Error_Handler.post(eError);
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
    /**
     * Asks for page num + 1 and raises num once it has come, so the first pull-up after a refresh
     * asks for page 2 and a failed page is asked again. A failure posts the network toast.
     */
    private void D_start() {//触发上拉加载下一页事件
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String Url=String.format("http://news.portal.example/api/app/index.php?m=news&a=area&areaid=%s&page=%s",Id,num+1);
                    String s=HomeDate(Url);
                    Log.i("log", s);
                    HangYeModel nm = gson.fromJson(s, HangYeModel.class);
                    List<HangYeModel.DataEntity.ItemsEntity> hl=nm.getData().getItems();
                    num=num+1;
                    for(int i=0;i<hl.size();i++){
                        DataList.add(hl.get(i));
                    }
                    HangYe_Handler.post(mUpdateResults);
                } catch (Exception e) {
                    Error_Handler.post(eError);
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Fetches url synchronously with the shared client and returns the body text, so it must run
     * off the main thread. A non-2xx status closes the body, posts the failed-to-get-info toast
     * and throws IOException. The callers' catch then posts the network toast as well, so both
     * toasts appear.
     */
    String HomeDate(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            Error_Handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(DiQuActivity.this, "获取信息失败-请检查网络！", Toast.LENGTH_LONG).show();
                }
            });
            throw new IOException("Unexpected code " + response);
        } else
            return response.body().string();
    }

    /**
     * Builds a new SimpleAdapter over all items in sm and sets it on the list every time, which
     * also resets the scroll position. Each of the five keys fills the view at the same index in
     * the id array. Any exception is only logged.
     */
    private void datafun(List<HangYeModel.DataEntity.ItemsEntity> sm){//填充数据
        try {
                adapter = null;
                if (adapter != null) {//重新初始化（清空）页面
                    adapter.notifyDataSetChanged();
                }
                adapter = new SimpleAdapter(this, getData(sm), R.layout.item_base,
                        new String[]{"id", "title", "content", "zuozhe", "date"},
                        new int[]{R.id.id_tv, R.id.title_tv, R.id.content_tv, R.id.zuozhe, R.id.date});

                listview_hangye.setAdapter(adapter);
            // After an append, num pages are shown. Selecting row num*10-10 brings the first row
            // of the newest page to the top, so num 3 selects row 20. This works for pages of 10
            // items; after a refresh num is 1 and nothing scrolls.
            if (num > 1) {//滚动到上次位置
                listview_hangye.getRefreshableView().setSelection((num * 10) - 10);
            }
            listview_hangye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    TextView textView = (TextView) view.findViewById(R.id.id_tv);
                    String Id = (String) textView.getText();
                    Intent intent = new Intent();
                    intent.putExtra("_id", Id);//传递文章ID
                    intent.setClass(DiQuActivity.this, ContentActivity.class);
                    startActivity(intent);

                }
            });
            shapeLoadingDialog.dismiss();
        } catch (Exception e) {
            Log.i("===>Error=", e.toString());
        }
    }
    /**
     * Turns each non-null item into one row map, using the keys datafun's adapter reads; null
     * items are skipped. An introduction longer than 25 characters is cut to its first 25, so a
     * 40-character text shows 25.
     */
    private List<Map<String, Object>> getData(List<HangYeModel.DataEntity.ItemsEntity>  sm) {
            list = new ArrayList<>();
            for (HangYeModel.DataEntity.ItemsEntity nm : sm) {
                if (nm != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", nm.getItemid());//ID
                    map.put("title", nm.getTitle());//标题
                    map.put("content", nm.getIntroduce().length() > 25 ? nm.getIntroduce().substring(0, 25) : nm.getIntroduce());//简介
                    map.put("zuozhe", nm.getAuthor());//作者
                    map.put("date", timeStamp2Date(nm.getAddtime(),"yyyy-MM-dd"));//时间戳转时间
                    list.add(map);
                }
            }
            return list;
        }
    /**
     * Reads seconds as Unix seconds and formats them in the device's default time zone. Null,
     * empty or the text "null" give an empty string, and a null or empty format falls back to full
     * date and time.
     */
    public static String timeStamp2Date(String seconds,String format) {
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns seconds into milliseconds as text, so "1500000000" becomes
        // 1500000000000. Text that is not a number throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

    /**
     * Only waits 500 ms off the main thread. onPostExecute, back on the main thread, then starts
     * the real fetch.
     */
    private class GetHeaderDataTask extends AsyncTask<Void, Void, String[]> {//控制下拉刷新
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            T_start();
            // Runs as soon as T_start's thread has started, so the header indicator closes while
            // the data is still loading.
            listview_hangye.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    /**
     * Same 500 ms wait as GetHeaderDataTask, but it starts D_start for the next page and closes
     * the footer indicator.
     */
    private class GetBottomDataTask extends AsyncTask<Void, Void, String[]> {//控制上拉加载

        @Override
        protected String[] doInBackground(Void... params) {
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
}
