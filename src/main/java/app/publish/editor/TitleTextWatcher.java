/*
 * Writes every title edit straight into the draft data and saves the draft through the owner's
 * presenter; nothing is saved when the editor text is null.
 */
package app.publish.editor;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;

import app.ui.input.TextChangeWatcher;
import app.databinding2.EditTextBinding3;

public class TitleTextWatcher implements TextChangeWatcher {

    /**
     * The presenter is read from the owner when the text changes, not when the watcher is built.
     */
    public final TitleInputBinder owner;
    public final EditTextBinding3 binding;
    public final ItemPreparePublishData data;

    public TitleTextWatcher(TitleInputBinder owner, EditTextBinding3 binding, ItemPreparePublishData data) {
        this.owner = owner;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (binding.editText.getText() != null) {
            data.setTitle(binding.editText.getText().toString());
            owner.presenter.getDraftFeedDataProvider().saveDraft();
        }
    }
}
