/*
 * A single-icon row whose icon is shown or hidden according to a flag fixed at construction.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.databinding2.SingleIconBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;

public class VisibilitySection extends BasePresenterModel<StudyRecordDetailPresenter, VisibilitySection.VisibilityHolder> {
    /**
     * Set once per section, so a different visibility means creating a new section.
     */
    public final boolean hidden;

    public VisibilitySection(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.single_icon;
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the row's layout is the same either
     * way.
     */
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ((VisibilityHolder) holder).binding.icon.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolderCreator<VisibilityHolder> getViewHolderCreator() {
        return VisibilityHolder::new;
    }

    /**
     * Holder exposing the icon binding.
     */
    public static class VisibilityHolder extends BaseViewHolder<SingleIconBinding> {
        public VisibilityHolder(@NonNull View rootView) {
            super(rootView);
        }
    }
}
