/*
 * Base for fragments that inflate a data-binding layout and then set themselves up. onCreateView
 * inflates getLayoutId() and keeps the binding. onViewCreated then runs initViews, setListener and
 * initData in that order, so each of them can already use getBinding(). The fragment also holds a
 * view model set from outside, and a banner that is destroyed with the view.
 */
package com.cydadex.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.BannerManage;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * A fragment bound to its data-binding layout. Once its view exists it runs initViews(),
 * setListener() and initData() in that order.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    private B binding;
    private VM viewModel;
    private BannerManage mBannerManage;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListener();

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListener();
        initData();
    }

    public B getBinding() {
        return binding;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Shows a banner ad in viewGroup when ads are on.
     */
    public void showBanner(ViewGroup viewGroup) {
        // With ads off no banner is made, so onDestroyView finds nothing to destroy.
        if (AdManage.getAdManage().isShowAd()) {
            mBannerManage = new BannerManage(getActivity(), viewGroup);
            mBannerManage.load();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when showBanner was never called or ads were off.
        if (mBannerManage != null) {
            mBannerManage.destroy();
        }
    }
}
