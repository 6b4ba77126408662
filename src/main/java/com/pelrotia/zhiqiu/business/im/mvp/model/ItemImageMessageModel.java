/*
 * Renders an image chat message as a list cell: bindData sizes the bubble, frame and cover from
 * the image body's width-to-height ratio, loads the cover picture, and wires a tap to a
 * full-screen preview and a long press to the delete action sheet. The shared chat parts
 * (timestamp, sender info, send status, failure notice) come from the inherited ChatMessageCell
 * helpers. The presenter supplies the image URL, the current activity and the preview list, so
 * bindData needs presenter set; showPreview checks for it and returns quietly when it is missing.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.pelrotia.imagepreview.GPreviewActivity;
import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.preview.DisplayType;
import app.im.chat.cell.ChatMessageCell;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.ProfileBinding;
import app.common.misc.SessionUtils;
import app.media.url.MediaFormat2;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemImageMessageModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemImageMessageModel.ImageMessageViewHolder> {

    public ItemImageMessageModel(boolean receive, PhotonIMMessage itemMessage, SimpleUserInfo userInfo, String openId) {
        super(receive, itemMessage, userInfo, openId);
    }

    /**
     * Sizes a view to 58% of the screen width, with a height of width / whRatio clamped to 124–300
     * dp. Example: a 1080 px screen gives maxWidth 626; ratio 2.0 gives 313 px, but at density 3
     * the floor is 372 px, so 372 is used; ratio 0.5 gives 1252, capped at 900. The content layout
     * keeps its own width and takes only the height.
     */
    private void setLayoutParams(View view, double whRatio, boolean isContentLayout) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int maxWidth = (int) (ViewUtils.getScreenWidth() * 0.58f);
        if (!isContentLayout)
            layoutParams.width = maxWidth;
        // A zero ratio would divide by zero, so the image is treated as square instead.
        int height = CommonUtils.isZero(whRatio) ? maxWidth : (int) ((double) maxWidth / whRatio);
        layoutParams.height = Math.max(Math.min(height, ViewUtils.dp2px(300f)), ViewUtils.dp2px(124f));
        view.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ImageMessageViewHolder> getViewHolderCreator() {
        return ImageMessageViewHolder::new;
    }

    public void showPreview(ImageMessageViewHolder holder, FragmentActivity examplePreviewActivity, String imagePath, View view) {
        if (presenter == null)
            return;
        // The presenter builds the list of previewable images from this row's adapter position;
        // with no images there is nothing to open.
        List imageList = presenter.processPreviewData(holder.getAbsoluteAdapterPosition());
        if (CommonUtils.isEmpty(imageList)) {
            return;
        }
        if (examplePreviewActivity != null && !examplePreviewActivity.isFinishing()) {
            int pos = presenter.getCurrentPreviewSelectPosition(imageList, imagePath);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(imageList));
            intent.putExtra("isScale", true);
            intent.putExtra("position", pos);
            intent.putExtra("type", DisplayType.Dot);
            intent.setClass(examplePreviewActivity, GPreviewActivity.class);
            // The listener is a static field shared by all preview fragments; clearing it keeps an
            // earlier preview's listener from applying to this one.
            BasePhotoFragment.previewListener = null;
            examplePreviewActivity.startActivity(intent);
            // Zero animation resources make the preview open with no transition.
            examplePreviewActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void bindData(@NonNull ImageMessageViewHolder holder) {
        ProfileBinding binding = holder.binding;
        PhotonIMImageBody imageBody = (PhotonIMImageBody) itemMessage.body;

        bindChatTimestamp(binding.tvDate);
        bindCommonUserInfo(binding.iconMask, binding.avatar, binding.tvName,
                binding.spaceTop, binding.spaceBottom);
        bindSendMessageStatus(binding.llContent, binding.progressBar, binding.ivLevel);
        bindSendFailNotice(binding.llFooter, binding.tvGrowthCareMessage);

        setLayoutParams(binding.llContent, imageBody.whRatio, true);
        setLayoutParams(binding.fl, imageBody.whRatio, false);
        setLayoutParams(binding.cover, imageBody.whRatio, false);

        final String imagePath = presenter.getChatImageUrl(imageBody);

        // The cover loads only when this bind is not marked as an update, so an update bind leaves
        // the picture already shown; the URL gets the M size level appended.
        if (!fromUpdate && !TextUtils.isEmpty(imagePath)) {
            ImageLoader.loadCircleBitmap(13, binding.cover, SessionUtils.appendLevel(imagePath, MediaFormat2.M));
        }
        // The activity is read once here and captured by both the tap and long-press handlers.
        final FragmentActivity activity = presenter.getCurrentActivity();
        CommonUtils.setClickListener(binding.cover, view -> showPreview(holder, activity, imagePath, view));

        CommonUtils.setLongClickListeners(Arrays.asList(holder.itemView, binding.cover), view -> showLongClickActionSheet(activity, itemMessage
                , e -> presenter.handleLongClickDeleteItemMessage(itemMessage)));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_image_chat_view;
    }

    public static class ImageMessageViewHolder extends BaseViewHolder<ProfileBinding> {

        public ImageMessageViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
