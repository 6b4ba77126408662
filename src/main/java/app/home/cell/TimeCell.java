/*
 * Renders a time header row in the profile notes-by-time list, showing the held entity's time
 * formatted with an AM/PM marker. The holder wraps a single-text binding and is created by
 * constructor reference; bindData only sets that text.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubTimePagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.util.DateUtils2;
import app.databinding2.SingleTextBinding2;
import app.recycler.RecyclerViewHolder;

public class TimeCell extends BasePresenterModel<ProfileNoteSubTimePagePresenter, TimeCell.TimeHolder> {

    public ItemCommonFeedEntity itemEntity;

    public TimeCell(ItemCommonFeedEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feed_by_time_time;
    }

    public static class TimeHolder extends BaseViewHolder<SingleTextBinding2> {
        public TimeHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<TimeHolder> getViewHolderCreator() {
        return TimeHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final TimeHolder viewHolder = (TimeHolder) holder;
        final SingleTextBinding2 binding = viewHolder.binding;
        // The time is treated as seconds and scaled by the long literal 1000L, so a value like
        // 3,000,000 gives 3,000,000,000 milliseconds without int overflow.
        binding.textView.setText(DateUtils2.formatTimeAmPm(itemEntity.getTime() * 1000L));
    }
}
