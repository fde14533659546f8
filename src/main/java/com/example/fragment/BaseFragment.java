/*
 * Inflates the layout id a subclass returns from setLayoutId without attaching it to the
 * container, binds that subclass's annotated views with ButterKnife, then hands the view to init;
 * onDestroyView releases the bindings again.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the subclass's layout, binds its views and hands over to init.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding comes before init because subclasses use their @BindView fields inside init.
        unbinder = ButterKnife.bind(this, view);
        init(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder nulls every bound field and throws if called twice.
        unbinder.unbind();
    }

    protected abstract int setLayoutId();

    protected abstract void init(View view, Bundle savedInstanceState);

    public abstract void fetchData();
}
