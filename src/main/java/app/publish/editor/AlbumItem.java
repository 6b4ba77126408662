/*
 * Binds one album folder row in a media picker list: it loads the album's cover into the icon,
 * shows the album's display name and item count, and passes the album to albumClickListener when
 * the row is tapped. The adapter builds the row from the holder creator and the layout resource,
 * and bindData then fills it.
 */
package app.publish.editor;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;
import com.zhihu.matisse.internal.entity.Album;

import app.core.SingleCallback;
import app.databinding2.ImageTextBinding10;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.client.core.common.util.CommonUtils;

public class AlbumItem extends BasePresenterModel<MediaSelectPresenter, AlbumItem.AlbumHolder> {
    public Album album;
    /**
     * Optional and assigned after construction. While it is null, taps on the row do nothing.
     */
    public SingleCallback<Album> albumClickListener;
    public Context context;

    public AlbumItem(Context context, Album album) {
        this.album = album;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderCreator<AlbumHolder> getViewHolderCreator() {
        return AlbumHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album_folder_view;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        // The cast relies on the adapter having built this holder through getViewHolderCreator.
        AlbumHolder holder = (AlbumHolder) viewHolder;
        ImageLoader.loadUri(context, album.getCoverUri(), holder.binding.ivIcon);
        holder.binding.tvTitle.setText(album.getDisplayName(context));
        // The count is shown as a bare number, so an album of 12 items shows the text 12.
        holder.binding.tvDesc.setText(String.valueOf(album.getCount()));
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still takes effect.
        CommonUtils.setClickListener(holder.itemView, view -> {
            if (albumClickListener != null) {
                albumClickListener.accept(album);
            }
        });
    }

    public static class AlbumHolder extends BaseViewHolder<ImageTextBinding10> {
        public AlbumHolder(View itemView) {
            super(itemView);
        }
    }
}
