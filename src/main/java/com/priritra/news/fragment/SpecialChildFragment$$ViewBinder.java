/*
 * Wires the fragment's list view: bind finds the view with id pull_lv in source and stores it,
 * cast to the field's type, in target.prl; unbind sets that field back to null.
 */
package com.priritra.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priritra.news.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SpecialChildFragment$$ViewBinder<T extends SpecialChildFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_lv, "field 'prl'");
    target.prl = finder.castView(view, R.id.pull_lv, "field 'prl'");
  }

  @Override
  public void unbind(T target) {
    target.prl = null;
  }
}
