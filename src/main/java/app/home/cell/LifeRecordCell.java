/*
 * Binds the share-card title row. The cell keeps the word list and record count it was built with.
 * On every bind it hands them to the title view together with a fixed caption.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubCalendarPagePresenter;

import app.databinding2.ShareCardTitleBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * 分享卡片标题
 */
public class LifeRecordCell
        extends BasePresenterModel<ProfileNoteSubCalendarPagePresenter, LifeRecordCell.LifeRecordHolder> {

    /**
     * These fields are public and not final, so callers may replace them before a rebind.
     */
    public List<String> words;
    public int recordCount;

    public LifeRecordCell(List<String> words, int recordCount) {
        this.words = words;
        this.recordCount = recordCount;
    }

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<LifeRecordHolder> getViewHolderCreator() {
        return LifeRecordHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.profile_share_card_title_model;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ShareCardTitleBinding binding = ((LifeRecordHolder) holder).binding;
        // The same words, caption and count are passed on every bind, so a rebind redraws from
        // whatever the fields hold at that moment.
        binding.titleView.bindCards(words, "我在纸球，记录生活", recordCount);
    }

    public static class LifeRecordHolder extends BaseViewHolder<ShareCardTitleBinding> {

        public LifeRecordHolder(View itemView) {
            super(itemView);
        }
    }
}
