/*
 * Binds one square cell of an image picker grid to a row of a shared media Cursor and shows
 * whether that image is in the presenter's selection. On bind the cell reads the path and id from
 * the cursor, builds an ItemMedia and loads the thumbnail. It then chooses among three states: the
 * cover for unselected images, the numbered caption for selected ones, and the overlay once the
 * limit is reached. Taps on the image, cover or caption go to presenterCallback, which does the
 * actual previewing, selecting and deselecting. The item itself only flips the cover and caption
 * views.
 */
package app.im.chat.cell;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.common.preview.mvp.presenter.SelectImageAlbumPresenter;

import app.common.misc.MediaInfoUtils;
import app.ui.util.ViewUtils;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.databinding2.CoverItemBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class SelectImageItem extends BasePresenterModel<SelectImageAlbumPresenter, SelectImageItem.ViewHolder>{

    /**
     * Shared cursor and row index; the row is read again on every bind, so the cursor has to stay
     * open while the item is shown.
     */
    public Cursor cursor;
    public int position;
    public boolean showCheckbox = true;
    public ItemMedia media;
    /**
     * Count of media already selected outside this list; it is added both in the limit check and
     * in the shown number.
     */
    public int selectedCountBase;

    public Callback presenterCallback;

    public SelectImageItem(Cursor cursor, int position) {
        this.cursor = cursor;
        this.position = position;
        // Starts as an empty ItemMedia so the selection lookup and the callbacks have a non-null
        // value before a valid row is bound.
        this.media = new ItemMedia();
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CoverItemBinding binding = viewHolder.binding;

        binding.frame.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);

        // If the cursor cannot reach the row, nothing is bound and the views keep their previous
        // state and listeners.
        if(cursor.moveToPosition(position)){
            // Column 5 is read as the file path and column 0 as the id, so the cursor's projection
            // has to keep that order.
            String path = cursor.getString(5);

            // Each cell is square and a third of the screen wide, e.g. a 1080 px screen gives 360
            // by 360.
            int width = ViewUtils.getScreenWidth() / 3;
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;

            viewHolder.itemView.setLayoutParams(layoutParams);

            // When the file is missing, the media from an earlier bind (or the empty default) is
            // kept and no thumbnail is loaded.
            if(!FileUtils.isEmptyFile(path)){
                this.media = new ItemMedia(
                        cursor.getInt(0),
                        MediaInfoUtils.getLastModified(path),
                        path,
                        ItemMedia.MediaType.PICTURE
                );

                ImageLoader.displayImage(media.getMediaPath(),binding.badge,null);
            }

            // The lookup relies on ItemMedia equality; -1 means the image is not selected.
            int index = presenter.getSelectList().indexOf(media);
            binding.cover.setVisibility(index < 0 ? View.VISIBLE : View.GONE);
            binding.caption.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            // unselected items are covered once the selection limit is reached
            binding.overlay.setVisibility(index < 0 && ((presenter.getSelectList().size() + selectedCountBase) >= presenter.getMAX_SELECT_COUNT()) ? View.VISIBLE : View.GONE);
            // The shown number is the one-based position plus the base, e.g. index 1 with a base
            // of 3 shows 5.
            binding.caption.setText(String.valueOf(index + 1 + selectedCountBase));

            ViewUtils.setClickListener(binding.badge,this::previewMedia);
            ViewUtils.setClickListener(binding.cover,v->onSelectClick(binding,v));
            ViewUtils.setClickListener(binding.caption,v->onDeselectClick(binding,v));
            ViewUtils.setClickListener(binding.overlay,v-> ToastUtils.show(ViewUtils.getString(R.string.common_add_media_content_overtop,presenter.getMAX_SELECT_COUNT())));
        }
    }

    public void previewMedia(View v){
        if(this.presenterCallback == null){
            return;
        }
        this.presenterCallback.previewMedia(this.media);
    }

    public void onSelectClick(CoverItemBinding binding, View v){
        if(this.presenterCallback == null){
            return;
        }

        // A missing file ends the tap without calling the callback or changing the views.
        if(MediaInfoUtils.checkMediaMissing(media)){
            return;
        }

        this.presenterCallback.onSelectButtonClick(this.media,v);
        binding.cover.setVisibility(View.GONE);
        binding.caption.setVisibility(View.VISIBLE);
    }

    public void onDeselectClick(CoverItemBinding binding, View v){
        if(this.presenterCallback == null){
            return;
        }
        this.presenterCallback.onDeselectButtonClick(this.media,v);
        binding.caption.setVisibility(View.GONE);
        binding.cover.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public static class ViewHolder extends BaseViewHolder<CoverItemBinding>{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cover_item;
    }

    public interface Callback{
        void previewMedia(ItemMedia media);
        void onSelectButtonClick(ItemMedia media,View v);
        void onDeselectButtonClick(ItemMedia media,View v);
    }
}
