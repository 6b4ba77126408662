/*
 * Serves as a base fragment that pairs a presenter, built from type argument 0 by an overridable
 * createPresenter, with a data-binding view whose root is stored in contentView. The loading
 * dialog is managed here directly: the plain show replaces any earlier dialog, the message variant
 * updates an existing one, and the delayed dismiss clears the field. Several hooks (title,
 * refresh, menu clicks, the guid list) are no-ops for subclasses to override. onDestroy destroys
 * and drops the presenter.
 */
package com.pelrotia.zhiqiu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;

import app.ui.feed.items.TextBlockItem;
import app.ui.dialog.ProgressDialog;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.detail.fragment.RightMenuType;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;

import java.util.List;

public abstract class BaseMVPFragment<Presenter extends BasePresenter, Binding extends ViewDataBinding> extends BaseFragment implements PageView {

    public Presenter presenter;
    public Binding binding;
    public ProgressDialog loadingDialog;
    /**
     * Stored by setRecyclerScrollListener for subclasses to use.
     */
    public RecyclerView.OnScrollListener recyclerScrollListener;

    @Override
    public void startLoadData() {

    }

    public String title() {
        return "";
    }

    public void refresh() {
    }

    @Override
    public void stopRefresh() {
        PageStateHelper.showProgressDialog(this);
    }

    @Override
    public void showLoadingProgressDialog() {
        // Unlike the activity version, each call dismisses any earlier dialog and shows a new one.
        ProgressDialog.ProgressBuilder builder = new ProgressDialog.ProgressBuilder(getCurrentActivity());
        builder.message = "";
        builder.cancelable = true;
        builder.backgroundRes = R.color.transparent;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = builder.build();
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void showLoadingProgressDialog(String message) {
        // When a dialog is already held, only its text changes; for example, calling with "A" then
        // "B" leaves one dialog showing "B". If that dialog has no builder, the call still returns
        // without showing anything.
        if (loadingDialog != null) {
            if (loadingDialog.builder != null) {
                loadingDialog.builder.message = message;
                loadingDialog.messageView.setText(message);
            }
            return;
        }
        ProgressDialog.ProgressBuilder builder = new ProgressDialog.ProgressBuilder(getCurrentActivity());
        builder.message = message;
        builder.cancelable = true;
        builder.backgroundRes = R.color.transparent;
        loadingDialog = builder.build();
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    @Override
    public void dismissLoadingDialog(long delayTime) {
        // The field is read when the task runs, so a dialog shown after scheduling is also
        // dismissed. Setting it to null lets the message variant build a fresh dialog next time.
        ThreadUtils.postDelayedWithDelay(() -> {
            if (loadingDialog == null) {
                return;
            }
            loadingDialog.dismiss();
            loadingDialog = null;
        }, delayTime);
    }

    @Override
    public void dismissLoadingDialog() {
        PageStateHelper.delayDismissLoading(this);
    }

    @Override
    public void setCanLoadMore(boolean canLoad) {
        PageStateHelper.setLoadMoreEnabled(this, canLoad);
    }

    @Override
    public boolean isShowLoading() {
        return PageStateHelper.isLoadingShown(this);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return getActivity();
    }

    /**
     * Built from type argument 0; pages declared without type arguments (the profile tabs)
     * override this and build their own.
     */
    public Presenter createPresenter() {
        return (Presenter) ViewUtils.getTypeArgument(this, 0);
    }

    /**
     * Lazily builds and initialises the presenter. If createPresenter returns null, each call
     * tries again.
     */
    public Presenter getPresenter() {
        if (presenter != null) {
            return presenter;
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.init(this, getLifecycle());
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate and initialised after it with this fragment's lifecycle.
        this.presenter = createPresenter();
        super.onCreate(savedInstanceState);
        if (this.presenter != null) {
            this.presenter.init(this, getLifecycle());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // contentView is an inherited field, filled with the binding root so base-class code sees
        // the same view.
        contentView = binding.getRoot();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is cleared after destroy, so a later getPresenter call would build and
            // initialise a fresh one.
            presenter.destroy();
            presenter = null;
        }
    }


    public void onRightMenuClicked(RightMenuType type)  {}

    public void onFloatingMenuClicked()  {}

    /**
     * Returns null unless overridden, so callers must handle null.
     */
    public List<String> getNewlyFeedInfoGuidList() {
        return null;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BaseMVPFragment setRecyclerScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.recyclerScrollListener = onScrollListener;
        return this;
    }
}
