/*
 * Abstract base for the profile tab lists. Like the note sub-list base, it saves and restores uid
 * and forwards presenter paging callbacks to a recycler view. It adds visibility tracking that
 * reloads the list when the page is shown or hidden. The first setUserVisible call only records
 * the state; later real transitions refresh pages that have a non-empty uid. isRefreshing reports
 * true only while a page with a uid is marked visible.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import ui.profile.ProfileMessageHelper;
import ui.profile.ProfilePageView;
import app.ui.feed.items.TextBlockItem;
import app.client.core.common.util.CommonUtils;

public abstract class BaseProfileListFragment<P extends BaseProfileListPagePresenter<?>, Binding extends ViewDataBinding>
        extends BaseMVPFragment<P, Binding>
        implements ProfilePageView {

    public String uid;
    /**
     * Current visibility as last given to setUserVisible.
     */
    public boolean visible;
    /**
     * True until the first setUserVisible call, which records visibility without refreshing.
     */
    public boolean firstVisiblePending = true;

    public boolean isUidEmpty() {
        return CommonUtils.isEmpty(uid);
    }

    /**
     * Example: a first call with true sets visible=true and does not refresh. A following call
     * with false on a page with uid "42" sets visible=false and refreshes. Another call with false
     * changes nothing.
     */
    public BaseProfileListFragment<?, ?> setUserVisible(boolean true1false0) {
        if (firstVisiblePending) {
            this.visible = true1false0;
            firstVisiblePending = false;
            return this;
        }
        if (visible && !true1false0) {
            this.visible = false;
            if (!isUidEmpty()) {
                refresh();
            }
        } else if (!visible && true1false0) {
            this.visible = true;
            if (!isUidEmpty()) {
                refresh();
            }
        }
        // Handles the no-change case; after either branch it only repeats the value already set.
        this.visible = true1false0;
        return this;
    }

    @Override
    public String getUid() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            String newUid = savedInstanceState.getString("uid");
            if (!TextUtils.isEmpty(newUid)) {
                uid = newUid;
            }
        }
    }

    @Override
    public void onInflated(View root, Bundle savedInstanceState) {
        // Returning early skips presenter setup when the subclass has no recycler view.
        if (getRecyclerView() == null) {
            return;
        }
        this.presenter.initRecyclerView(getRecyclerView());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("uid", uid);
    }

    @Override
    public boolean isRefreshing() {
        // True only when a uid is set and setUserVisible has marked the page visible.
        return !isUidEmpty() && visible;
    }

    @Override
    public void refresh() {
        // Creates the presenter on demand, so refresh works even while presenter is still null.
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        this.presenter.refresh();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // With no recycler view, the paging callbacks are ignored.
        if (getRecyclerView() == null) {
            return;
        }
        getRecyclerView().finishLoadMore();
        getRecyclerView().setCanLoadMore(canLoadMore);
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // Requests the first load with argument 0 after the base load setup.
        this.presenter.loadData(0);
    }

    @Override
    public void stopRefresh() {
        if (getRecyclerView() == null) {
            return;
        }
        getRecyclerView().setRefreshing(false);
    }

    public abstract CommonRecyclerView getRecyclerView();

    public abstract P createPresenter();

    @Override
    public TextBlockItem getLoadingInfo() {
        // Default loading placeholder; subclasses may override it.
        return ProfileMessageHelper.createLoadingInfo(this);
    }
}
