/*
 * Renders a plain text chat message. bindData turns the text into a string with emoji images
 * through EmojiManager, after making sure the shared emoji lookup table exists, and draws emoji
 * large when the whole message is a single emoji token. Timestamp, sender info, send status and
 * failure notice come from the inherited ChatMessageCell helpers, and a long press on the row
 * opens the delete action sheet through the presenter.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.im.chat.cell.ChatMessageCell;
import app.emoji.EmojiManager;
import app.ui.util.ViewUtils;
import app.databinding2.HtmlDetailBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemTextMessageModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemTextMessageModel.TextMessageViewHolder> {

    public ItemTextMessageModel(boolean receive, PhotonIMMessage itemMessage, SimpleUserInfo userInfo, String openId) {
        super(receive, itemMessage, userInfo, openId);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TextMessageViewHolder> getViewHolderCreator() {
        return TextMessageViewHolder::new;
    }

    @Override
    public void bindData(@NonNull TextMessageViewHolder holder) {
        HtmlDetailBinding binding = holder.binding;
        PhotonIMTextBody textBody = (PhotonIMTextBody) itemMessage.body;

        String content = textBody.content;
        // Lazily build the emoji text -> resource key map
        if (EmojiManager.emojiMap == null) {
            try {
                EmojiManager.emojiMap = new JSONObject("{\n\"[\u5fae\u7b11]\": \"em321\",\n\"[\u559c\u6b22]\": \"em322\",\n\"[\u561a\u745f]\": \"em323\",\n\"[\u5927\u54ed]\": \"em324\",\n\"[\u6124\u6012]\": \"em325\",\n\"[\u8c03\u76ae]\": \"em326\",\n\"[\u54c8\u54c8]\": \"em327\",\n\"[\u60ca\u8bb6]\": \"em328\",\n\"[\u4f24\u5fc3]\": \"em329\",\n\"[\u5077\u7b11]\": \"em330\",\n\"[\u54df\u5475]\": \"em331\",\n\"[\u60ca\u6050]\": \"em332\",\n\"[\u6c57]\": \"em333\",\n\"[\u7b11\u54ed]\": \"em334\",\n\"[\u51b7]\": \"em335\",\n\"[\u7565\u7565\u7565]\": \"em336\",\n\"[\u90aa\u6076]\": \"em337\",\n\"[\u4eb2\u4eb2]\": \"em338\",\n\"[\u59d4\u5c48]\": \"em339\",\n\"[ok]\": \"em340\",\n\"[yeah]\": \"em341\",\n\"[good]\": \"em342\",\n\"[bad]\": \"em343\",\n\"[\u606d\u559c]\": \"em344\",\n\"[\u5e86\u795d]\": \"em345\",\n\"[\u6342\u8138]\": \"em346\",\n\"[\u601d\u8003]\": \"em347\",\n\"[\u5618]\": \"em348\",\n\"[\u56f0]\": \"em349\",\n\"[\u6316\u9f3b\u5b54]\": \"em350\",\n\"[\u6076\u5fc3]\": \"em351\",\n\"[\u61f5\u903c]\": \"em352\",\n\"[\u5446]\": \"em353\",\n\"[\u5486\u54ee]\": \"em354\",\n\"[\u751f\u75c5]\": \"em355\",\n\"[\u8870]\": \"em356\",\n\"[\u6ed1\u7a3d]\": \"em357\",\n\"[\u4e3e\u624b]\": \"em358\",\n\"[\u95ed\u5634]\": \"em359\",\n\"[\u644a\u624b]\": \"em360\",\n\"[\u770b\u4e0d\u4e0b\u53bb]\": \"em361\",\n\"[\u767d\u773c]\": \"em362\",\n\"[\u82e6]\": \"em363\",\n\"[\u7ed9\u529b]\": \"em364\",\n\"[\u54fc]\": \"em365\",\n\"[\u7c97\u53e3]\": \"em366\",\n\"[\u4fdd\u5bc6]\": \"em367\",\n\"[\u50f5\u5c38]\": \"em368\",\n\"[666]\": \"em369\",\n\"[\u6325\u624b]\": \"em370\",\n\"[\u63e1\u624b]\": \"em371\",\n\"[\u9f13\u638c]\": \"em372\",\n\"[\u62dc\u6258]\": \"em373\",\n\"[\u52a0\u6cb9]\": \"em374\",\n\"[\u5fc3\u788e]\": \"em375\",\n\"[\u70b8\u5f39]\": \"em376\",\n\"[\u836f\u4e38]\": \"em377\",\n\"[\u5927\u4fbf]\": \"em378\",\n\"[\u6363\u86cb\u9b3c]\": \"em379\",\n\"[\u5c0f\u6076\u9b54]\": \"em380\"\n}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // optString returns an empty string for a missing key, so this is true only when the whole
        // message is exactly one key of the table. Example: content "[ok]" maps to "em340", so
        // emoji are drawn at 70 dp; "hi [ok]" is not a key, so they stay at 20 dp.
        boolean hasEmoji = !TextUtils.isEmpty(EmojiManager.emojiMap.optString(content));
        int emojiScale = ViewUtils.dp2px(hasEmoji ? 70f : 20f);
        binding.firstText.setText(EmojiManager.Holder.instance.buildEmojiString(textBody.content, emojiScale));
        // A lone emoji gets a plain white background instead of the chat bubble, whose drawable
        // otherwise differs for received and sent messages.
        binding.firstText.setBackgroundResource(hasEmoji ? R.color.white : (isReceive ? 2131231290 : 2131231291));

        bindChatTimestamp(binding.secondText);
        bindCommonUserInfo(binding.secondImage, binding.firstImage, binding.thirdText, binding.firstSpacer, binding.secondSpacer);
        bindSendMessageStatus(binding.firstContainer, binding.progressBar, binding.thirdImage);
        bindSendFailNotice(binding.secondContainer, binding.htmlText);

        // Returning true consumes the long press, so no normal click follows it.
        holder.itemView.setOnLongClickListener(view -> {
            showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage
                    , e -> presenter.handleLongClickDeleteItemMessage(itemMessage));
            return true;
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_text_chat_view;
    }

    public static class TextMessageViewHolder extends BaseViewHolder<HtmlDetailBinding> {

        public TextMessageViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
