package app.share.dialog;

import com.pelrotia.zhiqiu.R;

import app.media.save.MediaSaver;
import app.util.ToastUtils;

/**
 * Closes the presenter's progress dialog once the media saver finishes or is cancelled.
 */
public class ShareSaveListener implements MediaSaver.SaveProgressListener {

    public final FeedSharePresenter presenter;

    public ShareSaveListener(FeedSharePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A report that saving has finished (false) shows the saved toast and closes the presenter's dialog.
     */
    @Override
    public void setSaving(boolean saving) {
        if (saving) {
            return;
        }
        ToastUtils.show(R.string.saved_to_album);
        presenter.dismissDialog();
    }

    /**
     * Cancelling closes the dialog without any toast.
     */
    @Override
    public void onCancel() {
        presenter.dismissDialog();
    }
}
