/*
 * Renders one feed entry on the calendar notes page as a card with mood, label and time. bindData
 * lets the base class bind first, then bindCalendarBinding fills the included small-feed card
 * through SmallFeedItem and sets the three text views and the mood icon from the held entity.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubCalendarPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.publish.editor.SmallFeedItem;
import app.util.DateUtils2;
import app.image.ImageLoader;
import app.databinding2.ButtonCardBinding;
import app.databinding2.ContainedStatsBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;

import java.text.MessageFormat;

public class CalendarNoteCell extends BasePresenterModel<ProfileNoteSubCalendarPagePresenter, CalendarNoteCell.CalendarNoteHolder> {

    public ItemCommonFeedEntity itemEntity;

    public CalendarNoteCell(ItemCommonFeedEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_vertical_mood_feed;
    }

    public static class CalendarNoteHolder extends BaseViewHolder<ContainedStatsBinding> {
        public CalendarNoteHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<CalendarNoteHolder> getViewHolderCreator() {
        return CalendarNoteHolder::new;
    }

    public void bindCalendarBinding(ContainedStatsBinding binding) {
        ButtonCardBinding smallFeedBinding = binding.includedStats;
        // A new SmallFeedItem is built on every bind, so nothing carries over between recycled
        // rows; the true flag is passed through as it is.
        SmallFeedItem smallFeedItem = new SmallFeedItem(itemEntity, true);
        smallFeedItem.bindFeedItem(binding.includedStats.getRoot(), smallFeedBinding);

        // The entity time is treated as seconds and scaled to milliseconds; the 1000L literal
        // keeps the product in long arithmetic, so 3,000,000 becomes 3,000,000,000 without int
        // overflow.
        binding.textThird.setText(DateUtils2.formatTimeAmPm(itemEntity.getTime() * 1000L));
        app.helper.DialogManager.bindLabel(this.itemEntity, binding.textSecond);
        // getMoodInfo() is dereferenced with no null check here and on the next line, so entries
        // reaching this cell must carry mood info.
        binding.textFirst.setText(MessageFormat.format("心情: {0}", itemEntity.getMoodInfo().getName()));
        ImageLoader.displayImage(itemEntity.getMoodInfo().getIcon(), binding.imageView, null);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final CalendarNoteHolder viewHolder = (CalendarNoteHolder) holder;
        super.bindData(viewHolder);
        bindCalendarBinding((ContainedStatsBinding) viewHolder.binding);
    }
}
