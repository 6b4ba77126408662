/*
 * Hosts the notes-publishing screen, opened for a draft id or a JSON-serialized feed, and drives
 * it through the presenter's selected-media, description and topic/location models. Creation and
 * every new intent set the notes type and rebind those models, while pause and resume are
 * forwarded to the presenter. An audio-recording status event toggles a cover view on the title
 * bar, and tapping that view only shows a toast. Topic and address choices are written straight
 * into the current draft data and then redrawn by the topic/location model.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.entity.event.PublishAudioRecordStatusEvent;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.NotesPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.publish.editor.AudioPreviewItem;
import app.publish.editor.PublishMediaStrip;
import app.publish.editor.PublishToolPreviewItem;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.databinding2.RecyclerTitleBarBinding7;
import app.transition.anim.ExitAnimation;

import java.util.ArrayList;
import java.util.List;

public class NotesPublishPreviewActivity extends PublishToolPreviewActivity<NotesPublishPreviewPresenter> {

    public static void openNotesDraft(long draftId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_item_draft_id", draftId);
        int[] flags = new int[0];
        ViewUtils.startActivityInternal(ViewUtils.context, bundle, NotesPublishPreviewActivity.class, flags);
    }

    public static void openNotesFeed(ItemCommonFeedEntity commonFeed) {
        Bundle bundle = new Bundle();
        bundle.putString("key_item_feed_data", GsonUtils.toJson(commonFeed));
        int[] flags = new int[0];
        ViewUtils.startActivityInternal(ViewUtils.context, bundle, NotesPublishPreviewActivity.class, flags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setPublishType(PublishType.NOTES);
        presenter.bindPublishModels();

        // The observer is registered with this activity as its lifecycle owner. Each event shows
        // the spacer while recording and hides it (GONE) otherwise, then reports the change to the
        // VdsAgent tracking hook.
        LiveEventBus.get(PublishAudioRecordStatusEvent.class.getSimpleName(), PublishAudioRecordStatusEvent.class)
                .observe(this, event -> {
                    Space recordingCover = ((RecyclerTitleBarBinding7) binding).spacer;
                    int visibility = event.isRecording() ? View.VISIBLE : View.GONE;
                    recordingCover.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(recordingCover, visibility);
                });
        // Taps on the spacer, which is shown only while a recording is in progress, display the
        // no_record_when_image_uploading message.
        ViewUtils.setClickCallback(((RecyclerTitleBarBinding7) binding).spacer,
                view -> ToastUtils.showToastRes(R.string.no_record_when_image_uploading));
    }

    /**
     * Unlike the mood screen, no content check runs here. The draft id goes to the home screen and
     * this screen closes.
     */
    @Override
    public void saveDraft(boolean isNewDraft, long draftId) {
        HomeBottomTabActivity.launchFromPublish(this, isNewDraft, draftId);
        ViewUtils.finishSafely(this);
    }

    @Override
    public void saveSecondEdit() {
        presenter.publishFeedSecondEdit(PublishType.NOTES, entity -> ViewUtils.finishSafely(this));
    }

    /**
     * Exposes the presenter's selected-media model to the base class through the picture-helper
     * hook.
     */
    @Override
    public PublishMediaStrip getPictureHelper() {
        return presenter.getSelectedMediaModel();
    }

    @Override
    public AudioPreviewItem getMentionHelper() {
        return presenter.getFeedDescriptionModel();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // VdsAgent is notified before the framework call. Rebinding afterwards refreshes the
        // models for the reused activity instance.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        presenter.setPublishType(PublishType.NOTES);
        presenter.bindPublishModels();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.delegateOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.delegateOnResume();
    }

    @Override
    public void onTopicSelected(ItemTopicEntity topic) {
        PublishToolPreviewItem topicAndLocation = presenter.getTopicAndLocationModel();

        // A null topic ends the method without touching the draft. A missing binding or missing
        // draft data also returns early, and checkDoubleSelectActivityTopic can reject the choice.
        if (topic == null) return;
        ItemPreparePublishData itemData = topicAndLocation.presenter.getItemDataById(topicAndLocation.presenter.getDraftId());
        if (topicAndLocation.binding == null || itemData == null) return;
        if (topicAndLocation.presenter.checkDoubleSelectActivityTopic(itemData.getTopics(), topic)) return;
        List<ItemTopicEntity> topics;
        // A null list is replaced by a new one, which setTopics later stores on the draft.
        if (itemData.getTopics() == null) {
            topics = new ArrayList<>();
        } else {
            topics = itemData.getTopics();
        }
        if (ViewUtils.isNullOrEmpty(topics)) {
            topics.add(topic);
        } else {
            // The flag stays true only when no existing topic has the same name, so a topic whose
            // name is already present is skipped. With [A, B], choosing B adds nothing and
            // choosing C gives [A, B, C].
            boolean contains = true;
            for (ItemTopicEntity item : topics) {
                if (TextUtils.equals(item.getName(), topic.getName())) {
                    contains = false;
                }
            }
            if (contains) topics.add(topic);
        }
        itemData.setTopics(topics);
        topicAndLocation.refreshTopics(itemData);
    }

    @Override
    public void onAddressSelected(AddressInfoEntity address) {
        PublishToolPreviewItem topicAndLocation = presenter.getTopicAndLocationModel();

        ItemPreparePublishData itemData = topicAndLocation.presenter.getItemDataById(topicAndLocation.presenter.getDraftId());
        if (topicAndLocation.binding == null || itemData == null) return;
        // The address is stored on the draft as a JSON string, while the model is given the object
        // itself to display.
        itemData.setAddressInfo(GsonUtils.toJson(address));
        topicAndLocation.showAddress(address);
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        // When exitConfirmed, a field from the base class, is set, the default exit animation is
        // used; otherwise the screen slides out at the bottom.
        return exitConfirmed ? ExitAnimation.DEFAULT : ExitAnimation.BOTTOM_OUT;
    }
}
