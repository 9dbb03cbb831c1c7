/*
 * Runs NewsActivity inside a support fragment. A LocalActivityManager is created and started with
 * the activity under the id "View", and the decor view of the activity's window is returned as the
 * fragment's view. The fragment's resume and pause are forwarded so that the hosted activity
 * follows its lifecycle.
 */
package com.priritra.news.fragment;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritra.news.ui.NewsActivity;

/**
 * Embeds NewsActivity in this fragment through a LocalActivityManager, as SpecialFragment embeds
 * SpecialActivity. The activity's decor view becomes the fragment's view.
 */
public class NewsFragment extends Fragment {
    LocalActivityManager manager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // dispatchCreate must come before startActivity so the manager can restore saved state.
        // The manager exists only from onCreateView on, which runs before onResume.
        manager = new LocalActivityManager(getActivity(), true);
        manager.dispatchCreate(savedInstanceState);
        Intent intent = new Intent(getActivity(), NewsActivity.class);
        return manager.startActivity("View", intent).getDecorView();
    }

    @Override
    public void onResume() {
        super.onResume();
        manager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing isFinishing lets the manager finish its hosted activity when the host activity
        // is going away, not just pause it.
        manager.dispatchPause(getActivity().isFinishing());
    }
}
