/*
 * Reuses SpecialChildFragment's list loading for one news tab. It changes only the URL that is
 * fetched, and adds a tap handler that opens the tapped article in ContentActivity.
 */
package com.priritra.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.priritra.news.model.NewsListModel;
import com.priritra.news.model.URL;
import com.priritra.news.ui.ContentActivity;

/**
 * One news tab: lists its category as SpecialChildFragment lists specials. The catid "0" tab
 * (今日新闻) lists today's news of all categories. A tap opens the article.
 */
public class NewsChildFragment extends SpecialChildFragment {

    public static NewsChildFragment newInstance(String content) {
        NewsChildFragment fragment = new NewsChildFragment();
        // mContent is set on the instance directly; the superclass reads it once the fragment's
        // view is built.
        fragment.mContent = content;
        return fragment;
    }

    @Override
    String listUrl(int Id) {
        // Id 0 picks the today list; any other Id is formatted into CATEGORY_LIST. The inherited
        // page is appended in both cases, so for Id 3 and page 2 the URL is CATEGORY_LIST with 3
        // filled in, followed by "2".
        return Id == 0 ? URL.TODAY_LIST + page : String.format(URL.CATEGORY_LIST, Id) + page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the layout and sets prl, so the click listener can only be attached after
        // this call.
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        prl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts any header rows of the list, so the item is read through
                // parent rather than by indexing the data list.
                NewsListModel.DataEntity.ItemsEntity item = (NewsListModel.DataEntity.ItemsEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                // "_id" is the extra ContentActivity reads as the article id.
                intent.putExtra("_id", item.getItemid());
                startActivity(intent);
            }
        });
        return layout;
    }
}
