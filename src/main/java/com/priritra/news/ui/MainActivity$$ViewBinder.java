/*
 * Copies ten views from the inflated layout into the matching fields of a MainActivity, and clears
 * those fields again on unbind. ButterKnife.bind on the activity reaches this class and calls bind
 * after the content view is set, so every id here must exist in that layout. Each lookup is
 * followed by a cast to the field's declared type, and the quoted description names the field that
 * an error message reports.
 */
package com.priritra.news.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priritra.news.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the description text when the
   * view is absent. ToolbarTitle fills title and ll_content fills rcontent, so each description
   * names the field rather than the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Left, "field 'Left'");
    target.Left = finder.castView(view, R.id.Left, "field 'Left'");
    view = finder.findRequiredView(source, R.id.ToolbarTitle, "field 'title'");
    target.title = finder.castView(view, R.id.ToolbarTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.Right, "field 'Right'");
    target.Right = finder.castView(view, R.id.Right, "field 'Right'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.special, "field 'special'");
    target.special = finder.castView(view, R.id.special, "field 'special'");
    view = finder.findRequiredView(source, R.id.news_label, "field 'news_label'");
    target.news_label = finder.castView(view, R.id.news_label, "field 'news_label'");
    view = finder.findRequiredView(source, R.id.special_label, "field 'special_label'");
    target.special_label = finder.castView(view, R.id.special_label, "field 'special_label'");
    view = finder.findRequiredView(source, R.id.news_ll, "field 'news_ll'");
    target.news_ll = finder.castView(view, R.id.news_ll, "field 'news_ll'");
    view = finder.findRequiredView(source, R.id.special_ll, "field 'special_ll'");
    target.special_ll = finder.castView(view, R.id.special_ll, "field 'special_ll'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'rcontent'");
    target.rcontent = finder.castView(view, R.id.ll_content, "field 'rcontent'");
  }

  /**
   * Nulls the same ten fields that bind fills, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.Left = null;
    target.title = null;
    target.Right = null;
    target.news = null;
    target.special = null;
    target.news_label = null;
    target.special_label = null;
    target.news_ll = null;
    target.special_ll = null;
    target.rcontent = null;
  }
}
