/*
 * Builds the notes preview list and keeps handles to three of its items for later use.
 * bindPublishModels clears the adapter and appends, in order: the media strip, a title, the
 * description item with audio, the topic and location item, and the bottom action bar. The title's
 * callback resets the description item. delegateOnPause stops audio playback and delegateOnResume
 * shows the record panel again, each only when no recording is in progress.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import app.ui.util.ViewUtils;
import app.databinding2.FrameImageBinding2;
import app.publish.ui.AudioRecordHelper;
import app.publish.editor.AudioPreviewItem;
import app.publish.editor.PublishMediaStrip;
import app.publish.editor.PublishToolPreviewItem;
import media.audio.EventDispatcher;

public class NotesPublishPreviewPresenter extends PublishToolPreviewPresenter {
    public AudioPreviewItem feedDescriptionModel;
    public PublishMediaStrip selectedMediaModel;
    public PublishToolPreviewItem topicAndLocationModel;

    @Override
    public void bindPublishModels() {
        adapter.clearModels();
        selectedMediaModel = appendSelectedMediaModel();//媒体选择Item
        appendPublishTitleModel(ViewUtils.getString(2131886849), this::resetFeedDescription);//标题
        feedDescriptionModel = appendFeedDescModel(view.getCoverView(), PublishType.NOTES, null);//描述stub
        topicAndLocationModel = appendTopicAndLocationModel();//话题与地址stub
        appendNotesBottomCheckModel();//发布、草稿、取消栏
    }


    /**
     * Focuses the description editor after a delay, sets its panel mode back to 0 and dismisses
     * its popup. Before bindPublishModels has created the item, it does nothing.
     */
    public void resetFeedDescription(Void v) {
        if (feedDescriptionModel == null) return;
        feedDescriptionModel.focusEditorAfterDelay();
        feedDescriptionModel.panelMode = 0;
        feedDescriptionModel.dismissPopup(0);
    }

    public void delegateOnPause() {
        if (feedDescriptionModel == null) return;
        // While a recording runs, pausing leaves the EventDispatcher playing.
        if (!AudioRecordHelper.instance.isRecording) {
            EventDispatcher.getInstance().stop();
        }
    }

    public void delegateOnResume() {
        if (feedDescriptionModel == null) return;
        if (!AudioRecordHelper.instance.isRecording) {
            FrameImageBinding2 feedFrameBinding = feedDescriptionModel.panelBinding;
            if (feedFrameBinding == null) return;
            boolean hasInit = feedDescriptionModel.binding != null;
            if (!hasInit) return;
            // The record panel comes back only when the item's binding exists and its panel mode
            // is 1. resetFeedDescription sets that mode to 0, so a reset panel is not reshown.
            int currentPanelMode = feedDescriptionModel.panelMode;
            boolean shouldInflatePanel = currentPanelMode == 1;
            if (shouldInflatePanel) {
                feedDescriptionModel.showRecordPanel(feedFrameBinding.frameLayout);
            }
        }
    }

    public PublishMediaStrip getSelectedMediaModel() {
        return selectedMediaModel;
    }

    public AudioPreviewItem getFeedDescriptionModel() {
        return feedDescriptionModel;
    }

    public PublishToolPreviewItem getTopicAndLocationModel() {
        return topicAndLocationModel;
    }
}
