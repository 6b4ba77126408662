/*
 * List row model that shows one media item as a thumbnail and reports taps on the row through an
 * optional callback. The adapter inflates the row from getLayoutRes, wraps it with
 * getViewHolderCreator, and then calls bindData to load the image and attach the click handler.
 */
package app.publish.editor;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.AlbumPreviewPresenter;

import app.core.SingleCallback;
import app.databinding2.ImageBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;

import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

public class AlbumPreviewItem extends BasePresenterModel<AlbumPreviewPresenter, AlbumPreviewItem.ViewHolder> {

    public ItemMedia media;

    public SingleCallback<ItemMedia> clickListener;

    public AlbumPreviewItem(ItemMedia media) {
        this.media = media;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        ImageLoader.loadCircleBitmap(6, vh.binding.imageView, media.getMediaPath());
        ViewUtils.setOnClick(vh.itemView, view -> {
            // The listener and the media field are both read when the tap happens, not at bind
            // time. A listener assigned after binding therefore still fires, and with no listener
            // the tap does nothing.
            if (clickListener != null) {
                clickListener.accept(media);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album_select_preview_image;
    }

    public static class ViewHolder extends BaseViewHolder<ImageBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
