/*
 * Fills the tab_indicator field of a NewsActivity with the required view from the layout on bind,
 * and sets it back to null on unbind.
 */
package com.priritra.news.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.priritra.news.R;
import com.priritra.news.widget.IndicatorTabBar;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'tab_indicator'");
    target.tab_indicator = finder.castView(view, R.id.tab_indicator, "field 'tab_indicator'");
  }

  @Override public void unbind(T target) {
    target.tab_indicator = null;
  }
}
