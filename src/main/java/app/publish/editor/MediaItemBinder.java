/*
 * Binds one image or GIF media entry into a row of the preview photo layout. The loader is picked
 * by media type: GIF entries load as a rounded animated GIF from the path converted to a URI, and
 * every other type loads as a rounded image from the raw path. Both use the value 6 on all
 * corners. Each bound row gets the shared long-press listener, which vibrates through
 * hapticFeedback.
 */
package app.publish.editor;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.databinding2.ImageOnlyBinding2;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

/**
 * List item for images and gif media.
 */
public class MediaItemBinder extends BasePresenterModel<BasePresenter, MediaItemBinder.MediaItemViewHolder> {

    public ItemMedia mediaItem;
    public String sourceTag;

    public MediaItemBinder(ItemMedia mediaItem, String sourceTag) {
        this.mediaItem = mediaItem;
        this.sourceTag = sourceTag;
    }

    /**
     * Vibrates for 70 ms and returns false, so a long-click caller does not treat the event as
     * consumed.
     */
    public static boolean hapticFeedback(View view) {
        CommonUtils.vibrate(70L);
        return false;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast assumes the adapter passes the holder built by getViewHolderCreator.
        MediaItemViewHolder holder1 = (MediaItemViewHolder) holder;
        if (mediaItem.getMediaType() == ItemMedia.MediaType.GIF) {
            ImageLoader.loadRoundedGif(6,
                    holder1.itemView.getContext(), CommonUtils.toUri(mediaItem.getMediaPath()),
                    holder1.binding.imageView, RoundedCorners.CornerType.ALL);
        } else {
            ImageLoader.loadRoundedImage(6, holder1.binding.imageView,
                    mediaItem.getMediaPath(), RoundedCorners.CornerType.ALL);
        }
        holder1.itemView.setOnLongClickListener(LongPressListener.instance);
    }

    @NonNull
    @Override
    public ViewHolderCreator<MediaItemViewHolder> getViewHolderCreator() {
        // Each created holder wraps the inflated item view of the layout returned by getLayoutRes.
        return MediaItemViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_select_preview_photo;
    }

    public static class MediaItemViewHolder
            extends BaseViewHolder<ImageOnlyBinding2> {
        public MediaItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
