/*
 * Backs one tile in a draft's media preview strip. The draft is looked up by the presenter's draft
 * id in the session draft cache. A NONE-type tile is the "add" slot: tapping it opens a media
 * picker. Any other tile opens a bottom menu with a close entry, an edit entry that crops the
 * media or opens the publish page, and a second entry that hands this item to listener. bindData
 * draws the thumbnail and wires the taps, so presenter must be set before the user can tap.
 */
package app.publish.editor;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cover_select.SelectMomentCoverActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.entity.IndexEventBean;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;

import app.core.SingleCallback;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.dialog.BottomDialog;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.databinding2.ImageRelativeBinding3;
import app.databinding2.LinearTextsBinding3;
import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;

public class MediaPreviewItem extends BasePresenterModel<PublishToolPreviewPresenter, MediaPreviewItem.MediaPreviewHolder> {
    public ItemMedia mediaItem;
    public PublishDraftCache draftManager;
    public SingleCallback<MediaPreviewItem> listener;

    public MediaPreviewItem(ItemMedia item) {
        this.mediaItem = item;
        // The cache is taken once, at construction; every click then reads the current draft from
        // it.
        draftManager = SessionUtils.getConfig().getDraftCache();
    }

    public void onItemClick(MediaPreviewHolder pos, View view) {
        // curDraft is dereferenced without a null check, so a draft must exist for
        // presenter.getDraftId() when any tile is tapped.
        ItemPreparePublishData curDraft = draftManager.findDraft(presenter.getDraftId());
        if (mediaItem.getMediaType() == ItemMedia.MediaType.NONE) {
            // COMMUNITY drafts go to the media-select container. Every other type opens the album
            // picker in append mode and passes the current real media count.
            if (curDraft.getPublishType() == PublishType.COMMUNITY) {
                MediaSelectContainerActivity.startWithType(PublishType.COMMUNITY, false);
            } else {
                SelectImageAlbumActivity.start(SelectImageParam.builder().fromPublishAppend(true)
                        .draftId(presenter.getDraftId())
                        .selectedImageCount(curDraft.getMediaRealSize())
                        .build());
            }
            return;
        }
        // Drafts that come from the use guide give no menu for real media tiles.
        if (curDraft.isFromUseGuide()) {
            return;
        }
        boolean isQuickPublishDraft = curDraft.isFromQuickPublish();
        FragmentActivity activity = ViewUtils.getCurrentActivity();
        // The menu needs a live activity to attach to, so a missing or finishing one ends the
        // click silently.
        if (null == activity || activity.isFinishing()) return;

        View dialogView = CommonUtils.inflateView(R.layout.dialog_photo_edit_menu);
        LinearTextsBinding3 dialogLayoutBinding = DataBindingUtil.bind(dialogView);
        ItemPreparePublishData managementData = draftManager.findDraft(presenter.getDraftId());
        // A quick-publish draft whose media map holds 0 or 1 entries gets no menu at all. For
        // example, a quick-publish draft with one photo returns here before any dialog is created.
        if (null == dialogLayoutBinding || (isQuickPublishDraft && managementData.getMediaMap().size() <= 1)) {
            return;
        }
        // The dialog is already showing when its entries are wired; tvTab1 only closes it.
        BottomDialog dialog = BottomDialog.createAndShow(activity, dialogView);
        ViewUtils.setClickListener(dialogLayoutBinding.tvTab1, new DialogDismissListener(dialog));
        boolean gifOrNot = mediaItem.getMediaType() == ItemMedia.MediaType.GIF;
        // This reads as (quick publish and not a valid draft) or GIF. A GIF hides the container in
        // any draft, and a photo in a valid quick-publish draft keeps it visible.
        int layoutVisibility = isQuickPublishDraft && !managementData.isValidDraft() || gifOrNot ? View.GONE : View.VISIBLE;
        dialogLayoutBinding.llContainer.setVisibility(layoutVisibility);
        VdsAgent.onSetViewVisibility(dialogLayoutBinding.llContainer, layoutVisibility);
        dialogLayoutBinding.tvTab3.setText(ViewUtils.getString(mediaItem.getMediaType() == ItemMedia.MediaType.VIDEO ? R.string.edit_cover : R.string.edit_media));
        ViewUtils.setClickListener(dialogLayoutBinding.tvTab3, v -> {
            dialog.dismiss();
            // The event carries the tile's adapter position, read when the entry is tapped, and
            // the media count. It is posted before any crop screen starts.
            IndexEventBean btBean = new IndexEventBean(pos.getAdapterPosition(), managementData.getMediaMap().size());
            LiveEventBus.get(IndexEventBean.class.getName(), IndexEventBean.class)
                    .post(btBean);
            // In COMMUNITY and NOTES drafts, a picture opens the image cropper with the index
            // event and a video opens the video cropper with its path. Other media types only post
            // the event. Every other publish type opens the publish page instead.
            if (managementData.getPublishType() == PublishType.COMMUNITY
                    || managementData.getPublishType() == PublishType.NOTES) {
                if (mediaItem.getMediaType() == ItemMedia.MediaType.PICTURE) {
                    CropImageActivity.launchWithIndex(btBean);
                } else if (mediaItem.getMediaType() == ItemMedia.MediaType.VIDEO) {
                    CropVideoActivity.launch(mediaItem.getMediaPath());
                }
                return;
            }
            ViewUtils.openPublishPage(activity);
        });
        // The second entry is hidden when the draft holds 0 or 1 media, so listener can't be
        // reached from the menu of the only item.
        int secondVisibility = managementData.getMediaMap().size() <= 1 ? View.GONE : View.VISIBLE;
        dialogLayoutBinding.tvTab2.setVisibility(secondVisibility);
        VdsAgent.onSetViewVisibility(dialogLayoutBinding.tvTab2, secondVisibility);
        ViewUtils.setClickListener(dialogLayoutBinding.tvTab2, v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.accept(this);
            }
        });
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        MediaPreviewHolder holder = (MediaPreviewHolder) viewHolder;
        // The add slot shows the add icon and never the secondary image.
        if (mediaItem.getMediaType() == ItemMedia.MediaType.NONE) {
            holder.binding.firstImage.setImageResource(R.mipmap.add_media_icon);
            holder.binding.secondImage.setVisibility(View.GONE);
        } else {
            holder.binding.secondImage.setVisibility(mediaItem.getMediaType() == ItemMedia.MediaType.VIDEO ? View.VISIBLE : View.GONE);
            // A non-empty cover path wins. Without one, a GIF loads from the file URL of its media
            // path and any other type loads from the raw media path.
            if (!TextUtils.isEmpty(mediaItem.getCoverPath())) {
                ImageLoader.loadRoundedBitmapDefault(6, holder.binding.firstImage, mediaItem.getCoverPath(), RoundedCorners.CornerType.ALL);
            } else if (mediaItem.getMediaType() == ItemMedia.MediaType.GIF) {
                ImageLoader.loadWithTransform(6, ViewUtils.appContext, CommonUtils.getFileUrl(mediaItem.getMediaPath()), holder.binding.firstImage, RoundedCorners.CornerType.ALL);
            } else {
                ImageLoader.loadRoundedBitmapDefault(6, holder.binding.firstImage, mediaItem.getMediaPath(), RoundedCorners.CornerType.ALL);
            }
        }
        // The overlay that opens the cover dialog is visible only for videos; the click re-checks
        // the type when it fires.
        int coverVisibility = mediaItem.getMediaType() == ItemMedia.MediaType.VIDEO ? View.VISIBLE : View.GONE;
        holder.binding.relativeLayout.setVisibility(coverVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.relativeLayout, coverVisibility);
        ViewUtils.setClickListener(holder.binding.relativeLayout, v -> {
            if (mediaItem.getMediaType() == ItemMedia.MediaType.VIDEO) {
                SelectMomentCoverActivity.showCoverDialog(mediaItem.getMediaPath());
            }
        });
        ViewUtils.setClickListener(holder.itemView, v -> {
            onItemClick(holder, v);
        });
        // Long press vibrates only for real media. It returns false either way, so the long press
        // is not consumed.
        holder.itemView.setOnLongClickListener(v -> {
            if (mediaItem.getMediaType() == ItemMedia.MediaType.NONE) return false;
            CommonUtils.vibrate(70L);
            return false;
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<MediaPreviewHolder> getViewHolderCreator() {
        return MediaPreviewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_image_relative;
    }

    public static class MediaPreviewHolder extends BaseViewHolder<ImageRelativeBinding3> {
        public MediaPreviewHolder(View itemView) {
            super(itemView);
        }
    }
}
