/*
 * Cell model for the study record list. Each cell shows an optional label, the record's
 * description and a highlight marker on a configurable background, and is inflated from
 * item_study_record_cell through StudyRecordLabelHolder.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.databinding2.LinearTextBinding4;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class StudyRecordLabelItem extends BasePresenterModel<StudyRecordDetailPresenter, StudyRecordLabelItem.StudyRecordLabelHolder> {


    public final StudyRecordListEntity.Item item;
    public final String label;
    public final boolean showLabel;
    /**
     * Unlike the other display fields, this one and backgroundRes are mutable. A change only shows
     * after the row is bound again.
     */
    public boolean highlighted;
    public int backgroundRes;

    public StudyRecordLabelItem(String label, boolean showLabel, StudyRecordListEntity.Item item, int backgroundRes) {
        this.label = label;
        this.showLabel = showLabel;
        this.item = item;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_study_record_cell;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StudyRecordLabelHolder> getViewHolderCreator() {
        return StudyRecordLabelHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        LinearTextBinding4 binding = ((StudyRecordLabelHolder) viewHolder).binding;
        binding.llContainer.setBackgroundResource(backgroundRes);
        // GONE is used rather than INVISIBLE, so a hidden label takes no room in the cell.
        int titleVisibility = showLabel ? View.VISIBLE : View.GONE;
        binding.ivTitle.setVisibility(titleVisibility);
        // Each visibility change is reported to VdsAgent right after the view is updated. Keep
        // each setVisibility and its report together when changing this logic.
        VdsAgent.onSetViewVisibility(binding.ivTitle, titleVisibility);
        binding.ivTitle.setText(label);
        // Every bind sets the label and the description, so a recycled cell never keeps another
        // item's text.
        binding.btnAction.setText(item.getDesc());
        int subtitleVisibility = highlighted ? View.VISIBLE : View.GONE;
        binding.ivSubTitle.setVisibility(subtitleVisibility);
        VdsAgent.onSetViewVisibility(binding.ivSubTitle, subtitleVisibility);
    }

    public static class StudyRecordLabelHolder extends BaseViewHolder<LinearTextBinding4> {

        public StudyRecordLabelHolder(View itemView) {
            super(itemView);
        }
    }
}
