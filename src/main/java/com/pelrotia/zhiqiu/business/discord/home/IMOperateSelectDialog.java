/*
 * Bottom sheet opened for a chat message, listing message actions as icon-and-label rows. initView
 * builds one row per OperateType in declaration order, skipping the save-picture row when the
 * message's share data has no images. Tapping a row closes the sheet and hands the chosen type to
 * the callback given at construction. The dialog itself carries out no action.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.IMOperatePresenter;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;

import app.databinding2.ImageLabelBinding3;
import app.databinding2.LinearLayoutBinding;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;
import app.core.SingleCallback;
import app.ui.feed.items.TextBlockItem;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;

/**
 * 讨论房间内容长按弹窗
 */
public class IMOperateSelectDialog extends BaseFullBottomSheetFragment<IMOperatePresenter, LinearLayoutBinding> implements PageView {
    /**
     * Each constant pairs a drawable with its visible label, and declaration order is the display
     * order.
     */
    public enum OperateType {
        REPLY(R.drawable.ic_discord_operate_reply, "回复消息"),
        COPY(R.drawable.ic_discord_operate_copy, "复制消息"),
        SAVE_PIC(R.drawable.ic_discord_operate_save, "保存图片"),
        DELETE(R.drawable.ic_discord_operate_delete, "删除消息"),
        REPORT(R.drawable.ic_discord_operate_report, "举报消息");

        public int resId;
        public String content;

        OperateType(int resId, String s) {
            this.resId = resId;
            this.content = s;
        }
    }

    public ItemFullMessageData messageData;
    public SingleCallback<OperateType> operateTypeCallback;

    /**
     * Both arguments are needed: messageData is read in initView, and the callback is invoked on
     * every tap.
     */
    public IMOperateSelectDialog(ItemFullMessageData itemFullMessageData, SingleCallback<OperateType> callback) {
        messageData = itemFullMessageData;
        operateTypeCallback=callback;
    }

    @Override
    public void initView() {
        super.initView();

        // messageData and its share data are dereferenced directly, so both must be present before
        // the sheet is shown.
        CustomShareMessageData shareMessageData = messageData.customShareMessageData();
        // The rows are cleared first, so building the view again does not duplicate them.
        binding.contentLayout.removeAllViews();
        for (OperateType type : OperateType.values()) {
            // For example, a message whose share data has no images gets four rows: reply, copy,
            // delete and report.
            if (type != OperateType.SAVE_PIC || !ViewUtils.isEmpty(shareMessageData.getImages())) {
                View view = CommonUtils.inflateLayout(R.layout.image_label3);
                ImageLabelBinding3 bind = DataBindingUtil.bind(view);
                // If binding the inflated layout returns null, that row is skipped.
                if (bind != null) {
                    bind.iconImage.setImageResource(type.resId);
                    bind.labelText.setText(type.content);
                    binding.contentLayout.addView(view);
                    ViewUtils.setClickListener(view, v -> {
                        // dismiss runs before the callback, so the sheet is already closing when
                        // the caller acts on the type.
                        dismiss();
                        operateTypeCallback.accept(type);
                    });
                }
            }
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void showLoadingProgressDialog() {

    }

    @Override
    public void dismissLoadingDialog() {
        // Routes to the overload below, whose body is empty, so neither call hides anything.
        dismissLoadingDialog(200);
    }

    @Override
    public boolean draggable() {
        return false;
    }

    @Override
    public void dismissLoadingDialog(long delay) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.linear_layout;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }
}
