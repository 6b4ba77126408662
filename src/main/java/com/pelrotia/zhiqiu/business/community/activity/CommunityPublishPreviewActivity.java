/*
 * Community post editor screen, built on the shared publish preview base and driven by a presenter
 * that owns the draft being edited. The static launchers put the target community, a draft id or a
 * feed item into the start bundle, with entities passed as JSON strings. onCreate reads those
 * extras, makes a new community draft when none is given, and copies the community details into
 * the draft the presenter resolves. Selection callbacks pass results straight to the presenter,
 * and going back either closes the screen at once or asks whether to keep the draft.
 */
package com.pelrotia.zhiqiu.business.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityPublishPresenter;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.activity.PublishToolPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.helper.DialogManager;
import app.cache.entity.PublishDraftCache;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.json.GsonUtils;
import app.publish.editor.AudioPreviewItem;
import app.common.misc.SessionUtils;

/**
 * @description: 发布社区界面
 */
public class CommunityPublishPreviewActivity extends PublishToolPreviewActivity<CommunityPublishPresenter> {

    /**
     * Passes no draft id and no feed data, so onCreate creates a fresh community draft for this
     * community.
     */
    public static void startWithCommunity(ItemCommunityDataEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("key_community_info_data", GsonUtils.toJson(entity));
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, CommunityPublishPreviewActivity.class);
    }

    /**
     * The draft id lets onCreate reuse the saved draft instead of creating one; an id of 0 still
     * leads to a new draft.
     */
    public static void startWithDraft(long draftId, ItemCommunityDataEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("key_community_info_data", GsonUtils.toJson(entity));
        bundle.putLong("key_item_draft_id", draftId);
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, CommunityPublishPreviewActivity.class);
    }

    /**
     * Builds a study-room community entity marked with fromTomato, and also passes desc, which
     * onCreate writes into the draft only when it is non-empty.
     */
    public static void startStudyRoom(String roomText, String desc) {
        ItemCommunityDataEntity entity = ItemCommunityDataEntity.generateStudyRoomEntity();
        entity.setRoomStudyText(roomText);
        entity.setFromTomato(true);

        Bundle bundle = new Bundle();
        bundle.putString("key_community_info_data", GsonUtils.toJson(entity));
        bundle.putString("key_community_desc", desc);
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, CommunityPublishPreviewActivity.class);
    }

    /**
     * With no extras, onCreate reads draft id 0 and no feed data, so a new empty draft is created.
     */
    public static void startEmpty() {
        ViewUtils.startActivity(CommunityPublishPreviewActivity.class);
    }

    public static void startWithFeed(ItemCommonFeedEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("key_item_feed_data", GsonUtils.toJson(entity));
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, CommunityPublishPreviewActivity.class);
    }



    @Override
    public AudioPreviewItem getMentionHelper() {
        return presenter.getFeedDescriptionModel();
    }

    @Override
    public void onAddressSelected(AddressInfoEntity info) {
        presenter.handleActivityResultForAddress(info);
    }

    @Override
    public void onCommunitySelected(ItemCommunityDataEntity communityEntity) {
        presenter.handleActivityResultForCommunity(communityEntity);
    }

    @Override
    public void onTopicSelected(ItemTopicEntity entity) {
        presenter.handleActivityResultForTopic(entity);
    }

    @Override
    public void onCommunityBack() {
        // The presenter's draft id and cache must point at the same draft that the dialog buttons
        // later keep or remove.
        final long draftId = presenter.getDraftId();
        final PublishDraftCache provider = presenter.getDraftFeedDataProvider();
        ItemPreparePublishData entity = provider.findDraft(draftId);

        // Skips the dialog only when nothing was entered and the screen was not opened after a
        // finished study session.
        if (entity.isEmptyContent() && !entity.isAfterStudyFinish()) {
            ViewUtils.finishActivity(this);
            return;
        }

        BasicAlertDialog.AlertBuilder normalBuilder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
        // Not cancelable, so the dialog closes only through a button and each path ends by
        // finishing the activity.
        normalBuilder.cancelable = false;
        normalBuilder.setMessage(R.string.txt_draft_message);
        // A draft already marked valid gets a different negative label, because the negative
        // button leaves such a draft in place.
        BasicAlertDialog.AlertBuilder alertBuilder = normalBuilder.setNegativeText(entity.isValidDraft() ? R.string.txt_draft_cancel : R.string.dialog_txt_giveup);
        alertBuilder.setPositiveText(R.string.dialog_txt_valid_to_draft);
        alertBuilder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            // Marks the draft valid under this id before save(), so the saved cache holds it as a
            // kept draft.
            entity.setValidDraft(true, draftId);
            provider.save();
            if (entity.isAfterStudyFinish()) {
                // 完成专注结束后弹出的发布窗口，完成后跳转到首页
                HomeBottomTabActivity.launchAfterStudyFinish(this);
            }
            ViewUtils.finishActivity(this);
        };
        alertBuilder.negativeListener = (dialog, which) -> {
            dialog.dismiss();
            // Only drafts never marked valid are deleted; an earlier saved draft survives a
            // discard of this session's edits.
            if (!entity.isValidDraft()) {
                provider.removeDraft(draftId);
            }
            if (entity.isAfterStudyFinish()) {
                // 完成专注结束后弹出的发布窗口，完成后跳转到首页
                HomeBottomTabActivity.launchAfterStudyFinish(this);
            }
            ViewUtils.finishActivity(this);
        };
        DialogManager.show(alertBuilder);
    }

    @Override
    public void saveDraft(boolean valid, long draftId) {
        // An invalid draft just closes the screen; a valid one starts publishing that draft
        // through the presenter.
        if (!valid) {
            ViewUtils.finishActivity(this);
            return;
        }
        presenter.startPublishCommunityFeed(draftId);
    }

    @Override
    public void saveSecondEdit() {
        // The screen closes from the presenter callback, after the second edit has been handled.
        presenter.publishFeedSecondEdit(PublishType.COMMUNITY, r -> ViewUtils.finishActivity(this));
    }

    public void onKeyboardHeightChanged(Integer height){
        // List scrolling is allowed only while the keyboard is hidden, that is, when the height is
        // 0.
        scrollLayoutManager.scrollEnabled = height == 0;
        LinearLayout.LayoutParams arg = (LinearLayout.LayoutParams) binding.frameContainer.getLayoutParams();
        // The margin never drops below 25dp: a height of 0 gives the 25dp value in pixels, while a
        // larger height, such as 800, is used as it is.
        arg.bottomMargin = Math.max(height, DisplayUtils.dpToPx(25.0F));
        binding.frameContainer.setLayoutParams(arg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // A missing extra reads as 0, which counts as "no draft" in the check below.
        long draftId = intent.getLongExtra("key_item_draft_id", 0);
        ItemCommonFeedEntity commonFeedEntity = GsonUtils.fromJson(intent.getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        // Runs before super.onCreate, so the new draft already exists when the base class and
        // presenter set up.
        if (draftId == 0 && commonFeedEntity == null) {
            SessionUtils.getConfig().getDraftCache().createDraft(PublishType.COMMUNITY);
        }

        super.onCreate(savedInstanceState);

        presenter.setKeyboardStateListener(this::onKeyboardHeightChanged);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                presenter.handleScrollStateChanged(newState);
            }
        });

        ItemCommunityDataEntity entity = GsonUtils.fromJson(getIntent().getStringExtra("key_community_info_data"), ItemCommunityDataEntity.class);
        // Fills the draft the presenter resolves with the launcher's community data, either the
        // draft just created or the one given by id.
        ItemPreparePublishData publishData = presenter.getDraftFeedDataProvider().findDraft(presenter.getDraftId());
        if (entity != null) {
            publishData.setCommunityId(entity.getId());
            publishData.setCommunityName(entity.getName());
            publishData.setRoomStudyText(entity.getRoomStudyText());
            publishData.setFromTomato(entity.isFromTomato());
            // Only a non-empty description replaces what the draft holds; only startStudyRoom
            // supplies this extra.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("key_community_desc"))) {
                publishData.setDesc(getIntent().getStringExtra("key_community_desc"));
            }
        }
        presenter.setPublishType(PublishType.COMMUNITY);
        // Called after the publish type and the community fields are set, so the models are bound
        // from the filled draft.
        presenter.bindPublishModels();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The feed extra is parsed again on every resume and passed on, even when absent, which
        // onCreate already treats as a possible null.
        ItemCommonFeedEntity commonFeedEntity = GsonUtils.fromJson(getIntent().getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        presenter.handleSelectMediaResource(commonFeedEntity);
    }
}
