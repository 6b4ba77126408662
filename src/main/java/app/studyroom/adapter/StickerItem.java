/*
 * List row model for the sticker picker. Each item holds one LiveStickerParam, inflates
 * item_live_sticker_select through StickerHolder, shows the sticker's drawable, and reports a tap
 * to the StudyRoomPresenter.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomPresenter;

import app.ui.util.ViewUtils;
import app.databinding2.ImageRelativeBinding4;
import app.list.presenter.PresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.live.operate.LiveStickerParam;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class StickerItem extends PresenterModel<StudyRoomPresenter, StickerItem.StickerHolder> {


    /**
     * This field is mutable. A new value only reaches the row on its next bind.
     */
    public LiveStickerParam sticker;

    public StickerItem(LiveStickerParam sticker) {
        this.sticker = sticker;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_live_sticker_select;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StickerHolder> getViewHolderCreator() {
        return StickerHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        StickerHolder holder = (StickerHolder) viewHolder;
        // The base bind runs before this item touches the holder's binding, so the base model's
        // work on the holder happens first.
        super.bindData(holder);
        ImageRelativeBinding4 binding = holder.binding;
        binding.iconImage.setImageResource(sticker.getResId());
        // The listener captures this item's sticker, so a recycled holder reports the sticker of
        // whichever item bound it last.
        ViewUtils.setOnClick(holder.itemView, v -> {
            presenter.onStickerSelect(sticker);
        });
    }

    public static class StickerHolder extends BaseViewHolder<ImageRelativeBinding4> {

        public StickerHolder(View itemView) {
            super(itemView);
        }
    }
}
