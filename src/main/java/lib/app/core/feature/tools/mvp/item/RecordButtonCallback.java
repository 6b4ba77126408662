package lib.app.core.feature.tools.mvp.item;

import com.pelrotia.zhiqiu.business.tools.mvp.presenter.TakePicturePresenter;
import com.pelrotia.zhiqiu.widget.record.VideoAdvancedRecordButton;

import app.publish.editor.VideoRecordController;

/**
 * Record button of the camera page: a tap takes a photo, a long press records video while held.
 */
public class RecordButtonCallback extends VideoAdvancedRecordButton.RecordListener {

    public final VideoRecordController controller;

    public RecordButtonCallback(VideoRecordController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick() {
        TakePicturePresenter presenter = controller.presenter;
        if (presenter != null) {
            presenter.takePhoto();
        }
    }

    @Override
    public void onLongPressStart() {
        TakePicturePresenter presenter = controller.presenter;
        if (presenter != null) {
            presenter.startRecording();
        }
    }

    @Override
    public void onLongPressEnd() {
        TakePicturePresenter presenter = controller.presenter;
        if (presenter != null) {
            presenter.stopRecording();
        }
    }
}
