/*
 * Shows a user's feeds so that some can be picked for a share card; the presenter owns the list,
 * the paging and the selection. The uid arrives as an intent extra and is exposed through getUid.
 * startLoadData wires the confirm click, sets up the recycler view and loads the first page.
 * Confirming with at least two selected feeds opens ProfileShareModifyTitleActivity with the
 * selection and the presenter's total count.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileShareSelectFeedPresenter;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.CommentListBinding2;
import ui.profile.UserProfileView;

import java.util.List;

public class ProfileShareSelectFeedActivity extends BaseMVPActivity<ProfileShareSelectFeedPresenter, CommentListBinding2> implements UserProfileView {
    /**
     * Read from the intent in onCreate and returned by getUid.
     */
    public String uid;

    /**
     * Starts from the application context and passes the uid as the "uid" extra, which onCreate
     * reads back.
     */
    public static void launch(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        ViewUtils.startActivityWithExtras(
            ViewUtils.appContext,
            bundle,
            ProfileShareSelectFeedActivity.class,
            new int[0]
        );
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.uid = getIntent().getStringExtra("uid");
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The presenter calls this to turn paging on or off once it knows whether more feeds
        // exist.
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // emptyText acts as the confirm button here. With one feed selected a toast is shown and
        // the screen stays; with two or more the title screen opens.
        ViewUtils.setClickListener(binding.emptyText, it -> {
            List<ItemCommonFeedEntity> selectedFeeds = presenter.getSelectFeeds();
            if (selectedFeeds.size() < 2) {
                ToastUtils.show("选择少于两个");
            } else {
                ProfileShareModifyTitleActivity.launch(selectedFeeds, presenter.getAllCount());
            }
        });
        presenter.initRecyclerView(binding.recyclerView);
        // Page index 0 asks for the first page.
        presenter.loadData(0);
        binding.titleBar.setOnTitleBarClickListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ProfileShareSelectFeedActivity.this.finish();
            }
        });
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh indicator once the presenter finishes loading.
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_list;
    }

    @Override
    public void setFollowed(boolean followed) {
        // This picker has no follow button, so there is nothing to update.
    }

    @Override
    public void showUserProfile(ItemUserProfilePageEntity entity) {
        // Only the feed list is shown here; the profile header belongs to the profile page.
    }
}
