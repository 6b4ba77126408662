/*
 * Base for fragments shown as pager pages. Each subclass must give a title, and
 * doubleClickTabRefresh does nothing unless a subclass overrides it.
 */
package com.pelrotia.zhiqiu.common.ui;

import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;

import app.list.presenter.BasePresenter;

public abstract class BaseViewPagerFragment<P extends BasePresenter, Binding extends ViewDataBinding> extends BaseMVPFragment<P, Binding> {

    @Override
    public abstract String title();

    public void doubleClickTabRefresh() {
    }
}
