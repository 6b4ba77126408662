/*
 * Previews one media attachment and starts its upload when bound. bindData shows a GIF badge
 * chosen by file extension and loads a rounded thumbnail from the guid. If no progress bar is
 * already showing and pendingText is empty, it shows the progress bar and hands the guid to
 * BaseUploader with an IM or COMMENT bucket. The UploadCallback receives this cell, the binding
 * and a setter that writes pendingText. A tap on firstImage gives the cell to actionCallback and
 * clears pendingText, which lets a later bind upload again.
 */
package app.ui.feed.items;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.databinding2.ImageProgressBinding;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.core.SingleCallback;
import app.util.UiUtils;
import app.util.FileUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.media.url.BucketType;
import app.media.transform.RoundedCorners;
import app.upload.chunk.BaseUploader;
import app.recycler.RecyclerViewHolder;

public class MediaItemCell extends BasePresenterModel<BasePresenter<?>, MediaItemCell.MediaItemViewHolder> {
    public ItemCommonFeedEntity.ItemMedia media;
    /**
     * Chooses the upload bucket: true gives BucketType.IM, false gives BucketType.COMMENT.
     */
    public boolean isIm;
    public SingleCallback<MediaItemCell> actionCallback;
    /**
     * Written only through the setter below or cleared by a handled tap; while it is non-empty,
     * bindData starts no upload.
     */
    public String pendingText;

    public MediaItemCell(ItemCommonFeedEntity.ItemMedia media) {
        this.media = media;
    }

    public MediaItemCell(boolean isIm, ItemCommonFeedEntity.ItemMedia media) {
        this.media = media;
        this.isIm = isIm;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        MediaItemViewHolder viewHolder = (MediaItemViewHolder) holder;

        viewHolder.binding.secondImage.setVisibility(ViewUtils.isGifExt(media.getExt()) ? View.VISIBLE : View.GONE);

        ImageLoader.loadRoundedBitmapDefault(6,
                viewHolder.binding.thirdImage,
                media.getGuid(),
                RoundedCorners.CornerType.ALL);

        UiUtils.setOnClick(viewHolder.binding.firstImage, view -> {
            if (actionCallback != null) {
                actionCallback.accept(this);
                pendingText = null;
            }
        });

        SingleCallback<String> setter = (text) -> {
            this.pendingText = text;
        };


        // Because of the progress-bar check, a rebind of a holder whose bar is still visible
        // starts no second upload; the guid must also pass both emptiness checks.
        if (!TextUtils.isEmpty(media.getGuid()) && FileUtils.isNotEmptyText(media.getGuid()) && TextUtils.isEmpty(pendingText) && viewHolder.binding.progressBar.getVisibility() != View.VISIBLE) {
            viewHolder.binding.fourthImage.setVisibility(View.GONE);
            viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.progressBar, View.VISIBLE);
            BaseUploader.Holder.INSTANCE
                    .uploadAsync(media.getGuid(),
                            isIm ? BucketType.IM : BucketType.COMMENT,
                            new UploadCallback(this, viewHolder.binding, setter));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_preview_media;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<MediaItemViewHolder> getViewHolderCreator() {
        return MediaItemViewHolder::new;
    }

    public static class MediaItemViewHolder extends BaseViewHolder<ImageProgressBinding> {
        public MediaItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
