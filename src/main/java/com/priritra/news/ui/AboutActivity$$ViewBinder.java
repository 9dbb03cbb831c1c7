/*
 * Looks up the three views of an AboutActivity by id and stores them in its fields, then nulls
 * those fields on unbind. Each lookup uses findRequiredView, so a layout missing any of these ids
 * fails during bind instead of leaving a null field.
 */
package com.priritra.news.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priritra.news.R;

public class AboutActivity$$ViewBinder<T extends com.priritra.news.ui.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Left, "field 'Left'");
    target.Left = finder.castView(view, R.id.Left, "field 'Left'");
    view = finder.findRequiredView(source, R.id.ToolbarTitle, "field 'title'");
    target.title = finder.castView(view, R.id.ToolbarTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
  }

  @Override public void unbind(T target) {
    target.Left = null;
    target.title = null;
    target.xieyi = null;
  }
}
