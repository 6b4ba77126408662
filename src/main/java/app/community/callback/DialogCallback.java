/*
 * Adapts a media save progress listener to a progress dialog, showing a success toast when saving
 * is reported and closing the dialog on either callback.
 */
package app.community.callback;

import com.pelrotia.zhiqiu.R;

import app.media.save.MediaSaver;
import app.ui.dialog.ProgressDialog;
import app.util.ToastUtils;

public final class DialogCallback implements MediaSaver.SaveProgressListener {
    public final ProgressDialog dialog;

    public DialogCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setSaving(boolean isSaving) {
        // Runs whatever value isSaving carries.
        ToastUtils.show(R.string.community_feed_save_video_success);
        dialog.dismiss();
    }
    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
