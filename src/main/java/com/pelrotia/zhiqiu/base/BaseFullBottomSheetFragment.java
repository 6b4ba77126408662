/*
 * Serves as a base bottom-sheet dialog fragment that pairs a presenter, built from type argument
 * 0, with a data-binding layout. onCreate builds and initialises the presenter, and onCreateView
 * inflates the binding before calling initView. onStart styles the dialog: it sets the dim amount,
 * makes the sheet container transparent, applies an optional fixed height and peek, starts
 * collapsed and sets draggability. The PageView methods delegate to PageStateHelper with this
 * fragment.
 */
package com.pelrotia.zhiqiu.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ui.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;

public abstract class BaseFullBottomSheetFragment<Presenter extends BasePresenter, Binding extends ViewDataBinding> extends BottomSheetDialogFragment implements PageView {
    /**
     * Set in onCreate; it stays null when no presenter can be built from the type argument.
     */
    public Presenter presenter;
    /**
     * Assigned in onCreateView before initView runs, so initView overrides can use it.
     */
    public Binding binding;

    public abstract int getLayoutResId();

    // 底部弹窗高度，0 表示不单独设置
    public int getPeekHeight() {
        return 0;
    }

    /**
     * 子Fragment初始化View方法
     */
    public void initView() {

    }

    /**
     * 遮罩层透明度
     */
    public float dimAmount() {
        return 0.3f;
    }

    /**
     * 是否可下拉拖动
     * @return true 可拖动
     */
    public boolean draggable() {
        return true;
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void stopRefresh() {
        PageStateHelper.showProgressDialog(this);
    }

    @Override
    public void showLoadingProgressDialog() {
        PageStateHelper.stopRefreshing(this);
    }

    @Override
    public void dismissLoadingDialog(long delayTime) {
        PageStateHelper.showLoadingDelayed(this, delayTime);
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

    /**
     * Does nothing when the dialog has not been created.
     */
    public void hide() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    private Presenter createPresenter() {
        // Unchecked cast of whatever ViewUtils.getTypeArgument builds for the first generic
        // parameter; it may be null.
        return (Presenter) ViewUtils.getTypeArgument(this, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onCreate and initialised after it with this
        // fragment's lifecycle.
        this.presenter = createPresenter();
        super.onCreate(savedInstanceState);
        if (this.presenter != null) {
            this.presenter.init(this, getLifecycle());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or window there is nothing to style, so the rest is skipped.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = dimAmount();
        window.setAttributes(windowParams);
        // The material sheet container's background is cleared so that only the fragment layout's
        // own background shows.
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet1 = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // Without the sheet frame, no behavior is configured, though the dim and background above
        // are already applied.
        if (bottomSheet1 == null) {
            return;
        }
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet1);
        // For example, a getPeekHeight() of 600 makes the sheet 600 px tall and peek at 600 px.
        // The value is read three times, so overrides should return a stable number.
        if (getPeekHeight() > 0) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet1.getLayoutParams();
            layoutParams.height = getPeekHeight();
            bottomSheet1.setLayoutParams(layoutParams);
            behavior.setPeekHeight(getPeekHeight());
        }
        // Each onStart resets the sheet to collapsed, which shows it at the peek height when one
        // is set.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.setDraggable(draggable());
    }
}
