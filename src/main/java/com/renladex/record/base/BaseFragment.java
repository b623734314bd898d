/*
 * Template for the app's fragments. onCreateView inflates the subclass's layout, binds its views,
 * then runs initView and initData in that order before handing the view back.
 */
package com.renladex.record.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment whose subclasses give its layout, set up its views and load its data.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Bound fields are ready here, and initData runs after initView, so it can rely on what
        // initView set up.
        initView(savedInstanceState);
        initData();
        return view;
    }
}
