/*
 * Comment keyboard built on the feed photo detail keyboard, with its own layout, picture and video
 * buttons, and a horizontal list of attached media cells. Tapping either button opens media
 * selection for a comment, flagged as video when the video button was tapped. The owner fills the
 * adapter with cells and sets the comment data. canSend then matches the cells against that data,
 * rewrites matching guids and blocks sending with a toast when a cell has empty pendingText.
 * Removing the last cell hides the list and keeps the send button only when text is typed.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.list.ModelAdapter;
import app.core.SingleCallback;
import app.ui.feed.items.MediaItemCell;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

import java.util.Arrays;

/**
 * 社区评论键盘
 */
public class CommunityCommentKeyboard extends FeedPhotoDetailKeyboard {
    public ImageView imageButton, videoButton;
    public RecyclerView mediaList;
    public ModelAdapter adapter = new ModelAdapter();
    public TextView replyView;
    public SendCommentData sendCommentData;

    public CommunityCommentKeyboard(Context context) {
        this(context, null);
    }

    public CommunityCommentKeyboard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setEmojiIconState(boolean show) {
        // The same grey icon is set whatever show is.
        emojiButton.setImageResource(R.drawable.emoji_icon_grey1);
    }

    public CommunityCommentKeyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        findViewById(R.id.rl_content_view).setVisibility(GONE);

        replyView = findViewById(R.id.tv_reply_person);
        imageButton = findViewById(R.id.button_picture);
        videoButton = findViewById(R.id.button_video);
        imageButton = findViewById(R.id.button_picture);

        mediaList = findViewById(R.id.recycler_view);
        // The list is horizontal and not reversed.
        mediaList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public int getExtraLayoutSpace(RecyclerView.State state) {
                // Extra layout space of 1080 dp makes the list lay out cells well past the visible
                // edge, so off-screen media cells stay laid out while scrolling.
                return CommonUtils.dpToPx(1080.0F);
            }
        });

        // With no item animator, adding or removing cells updates the list without change
        // animations.
        mediaList.setItemAnimator(null);
        mediaList.setAdapter(adapter);

        ViewUtils.setClickListeners(Arrays.asList(new View[]{imageButton, videoButton}), v ->
                MediaSelectContainerActivity.startWithType(PublishType.COMMENT, v == videoButton));
    }

    @Override
    public boolean isStickerMode() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.custom_keyboard_community;
    }

    @Override
    public boolean canSend() {
        // Sending is allowed at once when there is no comment data, it has no images, or no cells
        // are attached.
        if (sendCommentData == null || ViewUtils.isEmpty(sendCommentData.getImages()) || adapter.getItemCount() == 0) {
            return true;
        }

        // Starts as NONE and ready. Each cell with empty pendingText switches it to not ready with
        // that cell's media type, so the last such cell scanned decides the type.
        Pair<ItemMedia.MediaType, Boolean> pair = new Pair<>(ItemMedia.MediaType.NONE, true);
        for (ItemCommonFeedEntity.ItemMedia paramMedia : sendCommentData.getImages()) {

            for (ListItem o : adapter.models) {
                if (!(o instanceof MediaItemCell)) {
                    continue;
                }
                MediaItemCell item = (MediaItemCell) o;
                // A cell with text whose guid equals a media's guid rewrites that media's guid to
                // the text. For example, media g1 and cell g1 with text t1 leave the media with
                // guid t1. Non-media cells are skipped.
                if (TextUtils.isEmpty(item.pendingText)) {
                    // Video is judged from the guid and GIF from the extension; everything else
                    // counts as a picture.
                    ItemMedia.MediaType type = CommonUtils.isVideo(item.media.getGuid()) ? ItemMedia.MediaType.VIDEO :
                            CommonUtils.isGif(item.media.getExt()) ? ItemMedia.MediaType.GIF : ItemMedia.MediaType.PICTURE;
                    pair = new Pair<>(type, false);
                } else if (TextUtils.equals(paramMedia.getGuid(), item.media.getGuid())) {
                    paramMedia.setGuid(item.pendingText);
                }
            }
        }

        if (pair.second) {
            return true;
        }

        // The toast uses the video wording only when the deciding cell was a video; GIF and
        // picture share the picture wording.
        ToastUtils.show(ViewUtils.formatString(R.string.input_not_send_pending, ViewUtils.getString(pair.first == ItemMedia.MediaType.VIDEO ?
                R.string.confirm_send_video_repending : R.string.confirm_send_picture_repending)));
        return false;
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setCommentAuthor(CommentAuthor commentAuthor) {
        if (replyView == null) {
            return;
        }

        if (commentAuthor == null) {
            replyView.setText(R.string.input_leave_a_comment);
        } else {
            replyView.setText(String.format("%s%s:", ViewUtils.getString(R.string.upload_reply), commentAuthor.getNickName()));
        }
    }

    /**
     * 隐藏媒体图片/视频列表
     */
    public final void hideMediaList() {
        if (mediaList == null) {
            return;
        }
        mediaList.setVisibility(View.GONE);
        // Once the list is hidden, the send button stays visible only if the input has text.
        setSendButtonVisible(!TextUtils.isEmpty(getInputText()));
    }

    public void removeMediaItem(SingleCallback<String> remove, MediaItemCell item) {
        if (remove != null) {
            // The owner gets the guid before the cell leaves the adapter; the list hides once no
            // cells remain.
            remove.accept(item.media.getGuid());
        }
        adapter.removeModel(item);
        if (adapter.getItemCount() == 0) {
            hideMediaList();
        }
    }

    /**
     * Enables or disables both media buttons together, drawing them at half opacity when disabled.
     */
    public void setSendEnabled(boolean enable) {
        imageButton.setEnabled(enable);
        imageButton.setAlpha(enable ? 1.0f : 0.5f);
        videoButton.setEnabled(enable);
        videoButton.setAlpha(enable ? 1.0f : 0.5f);
    }

    public void setItemSendComment(SendCommentData sendCommentData) {
        // canSend reads this data and may rewrite its media guids in place.
        this.sendCommentData = sendCommentData;
    }
}
