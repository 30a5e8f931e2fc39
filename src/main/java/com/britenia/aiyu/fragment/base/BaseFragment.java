/*
 * Fills in a fragment's lifecycle for its subclasses. onAttach stores the context. onCreateView
 * inflates getLayoutId() and binds fields with ButterKnife. onViewCreated then calls initView and
 * then loadData. Both run each time a view is created, including after the view is rebuilt, and
 * the bindings are released in onDestroyView.
 */
package com.britenia.aiyu.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment whose view is inflated from getLayoutId() and bound with ButterKnife; initView() then
 * loadData() run once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored from attach onward and never cleared here.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before loadData, so views are ready before any data arrives.
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY, the no-op unbinder, is skipped; setting unbinder to null afterwards
        // stops a repeated onDestroyView from unbinding twice.
        if (unbinder != null && unbinder != Unbinder.EMPTY) unbinder.unbind();
        unbinder = null;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();
}
