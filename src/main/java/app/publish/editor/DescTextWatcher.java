/*
 * Keeps the draft description in step with the mention editor: each text change rebuilds the
 * description from the editor text and the draft's at-user list, stores it and saves the draft,
 * then runs the mention input check.
 */
package app.publish.editor;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;

import app.common.util.AppUtils;
import app.ui.input.TextChangeWatcher;

public class DescTextWatcher implements TextChangeWatcher {
    public final AudioPreviewItem owner;
    public final ItemPreparePublishData data;

    public DescTextWatcher(AudioPreviewItem owner, ItemPreparePublishData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (owner.binding.mentionEditText.getText() != null) {
            data.setDesc(AppUtils.buildMentionText(owner.binding.mentionEditText.getText().toString(), data.getAtUserList()).toString());
            owner.presenter.getDraftFeedDataProvider().saveDraft();
        }
        // This check runs even when the editor text is null, so it is never skipped.
        AppUtils.checkMentionInput(owner.binding.mentionEditText, s, start, count);
    }
}
