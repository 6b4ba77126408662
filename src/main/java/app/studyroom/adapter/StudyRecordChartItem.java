/*
 * One bar in the study record bar chart. Each item holds a record's time and study seconds plus
 * the chart tab type; the tab type turns the time into an x-axis label and the seconds into the
 * bar's pixel height. Taps go to an optional listener with the row position and the record.
 */
package app.studyroom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordChartEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.core.BiCallback;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.databinding2.ViewLabelBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class StudyRecordChartItem extends BasePresenterModel<StudyRecordDetailPresenter, StudyRecordChartItem.StudyRecordChartHolder> {

    public StudyRecordChartEntity.Item item;
    public ChartTabType tabType;
    /**
     * The owner sets this after construction. While it is null, taps on the bar are ignored.
     */
    public BiCallback<Integer, StudyRecordChartEntity.Item> listener;

    public StudyRecordChartItem(StudyRecordChartEntity.Item item, ChartTabType tabType) {
        this.item = item;
        this.tabType = tabType;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_study_record_bar_chart;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StudyRecordChartHolder> getViewHolderCreator() {
        return StudyRecordChartHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        StudyRecordChartHolder holder = (StudyRecordChartHolder) viewHolder;
        ViewLabelBinding binding = holder.binding;
        // parseDate gives milliseconds, while getXScaleText is passed seconds. The integer
        // division drops the remainder, so 90500 ms becomes 90.
        long millis = DateUtils2.parseDate(item.getTime());
        binding.labelText.setText(tabType.getXScaleText(millis / 1000));
        // The bar is the divider view resized in place. The params object is assigned back so the
        // new height takes effect.
        ViewGroup.LayoutParams lpSpace = binding.dividerView.getLayoutParams();
        lpSpace.height = tabType.getYScaleHeight(item.getStudySecond());
        binding.dividerView.setLayoutParams(lpSpace);

        ViewUtils.setOnClick(holder.itemView, v -> {
            if (listener != null) {
                // The position is read when the tap happens, so it reflects any moves since
                // binding. It can be NO_POSITION (-1) while the holder is being removed.
                listener.accept(holder.getAdapterPosition(), item);
            }
        });
    }

    public static class StudyRecordChartHolder extends BaseViewHolder<ViewLabelBinding> {

        public StudyRecordChartHolder(View itemView) {
            super(itemView);
        }
    }

}
