/*
 * Bottom sheet that lists the given channels as icon-and-name rows and passes the tapped channel
 * to a callback. initView clears the container and inflates one row per channel. Clicking a row
 * dismisses the sheet first and then calls the callback with that row's channel. The PageView
 * hooks for refresh, load-more and loading dialogs do nothing, and dragging is turned off.
 */
package com.pelrotia.zhiqiu.business.discord.share;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.IMOperatePresenter;

import app.core.SingleCallback;
import app.databinding2.ImageLabelBinding;
import app.databinding2.LinearLayoutBinding;
import app.image.ImageLoader;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

import java.util.List;

public class DiscordShareChannelSelectDialog extends BaseFullBottomSheetFragment<IMOperatePresenter, LinearLayoutBinding> implements PageView {

    public List<DiscordChannelEntity> channels;

    public SingleCallback<DiscordChannelEntity> channelSelectCallback;

    /**
     * Both arguments must be non-null: initView iterates channels, and a row tap calls the
     * callback.
     */
    public DiscordShareChannelSelectDialog(List<DiscordChannelEntity> channels, SingleCallback<DiscordChannelEntity> channelSelectCallback) {
        this.channels = channels;
        this.channelSelectCallback = channelSelectCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.linear_layout;
    }

    @Override
    public boolean draggable() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Empties the container first so that calling initView again does not append a second set
        // of rows.
        binding.contentLayout.removeAllViews();
        for (DiscordChannelEntity channel : channels) {
            View view = CommonUtils.inflateLayout(R.layout.image_label);
            ImageLabelBinding binding3 = DataBindingUtil.bind(view);
            // If a row view cannot be bound it is skipped, so that channel gets no row and cannot
            // be picked.
            if (binding3 == null) continue;
            ImageLoader.displayImage(channel.getIcon(), binding3.imageView, null);
            binding3.largerText.setText(channel.getChannelName());
            binding.contentLayout.addView(view);
            // Each lambda captures its own loop channel, so a tap reports the channel of that row;
            // dismiss runs before accept.
            ViewUtils.setClickCallback(view, _view -> {
                dismiss();
                channelSelectCallback.accept(channel);
            });
        }
    }

    @Override
    public void stopRefresh() { }

    @Override
    public void setCanLoadMore(boolean canLoadMore) { }

    @Override
    public void dismissLoadingDialog() {
        // Forwards to the delayed variant with 200 ms, which is empty in this class, so the call
        // has no effect.
        dismissLoadingDialog(200);
    }

    @Override
    public void dismissLoadingDialog(long delayMs) { }

    @Override
    public void showLoadingProgressDialog() { }

    @Override
    public boolean isShowLoading() { return false; }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }
}
