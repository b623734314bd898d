package com.renladex.record.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment whose subclasses give its layout (b()), set up its views (c()) and load its data (d()).
 */
public abstract class BaseFragment extends Fragment {

    public abstract int b();

    public abstract void c(Bundle savedInstanceState);

    public abstract void d();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(b(), container, false);
        ButterKnife.bind(this, view);
        c(savedInstanceState);
        d();
        return view;
    }
}
