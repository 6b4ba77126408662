/*
 * Section title row for the study record detail list. The caller sets text, and each bind copies
 * it into the titleText view of layout_common_study_title.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.databinding2.LargerTextBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class StudyRecordTitleItem extends BasePresenterModel<StudyRecordDetailPresenter, StudyRecordTitleItem.StudyRecordTitleHolder> {


    /**
     * Set this before the row is bound. A later change only shows after a rebind.
     */
    public String text;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_common_study_title;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StudyRecordTitleHolder> getViewHolderCreator() {
        return StudyRecordTitleHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {


        ((StudyRecordTitleHolder) viewHolder).binding.titleText.setText(text);

    }



    public static class StudyRecordTitleHolder extends BaseViewHolder<LargerTextBinding> {

        public StudyRecordTitleHolder(View itemView) {
            super(itemView);
        }
    }


}
