package lib.app.core.module.tools.mvp.item;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishPreviewPresenter;

import app.list.presenter.holder.BaseViewHolder;
import app.ui.input.TextChangeWatcher;
import lib.app.core.databinding.TitleDescBinding;

/**
 * Title and description block of the old publish preview page. As a text watcher of both fields
 * it copies their text into the draft being previewed; saving is left to the description
 * listener and to focus loss.
 */
public class TitleDescPresenter implements TextChangeWatcher {
    public final BaseViewHolder<TitleDescBinding> holder;
    public PublishPreviewPresenter presenter;

    public TitleDescPresenter(View root) {
        holder = new BaseViewHolder<>(root);
    }

    public ItemPreparePublishData getDraft() {
        return presenter == null ? null : presenter.getDraftFeedDataProvider().getDraft(presenter.getDraftId());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ItemPreparePublishData data = getDraft();
        TitleDescBinding binding = holder.binding;
        if (data == null || binding == null) {
            return;
        }
        data.setTitle(binding.titleEditText.getText().toString());
        data.setDesc(binding.descEditText.getText().toString());
    }

    /** Leaving the description field saves the drafts. */
    public void onDescFocusChange(TitleDescBinding binding, View view, boolean hasFocus) {
        if (!hasFocus && presenter != null) {
            presenter.getDraftFeedDataProvider().saveDrafts();
        }
    }
}
