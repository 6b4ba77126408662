/*
 * Plays a single feed video in a one-screen list. startVideoPlayer serializes the feed entity to
 * JSON and starts this activity from the application context. onCreate parses that JSON back and
 * has the presenter bind it into a recycler with refresh and load-more turned off. Pausing pauses
 * every video through VideoManager, and resuming hands control to the presenter.
 */
package com.pelrotia.zhiqiu.common.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedVideoDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.emoji.VideoManager;
import app.databinding2.RecyclerTitleBarBinding6;

public class CommonVideoPlayerActivity extends BaseMVPActivity<FeedVideoDetailPresenter, RecyclerTitleBarBinding6> {


    public static void startVideoPlayer(ItemCommonFeedEntity data) {
        Bundle extras = new Bundle();
        // This key must match the one read in onCreate, or the entity parses from a missing extra.
        extras.putString("key_item_feed_data", GsonUtils.toJson(data));
        ViewUtils.startActivity(ViewUtils.appContext, extras, CommonVideoPlayerActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the one video is shown, so pull-to-refresh and paging are disabled.
        binding.recyclerView.setCanRefresh(false);
        binding.recyclerView.setCanLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(presenter.getAdapter());
        // The title bar's left view closes the activity.
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), v -> ViewUtils.finishActivity(this));

        String data = getIntent().getStringExtra("key_item_feed_data");
        ItemCommonFeedEntity itemCommonFeedEntity = GsonUtils.fromJson(data, ItemCommonFeedEntity.class);
        presenter.bindFeedVideoPlayerModel(itemCommonFeedEntity, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_video_player;
    }

    @Override
    public int statusBarColor() {
        // A black status bar with light icons, since statusBarDarkFont returns false.
        return R.color.black;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoManager.pauseAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.delegateOnResume();
    }
}
