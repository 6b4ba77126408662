/*
 * Manages the channels of one group as a list that can be reordered by dragging. On inflate, the
 * presenter's adapter is attached to the recycler view and the group data is bound for discordId.
 * The fragment also subscribes to channel-creation events, and each event inserts the new channel
 * through the presenter and recalculates the fixed positions. The drag callback is created on the
 * first calculateFixedPositions call and reused after that; after each drag it recomputes
 * positions and updates the moved data. On pause the adapter is posted in a drag-complete event
 * for observers of that event.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.discord.entity.CreateItemChannelEvent;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DragChannelCompleteEvent;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordGroupManagePresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordGroupManageView;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DragItemChannelCallback;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.databinding2.AbstractListBinding;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

/**
 * 圈子管理
 */
public class DiscordGroupManageFragment extends BaseMVPFragment<DiscordGroupManagePresenter, AbstractListBinding> implements DiscordGroupManageView {

    /**
     * Null until the first calculateFixedPositions call. After that, the same instance, already
     * attached to the recycler view, is reused.
     */
    public DragItemChannelCallback dragItemCallback;


    public final String discordId;

    /**
     * Sets the text of the host's shared title bar at construction, before the fragment is
     * attached.
     */
    public DiscordGroupManageFragment(TitleBar mTitleBar, String discordId) {

        String title = ViewUtils.getStringById(R.string.discord_group_manage);
        mTitleBar.titleView.setText(title);
        this.discordId = discordId;

    }

    /**
     * Does nothing before the presenter exists. Otherwise the new channel is inserted first and
     * the fixed positions are then recomputed, so the drag rules cover it.
     */
    private void insertItemChannelModel(DiscordChannelEntity itemChannel) {
        if (presenter == null) {
            return;
        }
        presenter.insertItemChannelAfterCreate(itemChannel);
        calculateFixedPositions();
    }

    @Override
    public void calculateFixedPositions() {
        // Only the first call builds the callback and attaches an ItemTouchHelper. Later calls
        // only recompute positions, so no second helper is attached to the same recycler view.
        if (this.dragItemCallback != null) {
            dragItemCallback.calculateFixedPositions(presenter.getAdapter());
        } else {
             this.dragItemCallback= new DragItemChannelCallback(presenter.getAdapter());
            ItemTouchHelper helper = new ItemTouchHelper(
                    this.dragItemCallback);
            helper.attachToRecyclerView(binding.recyclerView);
            // When a drag ends, positions are recomputed (now through the first branch, since the
            // callback exists) and then the moved channel data is updated.
            this.dragItemCallback.setDragItemCompleteCallback(aBoolean -> {
                calculateFixedPositions();
                this.dragItemCallback.updateMoveItemChannelData();
            });
        }
    }


    @Override
    public boolean isShowLoading() {
        return false;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.abstract_list;
    }




    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }


    @Override
    public void setCanLoadMore(boolean result){

    }
    @Override
    public void stopRefresh(){

    }



    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        binding.recyclerView.setAdapter(presenter.getAdapter());
        presenter.bindGroupInfoWhenInit(discordId);
        // Observing with this fragment as the lifecycle owner ties the subscription to the
        // fragment's lifecycle, so the observer is removed when the fragment is destroyed.
        LiveEventBus.get(CreateItemChannelEvent.class.getSimpleName(), CreateItemChannelEvent.class).observe(this,
                event -> {
                    insertItemChannelModel(event.getItemChannel());
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause and carries the adapter itself, so observers get the current order
        // even when nothing was moved.
        LiveEventBus.get(DragChannelCompleteEvent.class.getSimpleName()).post(new DragChannelCompleteEvent(presenter.getAdapter()));
    }
}
