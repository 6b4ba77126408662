/*
 * Dialog button listener that dismisses the dialog, flags the held publish draft as valid and
 * saves the draft cache given to its constructor. The button type is not checked, so the same
 * action runs for any button it is attached to.
 */
package ui.publish;

import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;

import app.ui.dialog.BasicAlertDialog;
import app.cache.entity.PublishDraftCache;

public final class ValidDraftConfirmListener implements BasicAlertDialog.ButtonClickListener {
    public final ItemPreparePublishData data;
    public final PublishDraftCache draftCache;

    public ValidDraftConfirmListener(ItemPreparePublishData data, PublishDraftCache publishDraftCache) {
        this.data = data;
        this.draftCache = publishDraftCache;
    }

    @Override
    public final void onClick(BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        ItemPreparePublishData data = this.data;
        PublishDraftCache cache = this.draftCache;
        dialog.dismiss();
        data.setValidDraft(true);
        cache.save();
    }
}
