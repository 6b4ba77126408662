/*
 * Grid cell model for a media picker laid out in three columns. bindData sizes the cell from the
 * screen width and its column, then shows a capture button, a thumbnail with video or GIF markers,
 * or a blank cover when the file is empty. Taps report the ItemMedia built during the latest bind
 * through clickListener.
 */
package app.publish.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;

import app.common.misc.MediaInfoUtils;
import app.core.SingleCallback;
import app.databinding2.ImageFrameBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.util.FileUtils;
import app.util.TextFormatUtils;
import app.ui.util.ViewUtils;

import app.helper.DialogManager;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

public class MediaGridItem extends BasePresenterModel<MediaSelectPresenter, MediaGridItem.ViewHolder> {

    public MediaInfo source;

    public ItemMedia selectedMedia;

    public SingleCallback<ItemMedia> clickListener;

    public MediaGridItem(MediaInfo source) {
        this.source = source;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Reset on every bind, so a capture cell or an empty file reports a blank ItemMedia
        // instead of the media from an earlier bind of this recycled row.
        selectedMedia = new ItemMedia();
        // The adapter position is offset by 2 before the column is taken. For example, position 5
        // gives index 3 and column 0.
        int index = vh.getBindingAdapterPosition() - 2;
        String itemPath = source.path;
        ImageFrameBinding binding = vh.binding;

        int itemSize = DialogManager.calculateItemSize(30, ViewUtils.getScreenWidth(), 3);

        ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
        int columnIndex = index % 3;

        // Column 0 gets 15dp of left padding and column 1 gets 7dp, each added to the cell width.
        // Column 2 gets neither, so the three columns have different outer widths around the same
        // square.
        if (columnIndex == 0) {
            vh.binding.flCover.setPadding(ViewUtils.dp2px(15), 0, 0, 0);
            layoutParams.width = itemSize + ViewUtils.dp2px(15);
        } else {
            if (columnIndex == 1) {
                vh.binding.flCover.setPadding(ViewUtils.dp2px(7), 0, 0, 0);
                layoutParams.width = itemSize + ViewUtils.dp2px(7);
            } else {
                vh.binding.flCover.setPadding(0, 0, 0, 0);
                layoutParams.width = itemSize;
            }
        }
        // The height adds 3dp to the square size, and the cover below is 5dp smaller than the
        // square in both directions.
        layoutParams.height = itemSize + ViewUtils.dp2px(3);
        vh.itemView.setLayoutParams(layoutParams);
        app.ui.util.ViewUtils.setOnClick(vh.itemView, view -> {
            if (clickListener != null) {
                clickListener.accept(selectedMedia);
            }
        });
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.cover.getLayoutParams();
        params.width = itemSize - ViewUtils.dp2px(5);
        params.height = itemSize - ViewUtils.dp2px(5);
        binding.cover.setLayoutParams(params);
        if (source.isCapture) {
            binding.cover.setImageResource(R.mipmap.icon_album_button);
            TextView titleView = vh.binding.ivTitle;
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            vh.binding.ivLevel.setVisibility(View.GONE);
        } else if (!FileUtils.isEmptyFile(itemPath)) {
            long modifiedTime = MediaInfoUtils.getLastModified(itemPath);
            ItemMedia.MediaType mediaType = source.mediaType;
            // A path ending in ".mp4" in any letter case is treated as video whatever the source
            // type says. This decides whether the duration label is shown.
            if (itemPath.toLowerCase().endsWith(".mp4")) {
                mediaType = ItemMedia.MediaType.VIDEO;
            }
            selectedMedia = new ItemMedia(source.mediaId, modifiedTime, itemPath, mediaType);
            TextView titleView = binding.ivTitle;
            int titleVisibility = mediaType == ItemMedia.MediaType.VIDEO ? View.VISIBLE : View.GONE;
            titleView.setVisibility(titleVisibility);
            VdsAgent.onSetViewVisibility(titleView, titleVisibility);
            binding.ivLevel.setVisibility(mediaType == ItemMedia.MediaType.GIF ? View.VISIBLE : View.GONE);
            // The video duration is divided by 1000 before formatting, for example 65000 becomes
            // 65. The label text is set even when it stays hidden for non-video items.
            String time = TextFormatUtils.formatDuration((int) (source.videoDuration / 1000));
            binding.ivTitle.setText(app.ui.util.ViewUtils.formatText(time));
            // A NONE media type shows the same button image as the capture cell instead of loading
            // a thumbnail.
            if (mediaType == ItemMedia.MediaType.NONE) {
                binding.cover.setImageResource(R.mipmap.icon_album_button);
            } else {
                ImageLoader.loadCircleBitmap(6, binding.cover, selectedMedia.getMediaPath());
            }
        } else {
            binding.cover.setImageDrawable(null);
            TextView titleView = binding.ivTitle;
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            binding.ivLevel.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_guide_album_media_view;
    }

    public static class ViewHolder extends BaseViewHolder<ImageFrameBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
