/*
 * Binds one cell of the preview strip and decides for each item whether a long press deletes it.
 * The delete goes to the presenter held by the base model, which is read at the moment of the
 * press, not at bind time. ImageHolder builds the cells from item_publish_preview_media.
 */
package framework.app.base.feature.tools.preview.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishPreviewPresenter;

import app.databinding2.ImageOverlayBinding4;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;

/**
 * One media cell of the old publish preview strip. A media of type NONE is the trailing
 * placeholder. A long press on a real media cell removes it from the draft, except in a second
 * edit.
 */
public class PublishPreviewImageModel extends BasePresenterModel<PublishPreviewPresenter, PublishPreviewImageModel.ImageHolder> {
    public final ItemMedia media;
    public final long draftId;
    public final boolean isFromSecondEdit;

    public PublishPreviewImageModel(ItemMedia media, long draftId, boolean isFromSecondEdit) {
        this.media = media;
        this.draftId = draftId;
        this.isFromSecondEdit = isFromSecondEdit;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        if (isFromSecondEdit || media.getMediaType() == ItemMedia.MediaType.NONE) {
            // The listener is cleared, not just left unset, because a recycled holder may still
            // carry the delete listener from a real media cell it showed earlier.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        ViewUtils.setLongClickCallback(holder.itemView, view -> {
            // The presenter may be absent when the press arrives, and then the press does nothing.
            if (presenter != null) {
                presenter.handleDeleteItemPhoto(this);
            }
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ImageHolder> getViewHolderCreator() {
        return ImageHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_publish_preview_media;
    }

    public static class ImageHolder extends BaseViewHolder<ImageOverlayBinding4> {
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
