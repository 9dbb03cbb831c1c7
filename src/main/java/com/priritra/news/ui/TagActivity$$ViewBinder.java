/*
 * Connects TagActivity's three annotated fields to views in the inflated layout. The back control
 * and title are looked up by the ids Left and ToolbarTitle, and the refreshable list by
 * listview_hangye. Each view is found as required, so a missing id fails binding, then cast to the
 * field's type.
 */
package com.priritra.news.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priritra.news.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TagActivity$$ViewBinder<T extends TagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Left, "field 'Left'");
    target.Left = finder.castView(view, R.id.Left, "field 'Left'");
    view = finder.findRequiredView(source, R.id.ToolbarTitle, "field 'title'");
    target.title = finder.castView(view, R.id.ToolbarTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.listview_hangye, "field 'listview_hangye'");
    target.listview_hangye = finder.castView(view, R.id.listview_hangye, "field 'listview_hangye'");
  }

  /**
   * Clears the same three fields so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.Left = null;
    target.title = null;
    target.listview_hangye = null;
  }
}
