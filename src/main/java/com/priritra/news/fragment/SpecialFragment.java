/*
 * Call order matters here: onCreateView creates the manager and calls dispatchCreate with the
 * saved state before starting the activity, and onResume and onPause then forward to that manager,
 * so they rely on onCreateView having run. The intent carries a single string extra under the key
 * "id".
 */
package com.priritra.news.fragment;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritra.news.R;
import com.priritra.news.ui.SpecialActivity;

import java.util.ArrayList;

/**
 * Embeds SpecialActivity in this fragment through a LocalActivityManager. The activity's decor
 * view becomes the fragment's view.
 * The activity resumes and pauses with this fragment.
 */
public class SpecialFragment extends Fragment {
    View view;
    LocalActivityManager manager = null;

    private ArrayList<View> mViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, container, false);

        // The true argument is single mode, in which the manager keeps only one embedded activity
        // resumed at a time.
        manager = new LocalActivityManager(getActivity(), true);
        // Must run before startActivity so that embedded activities are created with the saved
        // state.
        manager.dispatchCreate(savedInstanceState);
        Intent intent=new Intent(getActivity(),SpecialActivity.class);
        Bundle bd=new Bundle();
        bd.putString("id","qwe");
        intent.putExtras(bd);
        view = this.getView("View", intent);
        return view;
    }

    private View getView(String id, Intent intent) {
        // The id names the embedded activity inside the manager; the activity's window supplies
        // the decor view that is returned.
        return manager.startActivity(id, intent).getDecorView();
    }

    @Override
    public void onResume() {
        super.onResume();
        manager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes whether the host is finishing, so the manager can tell a final pause from a
        // temporary one.
        manager.dispatchPause(getActivity().isFinishing());
    }
}
