/*
 * Shows one category's items in a pull-to-refresh list, fetched page by page over HTTP. The tab
 * name in mContent is matched against the CoreData application's category list to get a catid,
 * which listUrl puts into the request URL together with the page field. A header pull, and the
 * delayed first load, reset page to 1 and rebuild the list; a footer pull, or reaching the end
 * while page is 1, increments page and appends. Both refresh tasks only wait 500 ms off the main
 * thread, then start the real request from onPostExecute, and its callback fills ndi and calls
 * BindData. Because page, ndi and adapter are shared by these callbacks, page has to be set before
 * rload runs.
 */
package com.priritra.news.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priritra.news.R;
import com.priritra.news.adapter.SpecialAdapter;
import com.priritra.news.model.CoreData;
import com.priritra.news.model.NewsClassModel;
import com.priritra.news.model.NewsListModel;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class SpecialChildFragment extends Fragment {

    /**
     * Bundle key that carries mContent across recreation: onSaveInstanceState writes it and
     * onCreate reads it back.
     */
    private static final String KEY_CONTENT = "TestFragment:Content";
    /**
     * The tab name to look up; the empty default matches no category, so barId would return 0.
     */
    String mContent = "";
    SpecialAdapter adapter = null;
    /**
     * Items of every page loaded so far; a page-1 response replaces it with a new list, later
     * responses append to it, and BindData is always handed this list.
     */
    List<NewsListModel.DataEntity.ItemsEntity> ndi;
    @Bind(R.id.pull_lv)
    PullToRefreshListView prl;


    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    /**
     * One parser, reused for every response body.
     */
    Gson gson = new Gson();
    /**
     * One-based page number sent in the URL. The header task sets it to 1 and the bottom task
     * increments it before requesting; the response callback reads it again on arrival. For
     * example, after two footer pulls it is 3 and the URL asks for page=3.
     */
    int page = 1;


    /**
     * The tab name is stored straight on the field; onSaveInstanceState and onCreate carry it over
     * when the fragment is recreated.
     */
    public static SpecialChildFragment newInstance(String content) {
        SpecialChildFragment fragment = new SpecialChildFragment();
        fragment.mContent = content;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a saved bundle that holds the key overrides the value newInstance set.
        if ((savedInstanceState != null)
                && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater i = LayoutInflater.from(getActivity());
        View layout = i.inflate(R.layout.fragment_base, null);
        // Fills prl from the inflated layout, so it must run before any prl call below.
        ButterKnife.bind(this, layout);
        barId(mContent);
        // Created on the main thread here, so the posted Runnable also runs on it, where touching
        // prl and starting an AsyncTask are allowed.
        Handler handler = new Handler();
        // The posted call runs 500 ms later. setRefreshing only shows the header, so the first load
        // is started beside it, the way a manual pull-down loads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the task's own 500 ms wait, the first request starts about one second after
                // the view is created.
                prl.setRefreshing();
                new GetHeaderDataTask().execute();
            }
        }, 500);
        prl.setTag(mContent);
        // BOTH enables pulling from the start and from the end, the two modes onRefresh tells
        // apart.
        prl.setMode(PullToRefreshBase.Mode.BOTH);
        // Proxy (true, false) addresses the header: labels read "pull down to refresh",
        // "refreshing" and "release to refresh", with an empty pull label.
        prl.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        prl.getLoadingLayoutProxy(true, false).setPullLabel(
                "");
        prl.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新");
        prl.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");
        // Proxy (false, true) addresses the footer: "pull up to load", "loading..." and "release
        // to load".
        prl.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        prl.getLoadingLayoutProxy(false, true).setPullLabel(
                "");
        prl.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        prl.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        prl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                // A header pull starts over at page 1. A footer pull moves to the next page.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    new GetHeaderDataTask().execute();
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    new GetBottomDataTask().execute();
                }
            }

        });
        prl.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {


                // Auto-loading at the end happens only while page is 1, so reaching the end loads
                // page 2 once; after that, page is 2 or more and further pages need a footer pull.
                if (page == 1) {
                    new GetBottomDataTask().execute();
                }

            }
        });
        return layout;

    }

    /**
     * Scans the application's category list for an entry whose catname equals Tabname and parses
     * its catid; if several match, the last one wins, and no match gives 0. The class list must
     * already be set, and a non-numeric catid makes Integer.valueOf throw NumberFormatException.
     */
    private int barId(String Tabname) {
        int Id = 0;
        CoreData app = (CoreData) getActivity().getApplicationContext();
        for (int i = 0; i < app.getClassList().size(); i++) {
            if (app.getClassList().get(i).getCatname().equals(Tabname)) {
                Id = Integer.valueOf(app.getClassList().get(i).getCatid());
            }
        }
        return Id;
    }

    final Handler Error_Handler = new Handler();
    final Runnable eError = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Next-page path: same 500 ms wait, then page is incremented and that page is requested and
     * appended.
     */
    private class GetBottomDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // Simulates a background job.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // The increment must come first, since listUrl reads page for the URL and the response
            // callback reads it to decide between replacing and appending.
            page++;
            rload(barId(mContent));
            // This hides the footer as soon as the request is started, not when data arrives;
            // BindData calls it again once a later page is bound.
            prl.onRefreshComplete();

            super.onPostExecute(result);
        }
    }

    /**
     * Same 500 ms wait, then requests page 1 again, which replaces the list.
     */
    private class GetHeaderDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            // Simulates a background job.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Reset before rload, so the URL asks for page 1 and the callback starts a new ndi.
            page = 1;
            rload(barId(mContent));
            prl.onRefreshComplete();

            super.onPostExecute(result);


        }
    }

    /**
     * Issues a GET for the current page of catid Id with no extra parameters. A 200 body is parsed
     * into NewsListModel, its items are added to ndi in order and the list is rebound; a failure
     * shows a toast meaning "network error..." and prints the stack trace.
     */
    void rload(int Id) {
        AsyncHttpClient client = new AsyncHttpClient();
        String URL = listUrl(Id);
        RequestParams params = null;
        client.get(URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                String JSON = "";
                // Only status 200 is handled; any other success code leaves the list unchanged.
                if (statusCode == 200) {
                    JSON = new String(responseBody);
                    // The body is decoded with the platform default charset; text that isn't JSON
                    // of this shape makes Gson throw, and data and items must both be present,
                    // since their sizes are read below.
                    NewsListModel nlm = gson.fromJson(JSON, NewsListModel.class);
                    // Checked when the response arrives, so it reflects the page value at that
                    // moment: with page 1 the earlier items are dropped.
                    if (page == 1) {
                        ndi = new ArrayList<NewsListModel.DataEntity.ItemsEntity>();
                    }
                    for (int i = 0; i < nlm.getData().getItems().size(); i++) {
                        ndi.add(nlm.getData().getItems().get(i));
                    }
                    BindData(ndi);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {

                Toast.makeText(getActivity(), "网络异常...", Toast.LENGTH_LONG).show();
                error.printStackTrace();
            }
        });

    }

    /**
     * The request URL of the current page for catid Id.
     */
    String listUrl(int Id) {
        // The %s is filled by String.format with Id, while page and the page size of 20 are
        // concatenated in first; for Id 7 and page 2 the query ends in catid=7&page=2&pagesize=20.
        String URL = "http://www.newsportal.example/api/app/index.php?m=special&a=index&catid=%s&page=" + page + "&pagesize=" + 20;
        return String.format(URL, Id);
    }

    /**
     * On page 1 a new adapter is installed on the list. Later pages grew the attached adapter's
     * list, so that adapter is notified.
     */
    private void BindData(List<NewsListModel.DataEntity.ItemsEntity> items) {
        if (page == 1) {
            adapter = new SpecialAdapter(getActivity(), items);
            prl.setAdapter(adapter);
        } else {

            adapter.notifyDataSetChanged();
            // Repeats the refresh completion once the new items are in the adapter.
            prl.onRefreshComplete();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreate can restore the tab name on recreation.
        outState.putString(KEY_CONTENT, mContent);
    }

    /**
     * Reads the string as epoch milliseconds and formats it in the default time zone; for example,
     * "0" gives 1970-01-01 00:00:00 when that zone is UTC. A non-numeric string throws
     * NumberFormatException.
     */
    private String getDate(String timestampString) {
        Long timestamp = Long.parseLong(timestampString);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        return date;
    }
}
