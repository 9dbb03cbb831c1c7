/*
 * Fetches the special-topic categories and turns them into swipeable tabs, one
 * SpecialChildFragment per category name. Nothing is shown until the request succeeds. onSuccess
 * fills tabNames, builds the pager adapter over it, and only then binds the tab bar, which must
 * know its pager before it draws its tabs. On failure a toast appears and no tabs are made.
 */
package com.priritra.news.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.priritra.news.R;
import com.priritra.news.fragment.SpecialChildFragment;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.NewsClassModel;
import com.priritra.news.model.URL;
import com.priritra.news.widget.IndicatorTabBar;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * The special tab: one SpecialChildFragment tab per special category, as NewsActivity does for
 * the news categories. The categories become CoreData's class list before the tabs are made.
 */
public class SpecialActivity extends FragmentActivity {
    Gson gson = new Gson();
    /**
     * This is filled only in onSuccess. The adapter reads it for both count and fragment names, so
     * index i is the i-th category in the server's order.
     */
    private List<String> tabNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It reuses the news layout, which supplies the tab_indicator and viewpager ids used here.
        setContentView(R.layout.activity_news);
        final IndicatorTabBar tab_indicator = (IndicatorTabBar) findViewById(R.id.tab_indicator);
        new AsyncHttpClient().get(URL.ZhuanTiClass, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                NewsClassModel ncm = gson.fromJson(new String(responseBody), NewsClassModel.class);
                ((CoreData) getApplication()).setClassList(ncm.getData());
                for (NewsClassModel.DataEntity item : ncm.getData()) {
                    tabNames.add(item.getCatname());
                }
                ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each fragment receives only the category name, not the full category
                        // entry.
                        return SpecialChildFragment.newInstance(tabNames.get(position));
                    }

                    @Override
                    public int getCount() {
                        return tabNames.size();
                    }
                });
                tab_indicator.setMaxColumn(3);
                tab_indicator.setTextSize(36);
                // setViewPager must come before initView, because initView reads the pager's
                // current item to mark a tab.
                tab_indicator.setViewPager(viewPager);
                tab_indicator.initView(tabNames);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The pager stays without an adapter, and nothing here retries the request.
                Toast.makeText(getApplicationContext(), "网络异常...", Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        });
    }
}
