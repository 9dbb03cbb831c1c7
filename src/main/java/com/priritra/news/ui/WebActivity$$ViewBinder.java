/*
 * Connects WebActivity's three annotated fields to the views with ids webView, ToolbarTitle and
 * Left, failing if any is missing. unbind sets the same fields back to null.
 */
package com.priritra.news.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priritra.news.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The field named title is bound to the ToolbarTitle id, not to an id of its own name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ToolbarTitle, "field 'title'");
    target.title = finder.castView(view, R.id.ToolbarTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.Left, "field 'Left'");
    target.Left = finder.castView(view, R.id.Left, "field 'Left'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.title = null;
    target.Left = null;
  }
}
