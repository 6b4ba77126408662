/*
 * Runs the final publish screen in one of two modes, chosen by the launch extras: a draft in the
 * shared draft cache, identified by a numeric id, or a second edit of an existing feed entry
 * passed as JSON. onCreate connects the title/description and settings sub-presenters to the same
 * activity presenter, fills their fields from the draft, and wires up the publish and save
 * buttons. Leaving goes through a confirmation dialog or a bottom popup, which may mark the draft
 * valid and save it, reset its position, or just finish. exitConfirmed records which exit path was
 * taken and picks the exit animation.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.list.presenter.holder.BaseViewHolder;
import app.transition.anim.ExitAnimation;
import lib.app.core.common.ui.dialog.BottomPopup;
import app.ui.dialog.BasicAlertDialog;
import lib.app.core.common.ui.input.EditTextHolder;
import app.util.UiUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.cache.entity.PublishDraftCache;
import lib.app.core.databinding.ActivityPublishPreviewBinding;
import lib.app.core.databinding.DialogSaveDraftBinding;
import lib.app.core.databinding.PublishSettingsBinding;
import lib.app.core.databinding.TitleDescBinding;
import lib.app.core.module.tools.mvp.item.SettingsClickListener;
import lib.app.core.module.tools.mvp.item.SettingsPresenter;
import lib.app.core.module.tools.mvp.item.TitleDescListener;
import lib.app.core.module.tools.mvp.item.TitleDescPresenter;
import app.client.core.common.util.CommonUtils;
import app.ui.dialog.util.DialogUtils;

import java.util.Arrays;

public class PublishPreviewActivity extends BaseMVPActivity<PublishPreviewPresenter, ActivityPublishPreviewBinding> {

    /**
     * Non-null only when the activity was started with feed JSON; it switches the mode-dependent
     * branches in onCreate, onNewIntent and onBackPressed to second-edit behaviour.
     */
    public ItemCommonFeedEntity editFeedEntity;

    public SettingsPresenter settingsPresenter;
    /**
     * Set true only by the second-edit leave confirmation and by the popup's exit button outside
     * the quick-publish case; activityAnimOUT returns the default animation then, and the
     * bottom-out one otherwise.
     */
    public boolean exitConfirmed;

    /**
     * Launches in draft mode; onCreate reads this id back under the same key, with -1 as the
     * default.
     */
    public static void startWithDraftId(long draftId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_item_draft_id", draftId);
        UiUtils.startActivityWithExtras(UiUtils.appContext, bundle, PublishPreviewActivity.class, new int[0]);
    }

    /**
     * Launches in second-edit mode by serialising the feed entity to JSON; no draft id is passed,
     * so the id onCreate reads falls back to -1.
     */
    public static void startWithFeedData(ItemCommonFeedEntity itemCommonFeedEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("key_item_feed_data", JsonUtils.toJson(itemCommonFeedEntity));
        UiUtils.startActivityWithExtras(UiUtils.appContext, bundle, PublishPreviewActivity.class, new int[0]);
    }

    /**
     * Marks the draft valid under its own id and persists the whole draft cache, then goes home
     * with makeAsValidDraft false, so the draft's position is left unchanged.
     */
    public final void saveDraftAndExit(long dataId) {
        PublishDraftCache draftManager = presenter.getDraftFeedDataProvider();
        draftManager.getDraft(dataId).setValidDraft(true, dataId);
        draftManager.save();
        exitToHome(false, dataId);
    }

    /**
     * With makeAsValidDraft true (the publish path), the draft's position is reset to NONE before
     * home is launched; home receives the flag and the id, and this activity finishes after that.
     */
    public final void exitToHome(boolean makeAsValidDraft, long dataId) {
        if (makeAsValidDraft) {
            presenter.getDraftFeedDataProvider().updateDraftPosition(dataId, ItemPreparePublishData.DraftInPosition.NONE);
        }
        HomeBottomTabActivity.launchFromPublish(this, makeAsValidDraft, dataId);
        UiUtils.finishActivity(this);
    }

    // 退出确认弹框
    public final void showSaveDraftDialog(long draftDataId) {
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
        // Not cancelable, so the dialog closes only through its buttons; only the positive one
        // saves the draft and leaves.
        builder.cancelable = false;
        builder.setMessage(com.pelrotia.zhiqiu.R.string.string_7f11023e);
        builder.setPositiveText(com.pelrotia.zhiqiu.R.string.text_confirm);
        builder.setNegativeText(com.pelrotia.zhiqiu.R.string.text_cancel);
        builder.positiveListener = (dialog, which) -> {
            // The dialog is dismissed before saveDraftAndExit finishes this activity.
            dialog.dismiss();
            saveDraftAndExit(draftDataId);
        };
        DialogUtils.show(builder);
    }

    @Override
    public int getLayoutId() {
        return com.pelrotia.zhiqiu.R.layout.activity_publish_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果是二次编辑内容，则不走草稿缓存。
        // 二次编辑内容的入口
        this.editFeedEntity = JsonUtils.fromJson(getIntent().getStringExtra("key_item_feed_data"), ItemCommonFeedEntity.class);
        // Read in both modes; in second edit no draft id was passed, so -1 is stored.
        presenter.setDraftId(getIntent().getLongExtra("key_item_draft_id", -1));

        // 帖子二次编辑
        if (this.editFeedEntity == null) {
            // Draft mode: after checkAndSaveToCache, the draft's position is set to
            // PUBLISH_PREVIEW; exitToHome(true, …) and the quick-publish exit later set it back to
            // NONE.
            presenter.checkAndSaveToCache();
            presenter.getDraftFeedDataProvider()
                    .updateDraftPosition(presenter.getDraftId(), ItemPreparePublishData.DraftInPosition.PUBLISH_PREVIEW);
        } else {
            // Second edit: the feed entity is handed to the presenter, and the draft position is
            // not touched.
            presenter.prepareSecondEditFeedData(editFeedEntity);
        }

        // 标题、描述
        boolean isSecondEdit = editFeedEntity != null;
        TitleDescPresenter titleDescPresenter = new TitleDescPresenter(binding.titleDescLayout.getRoot());
        // Sharing the activity presenter lets the sub-presenter reach the same draft cache and
        // draft id that the code below uses.
        titleDescPresenter.presenter = presenter;
        // 初始化标题、描述输入框
        TitleDescBinding titleDescData = titleDescPresenter.holder.binding;


        EditTextHolder editTextHolder = new EditTextHolder(titleDescData.descEditText);
        TitleDescListener textWatcher = new TitleDescListener(titleDescPresenter, titleDescData);

        // TitleDescListener goes into the holder's watcher list, while titleDescPresenter itself
        // is attached as a text watcher on both fields below.
        editTextHolder.watchers.add(textWatcher);

        titleDescData.descEditText.setOnFocusChangeListener((v, hasFocus) -> titleDescPresenter.onDescFocusChange(titleDescData, v, hasFocus));
        titleDescData.titleEditText.addTextChangedListener(titleDescPresenter);
        titleDescData.descEditText.addTextChangedListener(titleDescPresenter);

        // 初始化图片
        presenter.initPublishPreviewImageRecyclerview(titleDescData, isSecondEdit);
        ItemPreparePublishData publishData = titleDescPresenter.presenter.getDraftFeedDataProvider().getDraft(titleDescPresenter.presenter.getDraftId());
        // The watchers are attached before these setText calls, so filling in the stored title and
        // description also passes through titleDescPresenter; null values become empty text.
        titleDescData.titleEditText.setText(UiUtils.nullToEmpty(publishData.getTitle()));
        titleDescData.descEditText.setText(UiUtils.nullToEmpty(publishData.getDesc()));

        // 设置：是否私密、收藏到相册、添加地点
        settingsPresenter = new SettingsPresenter(binding.settingsLayout.getRoot());
        settingsPresenter.presenter = presenter;
        PublishSettingsBinding settingBinding = settingsPresenter.holder.binding;
        // These defaults (not private, save to album) are replaced a few lines down by the values
        // stored in the draft.
        settingBinding.privateButton.setSelected(false);
        settingBinding.saveAlbumButton.setSelected(true);
        ItemPreparePublishData data = settingsPresenter.presenter.getDraftFeedDataProvider().getDraft(settingsPresenter.presenter.getDraftId());
        // The draft stores the address as JSON, which is parsed here into an entity for display.
        settingsPresenter.bindAddressInfo(JsonUtils.fromJson(data.getAddressInfo(), AddressInfoEntity.class));
        // isPrivate is stored as an int, and only the value 1 counts as private.
        settingBinding.privateButton.setSelected(data.getIsPrivate() == 1);
        settingBinding.saveAlbumButton.setSelected(data.isSaveAlbum());
        // The save-to-album button and its label are hidden in second edit and shown for drafts.
        settingBinding.saveAlbumButton.setVisibility(isSecondEdit ? View.GONE : View.VISIBLE);
        settingBinding.saveAlbumLabel.setVisibility(isSecondEdit ? View.GONE : View.VISIBLE);

        CommonUtils.setClickListener(settingBinding.addLocationButton, new SettingsClickListener(settingsPresenter));

        // Button and label share one handler, which also receives the draft object the toggle can
        // update.
        CommonUtils.setClickListeners(Arrays.asList(settingBinding.privateButton, settingBinding.privateLabel), v -> {
            SettingsPresenter.onPrivateClick(settingBinding, data, v);
        });
        CommonUtils.setClickListeners(Arrays.asList(settingBinding.saveAlbumButton, settingBinding.saveAlbumLabel), v -> {
            SettingsPresenter.onSaveAlbumClick(settingBinding, data, v);
        });

        if (settingsPresenter.presenter == null) {
            settingBinding.recommendAddressLayout.setVisibility(View.GONE);
        } else {
            // Old recommended-address views are removed before the presenter looks up addresses
            // for the draft's picture location and passes the resulting list to
            // bindOutsideAddresses.
            settingBinding.recommendAddressLayout.removeAllViews();
            settingsPresenter.presenter.getOutsideAddressInfoData(data.getPictureLocation(), (feedList) -> settingsPresenter.bindOutsideAddresses(settingBinding, data, feedList));
        }


        CommonUtils.setClickListener(binding.titleBar.getLeftView(), (v) -> {
            // The title bar back view goes through onBackPressed, so it gets the same confirmation
            // flow as the system back key.
            onBackPressed();
        });

        // One listener serves both buttons and tells them apart by comparing the clicked view.
        CommonUtils.setClickListeners(Arrays.asList(binding.publishButton, binding.saveDraftButton), view -> {
            if (view == binding.publishButton) { // 发帖
                if (editFeedEntity != null) {
                    // 二次编辑内容最后直接发布

                    presenter.publishFeedSecondEdit(editFeedEntity.getFeedId(), feedId -> UiUtils.finishActivity(this));
                } else {
                    // Publishing in draft mode goes home with makeAsValidDraft true, so the draft
                    // position becomes NONE and home receives the draft id.
                    exitToHome(true, presenter.getDraftId());
                }
            }
            if (view == binding.saveDraftButton) { // 保存草稿
                // Saving asks for confirmation first; only the dialog's positive button calls
                // saveDraftAndExit.
                showSaveDraftDialog(presenter.getDraftId());
            }
        });

        // The save-draft button is offered only in draft mode.
        binding.saveDraftButton.setVisibility(editFeedEntity != null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (this.editFeedEntity == null) {
            // A new intent delivered to the running activity refreshes the preview images only in
            // draft mode; in second edit it is ignored.
            presenter.updatePreviewImagesWhenAppendData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request code.
        if (data == null) return;
        // Only the result for request code 10003 is handled; it carries the chosen address as JSON
        // under key_search_address_info_data.
        if (requestCode == 10003) {
            AddressInfoEntity addressInfoEntity = JsonUtils.fromJson(data.getStringExtra("key_search_address_info_data"),
                    AddressInfoEntity.class);
            ItemPreparePublishData publishData = settingsPresenter.presenter.getDraftFeedDataProvider()
                    .getDraft(settingsPresenter.presenter.getDraftId());
            BaseViewHolder holder = settingsPresenter.holder;
            // The address is written back into the draft as JSON and rebound only when the
            // settings holder, its binding and the draft are all present; otherwise the result is
            // dropped.
            if (holder != null && holder.binding != null && publishData != null) {
                publishData.setAddressInfo(JsonUtils.toJson(addressInfoEntity));
                settingsPresenter.bindAddressInfo(addressInfoEntity);
            }
        }
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return exitConfirmed ? ExitAnimation.DEFAULT : ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public void onBackPressed() {
        // Second edit: a non-cancelable dialog; on confirm, the activity finishes with
        // exitConfirmed set and all draft data left untouched.
        if (this.editFeedEntity != null) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
            builder.cancelable = false;
            builder.setMessage(com.pelrotia.zhiqiu.R.string.string_7f110245);
            builder.contentGravity = 16;
            builder.setPositiveText(com.pelrotia.zhiqiu.R.string.text_confirm);
            builder.setNegativeText(com.pelrotia.zhiqiu.R.string.text_cancel);
            builder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                // 二次编辑内容退出，不需要做草稿操作
                this.exitConfirmed = true;
                UiUtils.finishActivity(this);
            };
            DialogUtils.show(builder);
        } else {
            // 弹框确认直接退出页面
            boolean isValidDraftData =
                    presenter.getDraftFeedDataProvider().getDraft(presenter.getDraftId()).isFromQuickPublish();
            // Captured once, so the popup listeners act on this id whenever they run.
            long draftId = presenter.getDraftId();

            final View view = UiUtils.inflate(com.pelrotia.zhiqiu.R.layout.dialog_save_draft);
            final DialogSaveDraftBinding dialogSaveDraftBinding = DataBindingUtil.bind(view);
            // If the inflated view yields no binding, back does nothing at all: no popup and no
            // finish.
            if (dialogSaveDraftBinding == null) return;

            final BottomPopup popup = BottomPopup.create(this, view);
            // Cancel only closes the popup; save marks the draft valid, saves the cache and goes
            // home.
            CommonUtils.setClickListener(dialogSaveDraftBinding.cancelButton, v -> popup.dismiss());
            CommonUtils.setClickListener(dialogSaveDraftBinding.saveButton, v -> {
                popup.dismiss();
                saveDraftAndExit(draftId);
            });

            // 如果当前是快捷发帖，则弹框按钮是 不保存并退出
            boolean isValidDraft = presenter.getDraftFeedDataProvider().getDraft(draftId).isValidDraft();
            // Worked case: with quick publish true and valid false, the button shows
            // string_7f110211; any other combination shows string_7f1101a8.
            dialogSaveDraftBinding.exitButton.setText(UiUtils.getString(isValidDraftData && !isValidDraft ? com.pelrotia.zhiqiu.R.string.string_7f110211 : com.pelrotia.zhiqiu.R.string.string_7f1101a8));
            CommonUtils.setClickListener(dialogSaveDraftBinding.exitButton, (v) -> {
                popup.dismiss();
                // Same condition as the label: a quick-publish draft not yet valid has its
                // position reset to NONE and quick publishing switched off, and it leaves
                // exitConfirmed false, so the page slides out at the bottom; other drafts set
                // exitConfirmed and keep their cache state.
                if (isValidDraftData && !isValidDraft) {
                    // 不保存草稿
                    presenter.getDraftFeedDataProvider()
                            .updateDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.NONE);
                    CommonUtils.setQuickPublishing(false);
                } else {
                    exitConfirmed = true;
                }
                UiUtils.finishActivity(this);
            });

        }
    }
}
