/*
 * Shows news categories as swipeable pages under a tab bar, with the categories loaded from the
 * server. onCreate sets the layout and requests the category list. Only after a 200 response does
 * it build the tab names, store the category list on the application object and attach the pager
 * and indicator, so the screen has no pages until then. ViewPagerAdapter reads tabNames, so the
 * pages and the tabs line up by index. Leaving the app by back key takes two presses within two
 * seconds.
 */
package com.priritra.news.ui;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priritra.news.R;
import com.priritra.news.fragment.NewsChildFragment;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.NewsClassModel;
import com.priritra.news.widget.IndicatorTabBar;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class NewsActivity extends FragmentActivity  {
    private ViewPager mViewPager;
    @Bind(R.id.tab_indicator)
    IndicatorTabBar tab_indicator;
    Gson gson = new Gson();
    /**
     * Passed to the indicator as its maximum number of columns.
     */
    private int maxColumn=3;

    /**
     * Filled only in the success callback: index 0 is the fixed first tab, and index i+1 is server
     * category i.
     */
    private List<String> tabNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);//注入视图
        tabNames = new ArrayList<>();
        AsyncHttpClient client = new AsyncHttpClient();//用于网络接口的调用
        String url = "http://api.portal.example/api/app/index.php?m=news&a=index";
        RequestParams params = null;//请求的路径参数
        // On failure the user sees a toast and the error is logged. A success with any status but
        // 200 does nothing, leaving the screen without pages.
        client.get(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    NewsClassModel ncm = gson.fromJson(new String(responseBody), NewsClassModel.class);//使用开源Gson解析获得的json数据
                    CoreData app = (CoreData) getApplication();
                    // Built alongside tabNames so both lists share positions: first an entry with
                    // catid "0", then one copy of each server category's id and name.
                    List<NewsClassModel.DataEntity> _ncmlist=new ArrayList<NewsClassModel.DataEntity>();
                    tabNames.add("今日新闻");
                    NewsClassModel.DataEntity ncmitem=new NewsClassModel.DataEntity();
                    ncmitem.setCatid("0");
                    ncmitem.setCatname("今日新闻");
                    _ncmlist.add(ncmitem);
                    for (int i = 0; i < ncm.getData().size(); i++) {
                        tabNames.add(ncm.getData().get(i).getCatname());
                        NewsClassModel.DataEntity ncmitem1=new NewsClassModel.DataEntity();
                        ncmitem1.setCatid(ncm.getData().get(i).getCatid());
                        ncmitem1.setCatname(ncm.getData().get(i).getCatname());
                        _ncmlist.add(ncmitem1);
                    }
                    // The list, fixed entry first, is stored on CoreData before the pager and its
                    // fragments are created.
                    app.setClassList(_ncmlist);
                    mViewPager = (ViewPager) findViewById(R.id.viewpager);
                    // The adapter is attached only here because it reads tabNames, which this
                    // callback has just filled.
                    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                    tab_indicator.setMaxColumn(maxColumn);
                    tab_indicator.setTextSize(36);
                    // The indicator is linked to the pager before initView builds one tab per
                    // name.
                    tab_indicator.setViewPager(mViewPager);
                    tab_indicator.initView(tabNames);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getApplicationContext(), "网络异常...", Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }

        });


    }


    /**
     * Pages come from tabNames. FragmentPagerAdapter calls getItem only for positions that have no
     * fragment yet, and each page receives its tab name.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {




        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return NewsChildFragment.newInstance(tabNames.get(position));

        }

        @Override
        public int getCount() {

            return tabNames.size();
        }
    }
    private long exitTime = 0;
    /**
     * Uses the same two-press exit as MainActivity: a second back press within 2000 ms goes to the
     * home screen and ends the process, without the analytics kill report. Back presses are always
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
           if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
               if ((System.currentTimeMillis() - exitTime) > 2000) {
                   Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                   exitTime = System.currentTimeMillis();
               } else {
                   if (Build.VERSION.SDK_INT > 7) {

                       Intent startMain = new Intent(Intent.ACTION_MAIN);
                       startMain.addCategory(Intent.CATEGORY_HOME);
                       startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       startActivity(startMain);
                       System.exit(0);
                   } else {
                       ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                       am.restartPackage(getPackageName());
                   }
               }
               return true;
           }

           return super.onKeyDown(keyCode, event);
       }

    }
