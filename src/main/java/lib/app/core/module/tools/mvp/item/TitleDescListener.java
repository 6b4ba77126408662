package lib.app.core.module.tools.mvp.item;

import android.text.Editable;

import app.ui.input.TextChangeWatcher;
import lib.app.core.databinding.TitleDescBinding;

/**
 * Description watcher of the old publish preview page: after each change (once the title and
 * description presenter has copied the text into the draft) the drafts are saved.
 */
public class TitleDescListener implements TextChangeWatcher {
    public final TitleDescPresenter owner;
    public final TitleDescBinding binding;

    public TitleDescListener(TitleDescPresenter owner, TitleDescBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.presenter != null) {
            owner.presenter.getDraftFeedDataProvider().saveDrafts();
        }
    }
}
