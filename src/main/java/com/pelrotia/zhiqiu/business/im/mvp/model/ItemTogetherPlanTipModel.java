/*
 * Renders a shared plan message as a card: bindData parses the custom body's JSON into
 * CustomShareMessageData, shows its title, and fills a vertical list with one text row per entry
 * of the extra map's "plans" list. The card is fixed at 58% of the screen width and sits on the
 * start or end side depending on whether the message was received. A tap on the card follows the
 * message's goto data, and a long press on the row opens the delete action sheet through the
 * presenter.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.im.chat.cell.ChatMessageCell;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.databinding2.ProfileInfoBindingBase;
import app.deeplink.OpenPolicy;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

import java.util.List;
import java.util.Map;

public class ItemTogetherPlanTipModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemTogetherPlanTipModel.TogetherPlanTipViewHolder> {

    public ItemTogetherPlanTipModel(boolean receive, PhotonIMMessage itemMessage, SimpleUserInfo userInfo, String openId) {
        super(receive, itemMessage, userInfo, openId);
    }

    private void bindTodoListUI(LinearLayout mTodoListViews, Map<String, Object> extra) {
        // A recycled holder still holds the previous message's plan rows, so they are removed
        // first; without this the rows would pile up across binds.
        mTodoListViews.removeAllViews();
        if (!CommonUtils.isNotEmpty(extra)) {
            return;
        }
        try {
            // The cast is unchecked: a "plans" value that is not a list of strings fails here or
            // in the loop, and the catch below keeps whatever rows were already added.
            List<String> plans = (List<String>) extra.get("plans");
            if (CommonUtils.isEmpty(plans)) {
                return;
            }
            for (String plan : plans) {
                // Each row is built on the application context with a leading icon, 15 sp black
                // text and 8 dp bottom padding that spaces it from the next row.
                TextView textView = new TextView(CommonUtils.appContext);
                textView.setCompoundDrawables(CommonUtils.getDrawable(2131231396), null, null, null);
                textView.setCompoundDrawablePadding(ViewUtils.dp2px(7));
                textView.setTextColor(CommonUtils.getColor(R.color.black));
                textView.setTextSize(15);
                textView.setText(plan);
                textView.setPadding(0, 0, 0, ViewUtils.dp2px(8));
                mTodoListViews.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The goto object is re-serialized to JSON for handleGoto with ALWAYS_NOT; failures are
     * printed and dropped, so a bad link makes the tap do nothing.
     */
    public static void openGotoLink(CustomShareMessageData shareMessageData, View view) {
        try {
            ViewUtils.handleGoto(JsonUtils.toJson(shareMessageData.getGotoX()), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TogetherPlanTipViewHolder> getViewHolderCreator() {
        return TogetherPlanTipViewHolder::new;
    }

    @Override
    public void bindData(@NonNull TogetherPlanTipViewHolder holder) {
        final ProfileInfoBindingBase binding = holder.binding;

        bindCommonUserInfo(binding.avatarFrame, binding.avatarImage, binding.nameText, binding.leftSpace, binding.rightSpace);
        bindChatTimestamp(binding.timeText);

        binding.contentContainer.setGravity(isReceive ? Gravity.START : Gravity.END);

        // The card width matches the 58% of screen width used for image bubbles.
        ViewGroup.LayoutParams layoutParams = binding.planCard.getLayoutParams();
        layoutParams.width = (int) (ViewUtils.getScreenWidth() * 0.58f);
        binding.planCard.setLayoutParams(layoutParams);

        final PhotonIMCustomBody customBody = (PhotonIMCustomBody) itemMessage.body;
        CustomShareMessageData shareMessageData = JsonUtils.fromJson(new String(customBody.data), CustomShareMessageData.class);

        binding.titleText.setText(shareMessageData.getTitle());
        bindTodoListUI(binding.todoListLayout, shareMessageData.getExtra());

        // Only the row takes the long press here, while the card's own tap opens the link.
        CommonUtils.setLongClickListener(holder.itemView, view -> showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage
                , e -> presenter.handleLongClickDeleteItemMessage(itemMessage)));
        CommonUtils.setClickListener(binding.planCard, view -> openGotoLink(shareMessageData, view));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_together_plan_tip_chat_view;
    }

    public static class TogetherPlanTipViewHolder extends BaseViewHolder<ProfileInfoBindingBase> {

        public TogetherPlanTipViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
