/*
 * Opens the mood-publishing screen either for a stored draft id or for an existing feed serialized
 * to JSON, both passed in a Bundle to the shared preview base activity. On creation the presenter
 * is set to the mood type and its models are bound before the title is set, and each resume
 * re-renders from the presenter's current draft id. Saving a draft requires non-empty mood text,
 * then hands the draft id to the home screen and closes. A picked background picture replaces all
 * media on the draft, is persisted, and is then pushed to the UI.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.databinding2.RecyclerTitleBarBinding7;
import app.common.misc.SessionUtils;

/**
 * 心情页面
 */
public class MoodPublishPreviewActivity extends PublishToolPreviewActivity<MoodPublishPreviewPresenter> {

    /**
     * Gets the current mood draft through the session's draft manager, so this entry point always
     * opens that draft's id.
     */
    public static void launch() {
        openMoodDraft(SessionUtils.getConfig().getDraftManager().getMoodDraft().getId());
    }

    public static void openMoodDraft(long draftId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_item_draft_id", draftId);
        int[] flags = new int[0];
        ViewUtils.startActivityInternal(ViewUtils.context, bundle, MoodPublishPreviewActivity.class, flags);
    }

    public static void openMoodFeed(ItemCommonFeedEntity commonFeed) {
        Bundle bundle = new Bundle();
        bundle.putString("key_item_feed_data", GsonUtils.toJson(commonFeed));
        int[] flags = new int[0];
        ViewUtils.startActivityInternal(ViewUtils.context, bundle, MoodPublishPreviewActivity.class, flags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is set first and the models are bound after it, the same order the notes screen
        // uses.
        presenter.setPublishType(PublishType.MOOD);
        presenter.bindPublishModels();
        ((RecyclerTitleBarBinding7) binding).titleBar.titleText.setText("记录心情");
    }

    @Override
    public void saveDraft(boolean isNewDraft, final long draftId) {
        final ItemPreparePublishData itemData = presenter.getDraftFeedDataProvider().getDraftData(draftId);
        // TextUtils.isEmpty treats both null and "" as empty, so either one stops the save with a
        // toast and leaves the screen open.
        if (TextUtils.isEmpty(itemData.getMoodInfo().getMoodText())) {
            ToastUtils.showToast("心情名称不能为空！");
            return;
        }
        HomeBottomTabActivity.launchFromPublish(this, isNewDraft, draftId);
        ViewUtils.finishSafely(this);
    }

    @Override
    public void saveSecondEdit() {
        presenter.publishFeedSecondEdit(PublishType.MOOD, entity -> ViewUtils.finishSafely(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.notifyUI(presenter.getDraftId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30008 && data != null) {
            String moodBackground = data.getStringExtra("key_select_item_picture");
            final ItemPreparePublishData itemData = presenter.getDraftFeedDataProvider().getDraftData(presenter.getDraftId());
            // Clearing first leaves exactly one media entry, the chosen background, keyed by its
            // own path string.
            itemData.getMediaMap().clear();
            itemData.getMediaMap().put(new MediaKey(moodBackground), new ItemMedia(moodBackground));

            // The draft is persisted before the UI is notified, so the refresh shows data the
            // provider has already written.
            presenter.getDraftFeedDataProvider().persist();
            presenter.notifyUIWhenSelectPicture(moodBackground);
        }
    }
}
