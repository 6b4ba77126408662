package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;

import app.im.chat.cell.ChatMessageCell;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.databinding2.SingleTextViewBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

/**
 * <p>
 * 聊天界面内容: 提示语(私聊或群聊中以tip语呈现的内容)
 */
public class ItemIMChatTipModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemIMChatTipModel.TipViewHolder> {

    public TipType tipType;
    /**
     * The type's text when this tip was made, so a later setTextTip leaves this tip's text as it was.
     */
    public String textTip;

    public ItemIMChatTipModel(TipType tipType) {
        this.tipType = tipType;
        this.textTip = tipType.getTextTip();
    }

    public TipType getTipType() {
        return tipType;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TipViewHolder> getViewHolderCreator() {
        return TipViewHolder::new;
    }

    @Override
    public void bindData(@NonNull TipViewHolder holder) {
        SingleTextViewBinding binding = holder.binding;
        binding.textView.setText(textTip);

        // Every style call below sets a value for both tip types, because a recycled holder may
        // last have shown the other type. Dropping either branch would carry padding, colors or
        // margins over from a previous row.
        boolean isTopGroupTip = tipType == TipType.TOP_GROUP_TIP;
        binding.textView.setBackgroundResource(isTopGroupTip ? 2131231305 : R.color.transparent);
        binding.textView.setPadding(
                ViewUtils.dp2px(isTopGroupTip ? 20f : 0f),
                ViewUtils.dp2px(isTopGroupTip ? 12f : 0f),
                ViewUtils.dp2px(isTopGroupTip ? 20f : 0f),
                ViewUtils.dp2px(isTopGroupTip ? 12f : 10f));

        binding.textView.setTextColor(CommonUtils.getColor(isTopGroupTip ? R.color.color_50 : R.color.color_205));
        binding.textView.setGravity(isTopGroupTip ? Gravity.NO_GRAVITY : Gravity.CENTER);
        binding.textView.setTextSize(isTopGroupTip ? 14f : 13f);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.textView.getLayoutParams();
        layoutParams.leftMargin = ViewUtils.dp2px(isTopGroupTip ? 15f : 0f);
        layoutParams.rightMargin = ViewUtils.dp2px(isTopGroupTip ? 15f : 0f);
        binding.textView.setLayoutParams(layoutParams);

        View itemView = holder.itemView;
        // The whole row is hidden while the tip text is empty. TOP_GROUP_TIP starts as "", so a tip
        // made before setTextTip gives it text stays hidden.
        int visibility = TextUtils.isEmpty(textTip) ? View.GONE : View.VISIBLE;
        itemView.setVisibility(visibility);
        // Reports the same visibility to the VdsAgent tracker; keep it paired with setVisibility.
        VdsAgent.onSetViewVisibility(itemView, visibility);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tip_chat_view;
    }

    public static class TipViewHolder extends BaseViewHolder<SingleTextViewBinding> {

        public TipViewHolder(View itemView) {
            super(itemView);
        }
    }

    public enum TipType {
        /**
         * This string is read once, when the enum class is first initialized.
         */
        TOP_TIP(CommonUtils.getString(2131886705)),
        TOP_GROUP_TIP("");

        public String textTip;

        TipType(String textTip) {
            this.textTip = textTip;
        }

        public String getTextTip() {
            return textTip;
        }

        /**
         * The text lives on the enum constant, so a change is seen by every tip of that type made
         * after it; a tip made earlier keeps the text it was made with.
         */
        public void setTextTip(String textTip) {
            this.textTip = textTip;
        }
    }
}
