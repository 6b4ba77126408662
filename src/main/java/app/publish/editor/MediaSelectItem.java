/*
 * Binds one cell of a media grid backed by a shared Cursor. The cell moves the cursor to its row,
 * builds an ItemMedia from the row's columns, marks whether that path is already in the current
 * draft's media map, and sizes itself to a third of the screen width. A tap hands the built
 * ItemMedia to itemClickListener unless selection is disabled. Selection is disabled for a video
 * cell while the draft already holds a non-video item. The draft is fetched from the session's
 * draft cache by the presenter's draft id on each bind.
 */
package app.publish.editor;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia.MediaType;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;

import app.core.SingleCallback;
import app.cache.entity.PublishDraftCache;
import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import app.databinding2.ImageTextBinding12;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.util.TextFormatUtils;
import app.ui.util.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaSelectItem extends BasePresenterModel<MediaSelectPresenter, MediaSelectItem.MediaSelectHolder> {

    /**
     * Reset to an empty ItemMedia at the start of each bind and filled only for rows that are
     * neither Capture nor an empty file. The click listener sends whatever it holds at tap time.
     */
    public ItemMedia currentMedia;
    /**
     * Shared with other cells. position picks this cell's row, and every column read depends on
     * moveToPosition succeeding first.
     */
    public Cursor cursor;
    public int position;
    public boolean isMediaSelected;

    /**
     * Recomputed near the end of each successful bind. While it is true, taps are ignored and the
     * divider overlay is shown.
     */
    public boolean selectionDisabled;
    public SingleCallback<ItemMedia> itemClickListener;

    public PublishDraftCache draftProvider;

    public MediaSelectItem(Cursor cursor, int position) {
        this.cursor = cursor;
        this.position = position;
        this.draftProvider = SessionUtils.getConfig().getDraftCache();
    }

    @Override
    @NonNull
    public ViewHolderCreator<MediaSelectHolder> getViewHolderCreator() {
        return MediaSelectHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album_media_view;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        MediaSelectHolder holder = (MediaSelectHolder) viewHolder;
        currentMedia = new ItemMedia();

        // If the cursor cannot reach the row, for example because position is past the last row,
        // the cell only has its overlays hidden.
        if (cursor.moveToPosition(position)) {
            // Column 5 is read as the file path. It is used both for the draft lookup and to build
            // the ItemMedia.
            String path = cursor.getString(5);
            ItemPreparePublishData draftData = draftProvider.findDraft(presenter.getDraftId());
            MediaKey matchedKey =
                    SessionUtils.findMediaKey(draftData.getMediaMap(), path);
            // A non-null key means this path is already part of the draft's selection, which
            // drives the selected marker below.
            isMediaSelected = matchedKey != null;

            ImageTextBinding12 binding = holder.binding;

            // Cells are square at one third of the screen width, so a 1080 px wide screen gives
            // 360 x 360 cells.
            int dimen = ViewUtils.getScreenWidth() / 3;
            ViewGroup.LayoutParams holderParams = holder.itemView.getLayoutParams();
            holderParams.width = dimen;
            holderParams.height = dimen;
            holder.itemView.setLayoutParams(holderParams);

            CommonUtils.setClickListener(holder.itemView, view -> {
                if (itemClickListener != null && !selectionDisabled) {
                    itemClickListener.accept(currentMedia);
                }
            });

            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) binding.secondImage.getLayoutParams();
            params.width = dimen;
            params.height = dimen;
            binding.secondImage.setLayoutParams(params);

            String displayName = cursor.getString(1);
            // A row whose display name is Capture shows the album button icon instead of a
            // thumbnail and builds no ItemMedia.
            boolean isCapture = TextUtils.equals(displayName, "Capture");
            if (isCapture) {
                binding.secondImage.setImageResource(R.mipmap.icon_album_button);
                hideOverlays(holder);
            } else if (!FileUtils.isEmptyFile(path)) {
                long lastModify = MediaInfoUtils.getLastModified(path);
                String mime = cursor.getString(2);

                ItemMedia.MediaType mediaIdentifier = ItemMedia.MediaType.getTypeByMimeType(mime);
                // A .mp4 extension, checked case-insensitively, overrides the type derived from
                // the MIME type, so such files always count as videos.
                if (path.toLowerCase().endsWith(".mp4")) {
                    mediaIdentifier = ItemMedia.MediaType.VIDEO;
                }

                currentMedia = new ItemMedia(
                        cursor.getInt(0),
                        lastModify,
                        path,
                        mediaIdentifier
                );

                binding.titleText.setVisibility(mediaIdentifier == ItemMedia.MediaType.VIDEO ?
                        View.VISIBLE : View.GONE);
                binding.firstImage.setVisibility(mediaIdentifier == ItemMedia.MediaType.GIF ?
                        View.VISIBLE : View.GONE);

                String duration = cursor.getString(4);
                long durationMs = 0L;
                // A missing or unparsable duration falls back to 0 instead of failing the bind.
                try {
                    durationMs = Long.parseLong(duration);
                } catch (NumberFormatException ignore) {
                }

                // Only for videos with no stored duration is the length read from the file itself.
                if (durationMs == 0 && currentMedia.getMediaType() == MediaType.VIDEO) {
                    durationMs = TextFormatUtils.getVideoDuration(currentMedia.getMediaPath());
                }

                // Milliseconds are truncated to whole seconds before formatting, so 65432 ms is
                // formatted as 65 seconds.
                String formatDuration = TextFormatUtils.formatDuration((int) (durationMs / 1000));
                binding.titleText.setText(CommonUtils.safeText(formatDuration));

                // Items of type NONE get the album button icon instead of a loaded thumbnail.
                if (mediaIdentifier != MediaType.NONE) {
                    ImageLoader.loadImage(currentMedia.getMediaPath(), binding.secondImage, null);
                } else {
                    binding.secondImage.setImageResource(R.mipmap.icon_album_button);
                }

                // The selected marker appears only for selected items that are not videos. A
                // selected video never shows it.
                binding.thirdImage.setVisibility(mediaIdentifier == MediaType.VIDEO || !isMediaSelected ?
                        View.GONE : View.VISIBLE);
            } else {
                binding.secondImage.setImageResource(R.mipmap.icon_album_button);
                hideOverlays(holder);
            }

            // The map is re-read from the draft cache, so the rule below sees the selection as it
            // is at bind time.
            LinkedHashMap<MediaKey, ItemMedia> mapData =
                    draftProvider.findDraft(presenter.getDraftId()).getMediaMap();
            boolean hasImages = false;
            // The loop stops at the first entry whose type is known and is not VIDEO. Entries with
            // a null type are skipped.
            for (Map.Entry<MediaKey, ItemMedia> entry : mapData.entrySet()) {
                ItemMedia media = entry.getValue();
                if (media.getMediaType() != null && media.getMediaType() != MediaType.VIDEO) {
                    hasImages = true;
                    break;
                }
            }

            // A video cell is blocked when the draft already holds a non-video item. For example,
            // a draft containing one GIF disables every video cell, while a draft holding only
            // videos leaves them selectable.
            selectionDisabled = hasImages && CommonUtils.isNotEmpty(mapData) &&
                    currentMedia.getMediaType() == MediaType.VIDEO;

            binding.divider.setVisibility(selectionDisabled ? View.VISIBLE : View.GONE);
        } else {
            hideOverlays(holder);
        }
    }

    /**
     * Hides every overlay so that a recycled cell does not keep the marker, duration text, GIF
     * badge or divider from a previous row.
     */
    public final void hideOverlays(@NonNull MediaSelectHolder holder) {
        holder.binding.divider.setVisibility(View.GONE);
        holder.binding.thirdImage.setVisibility(View.GONE);
        holder.binding.titleText.setVisibility(View.GONE);
        holder.binding.firstImage.setVisibility(View.GONE);
    }

    public static class MediaSelectHolder extends BaseViewHolder<ImageTextBinding12> {
        public MediaSelectHolder(View itemView) {
            super(itemView);
        }
    }
}
