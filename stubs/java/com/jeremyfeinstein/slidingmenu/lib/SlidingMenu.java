package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: only the members MainActivity
 * calls. It takes over the activity's content, lays the menu over its left part (leaving the
 * behind offset free) and shows the menu on showMenu; while it shows, a tap on the free strip
 * hides it.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    private View menu;
    private int behindOffset;

    public SlidingMenu(Activity activity) {
        super(activity);
    }

    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
    }

    /** Moves the activity's content views into this layout and puts it in their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = behindOffset;
        menu.setVisibility(View.GONE);
        addView(menu, params);
    }

    public void showMenu() {
        menu.setVisibility(View.VISIBLE);
        menu.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return menu.getVisibility() == View.VISIBLE && event.getX() >= getWidth() - behindOffset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menu.getVisibility() != View.VISIBLE) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            menu.setVisibility(View.GONE);
        }
        return true;
    }
}
