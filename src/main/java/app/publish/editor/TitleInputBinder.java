/*
 * Binds the draft title into an editable list row. Each bind drops the watcher left by an earlier
 * bind and fills the field with the draft's title, shown through nonNullText, and the hint. It
 * then attaches a fresh TitleTextWatcher tied to the current draft data. Gaining focus on the
 * field calls onFocusCallback when one is set, and so does clicking the field while it already has
 * focus.
 */
package app.publish.editor;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.databinding2.EditTextBinding3;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.list.presenter.BasePresenterModel;

/**
 * input view for media titleInfo.
 *
 */
public class TitleInputBinder extends BasePresenterModel<PublishToolPreviewPresenter, TitleInputBinder.TitleInputViewHolder> {

    public SingleCallback<Void> onFocusCallback;
    public String hint;

    public TitleInputBinder(String hint) {
        this.hint = hint;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        TitleInputViewHolder titleHolder = (TitleInputViewHolder) holder;
        EditTextBinding3 binding = titleHolder.binding;
        // Removing the old watcher before setText stops the reload from being written back and
        // saved as an edit. It also stops watchers piling up on a recycled holder.
        if (titleHolder.titleWatcher != null) {
            binding.editText.removeTextChangedListener(titleHolder.titleWatcher);
        }

        // This assumes the presenter returns draft data for the current draft id; a null result
        // would fail on getTitle.
        ItemPreparePublishData data = presenter.getItemDataById(presenter.getDraftId());
        // displayed meta data
        binding.editText.setText(ViewUtils.nonNullText(data.getTitle()));
        binding.editText.setHint(hint);
        titleHolder.titleWatcher = new TitleTextWatcher(this, binding, data);
        binding.editText.addTextChangedListener(titleHolder.titleWatcher);
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && onFocusCallback != null) {
                onFocusCallback.call(null);
            }
        });
        // report focus again when the focused title is clicked
        ViewUtils.setClickListener(binding.editText, v -> {
            if (binding.editText.hasFocus() && onFocusCallback != null) {
                onFocusCallback.call(null);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolderCreator<TitleInputViewHolder> getViewHolderCreator() {
        return TitleInputViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.publish_common_title;
    }

    public static class TitleInputViewHolder
            extends BaseViewHolder<EditTextBinding3> {
        /**
         * The watcher is kept per holder so the next bind can find and remove it.
         */
        TextWatcher titleWatcher;
        public TitleInputViewHolder(View itemView) {
            super(itemView);
        }
    }

}
