/*
 * Binds one draft media item into a three-image cell of the publish preview list, sizing and
 * loading the thumbnail and choosing which of three image views show by whether the media is a
 * GIF, a video or a still image. A tap on the cell opens a bottom dialog with cancel, crop and
 * delete options. Crop posts an index on the event bus, then opens a crop screen or the publish
 * page depending on the draft's publish type. Delete hands this binder to the callback field. The
 * presenter must be set before a tap, since the dialog reads the draft through it.
 */
package app.community.feed.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity;
import com.pelrotia.zhiqiu.business.tools.entity.IndexEventBean;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.core.SingleCallback;
import app.databinding2.LinearTextsBinding3;
import app.databinding2.ThreeImageBinding;
import app.common.util.AppUtils;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.media.transform.RoundedCorners;
import app.media.url.MediaFormat2;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.RecyclerViewHolder;

/**
 * 图片列表item
 */
public class MediaItemBinder extends BasePresenterModel<PublishToolPreviewPresenter, MediaItemBinder.MediaViewHolder> {


    /**
     * Media entry shown by this cell; its guid, extension, width and height drive loading, sizing
     * and the crop label.
     */
    public ItemCommonFeedEntity.ItemMedia media;

    /**
     * Receives this binder when delete is tapped; when null, delete only closes the dialog.
     */
    public SingleCallback<MediaItemBinder> callback;

    /**
     * When true, taps on the cell open no dialog.
     */
    public boolean disabled;

    public MediaItemBinder(ItemCommonFeedEntity.ItemMedia media, boolean disabled) {
        this.media = media;
        this.disabled = disabled;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        ThreeImageBinding binding =  viewHolder.binding;
        // Display size from the media's own dimensions, index 0 width and index 1 height; used for
        // imageView3 on GIFs and for imageView1 in every case.
        int[] scaledSize = AppUtils.getScaledSize(media.getWidth(), media.getHeight());
        // GIF
        if (CommonUtils.isGif(media.getExt())) {
            // GIFs load into imageView3 from the guid's media path with all corners rounded, and
            // the other two views are hidden.
            ImageLoader.loadWithTransform(6, ViewUtils.appContext, CommonUtils.getMediaPath(media.getGuid()), binding.imageView3, RoundedCorners.CornerType.ALL);
            ViewGroup.LayoutParams layoutParams = binding.imageView3.getLayoutParams();
            layoutParams.width = scaledSize[0];
            layoutParams.height = scaledSize[1];
            binding.imageView3.setLayoutParams(layoutParams);
            binding.imageView3.setVisibility(View.VISIBLE);
            binding.imageView1.setVisibility(View.GONE);
            binding.imageView2.setVisibility(View.GONE);
        } else if (CommonUtils.isVideo(media)) {
            // 视频不显示gif图
            binding.imageView3.setVisibility(View.GONE);
            binding.imageView1.setVisibility(View.VISIBLE);
            binding.imageView2.setVisibility(View.VISIBLE);
        } else {
            binding.imageView3.setVisibility(View.GONE);
            binding.imageView1.setVisibility(View.VISIBLE);
            binding.imageView2.setVisibility(View.GONE);
        }
        // imageView1 is sized and loaded in every branch, the GIF branch included, where it stays
        // hidden.
        ViewGroup.LayoutParams layoutParams = binding.imageView1.getLayoutParams();
        layoutParams.width = scaledSize[0];
        layoutParams.height = scaledSize[1];
        binding.imageView1.setLayoutParams(layoutParams);
        ImageLoader.loadCircleBitmap(6, binding.imageView1, media.getGuid(), MediaFormat2.DEFAULT_FORMAT);
        // The listener is reset on each bind, so a recycled holder acts on the media bound last.
        ViewUtils.setClickListener(viewHolder.itemView, view -> showMediaOptions(viewHolder, view));
    }

    /**
     * Returns without a dialog when disabled, when no activity is current or it is finishing, or
     * when the inflated layout cannot be bound.
     */
    public void showMediaOptions(MediaViewHolder holder, View view) {
        if (disabled) {
            return;
        }
        FragmentActivity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View bottomView = CommonUtils.inflate(R.layout.layout_linear_texts);
        LinearTextsBinding3 dialogBinding = DataBindingUtil.bind(bottomView);
        // The draft is looked up once here, and the crop handler reads this same object when
        // tapped.
        ItemPreparePublishData data = presenter.getDraftFeedDataProvider().getDraftData(presenter.getDraftId());
        if (dialogBinding == null) {
            return;
        }
        BottomDialog dialog = BottomDialog.createAndShow(activity, bottomView);
        // First option only closes the dialog.
        ViewUtils.setClickListener(dialogBinding.tvTab1, new DismissClickListener(dialog));
        // gif图隐藏裁剪按钮
        int layoutVisibility = CommonUtils.isGif(media.getExt()) ? View.GONE : View.VISIBLE;
        dialogBinding.llContainer.setVisibility(layoutVisibility);
        // Mirrors the visibility change to VdsAgent.
        VdsAgent.onSetViewVisibility(dialogBinding.llContainer, layoutVisibility);
        dialogBinding.tvTab3.setText(ViewUtils.getString(CommonUtils.isVideo(media) ? R.string.crop_video : R.string.crop_image));
        // Crop handler: the index posted after 200 ms is the adapter position at tap time minus
        // two, clamped at zero, so position 5 posts 3 and positions 0 to 2 post 0; the draft's
        // media count goes alongside.
        ViewUtils.setClickListener(dialogBinding.tvTab3, v -> {
            // 关闭Dialog
            dialog.dismiss();
            // 发送通知，传递当前点击裁剪的图片位置
            LiveEventBus.get(IndexEventBean.class.getName(), IndexEventBean.class).postDelay(new IndexEventBean(Math.max(0, holder.getAdapterPosition() - 2), data.getMediaMap().size()), 200L);
            // 裁剪视频、图片
            if (data.getPublishType() == PublishType.COMMUNITY) {
                // Community drafts crop here, videos passing their guid and images opening the
                // image cropper with no argument; any other publish type opens the publish page
                // instead.
                if (CommonUtils.isVideo(media)) {
                    CropVideoActivity.launch(media.getGuid());
                } else {
                    CropImageActivity.launch();
                }
            } else {
                ViewUtils.openPublishPage(activity);
            }
        });
        ViewUtils.setClickListener(dialogBinding.tvTab2, v -> {
            dialog.dismiss();
            // Read into a local so the null check and the call see the same callback.
            SingleCallback<MediaItemBinder> onItemDelete = this.callback;
            if (onItemDelete != null) {
                onItemDelete.accept(this);
            }
        });
    }

    @Override
    @NonNull
    public app.recycler.BaseAdapter.ViewHolderCreator<MediaViewHolder> getViewHolderCreator() {
        // Holders come from MediaViewHolder's constructor, inflated from the layout getLayoutRes
        // returns.
        return MediaViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_three_image;
    }

    public static class MediaViewHolder extends BaseViewHolder<ThreeImageBinding> {
        public MediaViewHolder(View itemView) {
            super(itemView);
        }
    }
}
