/*
 * Serves as a base activity that pairs a presenter, built from type argument 0, with a
 * data-binding content view and an optional swipe-back gesture. onStart runs startLoadData once
 * per instance and moves the shared floating view from FloatingMagnetManager into this activity's
 * container. onStop detaches that view and drops the manager's container reference if it still
 * points here. The loading dialog is kept in loadingDialog and reused while showing. onDestroy
 * destroys the presenter.
 */
package com.pelrotia.zhiqiu.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;

import app.ui.feed.items.TextBlockItem;
import app.ui.dialog.ProgressDialog;
import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;
import app.main.core.widget.floating.FloatingMagnetManager;

import java.lang.ref.WeakReference;

public abstract class BaseMVPActivity<Presenter extends BasePresenter, Binding extends ViewDataBinding> extends BaseActivity implements PageView {
    public Presenter presenter;
    public Binding binding;
    /**
     * Holds the last dialog built by showLoadingProgressDialog; it may be a dismissed one, which
     * is why callers check isShowing.
     */
    public ProgressDialog loadingDialog;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void startLoadData() {

    }

    @Override
    public void stopRefresh() {
        PageStateHelper.showProgressDialog(this);
    }

    @Override
    public void showLoadingProgressDialog() {
        // A repeat call while the dialog is up keeps the current dialog rather than stacking a
        // second one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        ProgressDialog.ProgressBuilder builder = new ProgressDialog.ProgressBuilder(this);
        builder.message = "";
        builder.cancelable = true;
        builder.backgroundRes = R.color.transparent;
        // Builds a new dialog and replaces the loadingDialog reference when none is showing.
        loadingDialog = builder.build();
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    @Override
    public void dismissLoadingDialog(long delayTime) {
        PageStateHelper.showLoadingDelayed(this, delayTime);
    }

    @Override
    public void dismissLoadingDialog() {
        // Calls with no dialog or a hidden one are no-ops.
        if (loadingDialog == null) {
            return;
        }
        if (!loadingDialog.isShowing()) {
            return;
        }
        // 仅在 Activity 未销毁且未结束时关闭
        if (!isDestroyed() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoad) {
        PageStateHelper.setLoadMoreEnabled(this, canLoad);
    }

    @Override
    public boolean isShowLoading() {
        // Reads the dialog's own state instead of delegating to PageStateHelper.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return this;
    }

    private Presenter createPresenter() {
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
        // The presenter is built before super.onCreate, and its init runs only after
        // DataBindingUtil has set the content view from getLayoutId.
        this.presenter = createPresenter();
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (this.presenter != null) {
            this.presenter.init(this, getLifecycle());
        }
        if (enableSwipeBack()) {
            // SmartSwipe wraps this activity with a sliding-back consumer whose opened callback
            // finishes the page.
            com.billy.android.swipe.SwipeConsumer consumer = com.billy.android.swipe.SmartSwipe.wrap(this).addConsumer(new com.billy.android.swipe.consumer.ActivitySlidingBackConsumer(this));
            consumer.addListener(new com.billy.android.swipe.listener.SimpleSwipeListener() {
                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, com.billy.android.swipe.SwipeConsumer swipeConsumer, int direction) {
                    // When swipeOpenNewPage returns true for the swipe direction, the subclass has
                    // handled it and the activity stays open.
                    if (swipeOpenNewPage(direction)) {
                        return;
                    }
                    finish();
                }
            });
            consumer.enableDirection(2);
            consumer.enableDirection(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cleared after destroy, so a later getPresenter call would build and
        // initialise a fresh one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // hadLoadData is set after the first load, so returning from the background does not
        // reload.
        if (!hadLoadData) {
            startLoadData();
            hadLoadData = true;
        }
        FloatingMagnetManager manager = FloatingMagnetManager.getInstance();
        FrameLayout oldContainer = manager.findContainer(this);
        if (oldContainer != null && manager.floatingView != null) {
            // If the view is already in this activity's container, the method returns without
            // touching containerRef.
            if (manager.floatingView.getParent() == oldContainer) {
                return;
            }
            // A view can have only one parent, and addView throws if it still has one, so the view
            // is detached from its previous container first.
            if (manager.floatingView.getParent() != null) {
                ViewGroup parent = (ViewGroup) manager.floatingView.getParent();
                parent.removeView(manager.floatingView);
            }
            manager.containerRef = new WeakReference<>(oldContainer);
            oldContainer.addView(manager.floatingView);
        } else {
            // Without a container or a floating view, containerRef still updates and wraps null
            // when no container is found.
            manager.containerRef = new WeakReference<>(oldContainer);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FloatingMagnetManager manager = FloatingMagnetManager.getInstance();
        FrameLayout oldContainer = manager.findContainer(this);
        if (manager.floatingView != null) {
            // The view is only removed while it is attached to a window.
            if (oldContainer != null && ViewCompat.isAttachedToWindow(manager.floatingView)) {
                oldContainer.removeView(manager.floatingView);
            }
        }
        // The reference is cleared only if it still names this activity's container, so an
        // activity whose onStart already claimed the floating view keeps it.
        if (manager.getContainer() == oldContainer) {
            manager.containerRef = null;
        }
    }

}
