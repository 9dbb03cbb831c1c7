/*
 * Feeds a ListView from a caller-owned list of news items. A row view is inflated only when the
 * ListView has none to recycle, and it is then refilled from the item at that position on every
 * call. The date comes from the item's addtime, passed through TagActivity.timeStamp2Date with the
 * yyyy-MM-dd pattern.
 */
package com.priritra.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritra.news.R;
import com.priritra.news.model.NewsListModel;
import com.priritra.news.ui.TagActivity;

import java.util.List;

/**
 * One item_base row per list item: its title, introduction and date. The list is held, not
 * copied, so items added to it show after notifyDataSetChanged.
 */
public class SpecialAdapter extends BaseAdapter {
    private Context context;
    private List<NewsListModel.DataEntity.ItemsEntity> items;

    public SpecialAdapter(Context context, List<NewsListModel.DataEntity.ItemsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable: inserting an item before others gives
        // each later item a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView still shows the texts of an earlier item, so all three fields
        // below are set on every call, not only after inflating. Inflating against parent with
        // attachToRoot false gives the row its layout params, and the ListView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base, parent, false);
        }
        // position is within 0..getCount()-1, so this reads the live list that getCount measured.
        NewsListModel.DataEntity.ItemsEntity item = items.get(position);
        ((TextView) convertView.findViewById(R.id.title_tv)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.content_tv)).setText(item.getIntroduce());
        ((TextView) convertView.findViewById(R.id.date)).setText(TagActivity.timeStamp2Date(item.getAddtime(), "yyyy-MM-dd"));
        return convertView;
    }
}
