/*
 * Base screen for previewing and publishing a draft post: subclasses supply the presenter, the
 * save logic and the optional media and mention helpers, while this class wires the list, the save
 * and discard buttons, back handling and the results returned by picker screens. The draft lives
 * in the presenter's draft cache and is always looked up by the presenter's draft id. The draft
 * and discard buttons both go through handleDraft, which marks the draft and then hands off to the
 * subclass's saveDraft. Publish progress uses one shared loadingDialog: showDialog creates it or
 * updates its text, setCount drives its progress, onPublished switches it to a success icon, and
 * onPublishDone dismisses it 1.5 s later and leaves the screen.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishResponseEntity;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.AtFriendTag;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.recyclerview.ControlScrollLayoutManager;
import com.pelrotia.zhiqiu.common.ui.widget.CircleProgressbar;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.cache.entity.PublishDraftCache;
import app.common.util.AppUtils;
import app.databinding2.RecyclerTitleBarBinding7;
import app.databinding2.ThreeTextBinding3;
import app.detail.DetailLauncher;
import app.detail.fragment.RightMenuType;
import publish.callback.PublishResultView;
import app.publish.editor.AudioPreviewItem;
import app.publish.editor.PublishMediaStrip;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.BottomDialog;
import app.main.module.common.ui.widget.ProgressDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.helper.DialogManager;

import java.util.Arrays;
import java.util.List;

//图文预览页面
public abstract class PublishToolPreviewActivity<Presenter extends PublishToolPreviewPresenter>
        extends BaseMVPActivity<Presenter, RecyclerTitleBarBinding7>
        implements PublishResultView {
    /**
     * Created in onCreate and attached to the recycler view; public so subclasses can reach the
     * same instance.
     */
    public ControlScrollLayoutManager scrollLayoutManager;
    /**
     * Set to true only when the user confirms leaving, either through the second-edit dialog or
     * through the save choice in the exit sheet; this class writes it but never reads it.
     */
    public boolean exitConfirmed;
    /**
     * The single progress dialog for a publish; null whenever none is open, and setCount,
     * onPublishDone and getMediaCount all rely on that null to know no publish is being shown.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void setCount(int count) {
        if (loadingDialog == null) return;
        // Negative counts are clamped, so setCount(-3) shows 0; the call is ignored when no dialog
        // is open.
        loadingDialog.setProgress(Math.max(0, count));
    }

    /**
     * 打开loading对话框
     */
    @Override
    public void showDialog(String showText, String localPath) {
        //根据路径判断，满足条件时替换提示文案
        if (!TextUtils.isEmpty(localPath)) {
            // A large video at localPath replaces the caller's text with the processing message;
            // an empty path, as passed by showTitle and onPublished, keeps the given text.
            if (FileUtils.isLargeVideo(localPath)) {
                showText = ViewUtils.getStringRes(R.string.publish_await_process);
            }
        }
        // An open dialog is reused: only its message changes and no second dialog is created. If
        // its builder is null, the text is left as it was.
        if (loadingDialog != null) {
            ProgressDialog.ProgressBuilder builder = loadingDialog.builder;
            if (builder != null) {
                builder.message = showText;
                loadingDialog.messageView.setText(showText);
            }
            return;
        }
        ProgressDialog.Builder builder = new ProgressDialog.Builder(this);
        builder.message = showText;
        // Not cancelable, so back or outside taps cannot close it while the publish runs.
        builder.cancelable = false;
        loadingDialog = new ProgressDialog(builder.context, builder, null);
        // The field is assigned before this check, so a finishing activity still holds a dialog
        // object that is simply never shown.
        if (isFinishing()) return;
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void onPublishDone(boolean isFromStudyRoom, boolean gotoDetail, PublishResponseEntity entity) {
        // Runs at most once per dialog: the field is nulled below, so a second call returns here
        // without refreshing, navigating or finishing.
        if (loadingDialog == null || isFinishing()) return;
        loadingDialog.dismiss();
        loadingDialog = null;
        DetailActivity.postRefreshEvent();
        if (gotoDetail) {
            // With a response entity the community detail page for its id is opened; without one
            // the home screen is launched after the study session.
            if (entity != null) {
                //跳转社群首页
                ItemCommunityDataEntity entity1 = new ItemCommunityDataEntity(entity.getCommunityId(), "");
                entity1.setFromTomato(isFromStudyRoom);
                DetailLauncher launcher = new DetailLauncher();
                if (CommonUtils.isCommunityAdmin(entity1.getJoinStatus())) {
                    launcher.addRightMenuType(RightMenuType.MANAGE);
                }
                launcher.fragmentClasses.add(CommunityDetailFragment.class);
                String operate = "";
                if (CommonUtils.needJoinCommunity(entity1.getJoinStatus())) {
                    // The title bar button gets the join label only when joining is needed;
                    // otherwise it gets an empty string.
                    operate = "加入";
                }
                launcher.extras.putString("key_titleBarOperateButton", operate);
                launcher.addRightMenuType(RightMenuType.MORE);
                launcher.setAutoTitle(entity1.getName(), DetailLauncher.TitleAlignment.LEFT);
                launcher.extras.putString("key_param", GsonUtils.toJson(entity1));
                launcher.extras.putBoolean("key_use_immersion", true);
                // key_after_study_room is added only when isFromStudyRoom was false.
                if (!entity1.isFromTomato()) {
                    launcher.extras.putBoolean("key_after_study_room", true);
                }
                launcher.open();
            } else {
                HomeBottomTabActivity.launchAfterStudyFinish(this);
            }
        }
        // Once past the guard the activity always finishes, whether or not it navigated.
        ViewUtils.finishActivity(this);
    }

    @Override
    public View getCoverView() {
        return binding.recyclerView;
    }

    @Override
    public View getPreviewView() {
        return binding.includedBar.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_tool_preview;
    }

    /**
     * Shows the wait toast and dialog text, then at once calls onPublishDone with no navigation,
     * which dismisses the dialog and finishes the activity. After that it stops the foreground
     * service if it is running.
     */
    @Override
    public void showTitle(String showText) {
        ToastUtils.showToast(R.string.wait_upload);
        showDialog(showText, "");
        onPublishDone(false, false, null);
        if (CommonUtils.isServiceRunning(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class.getName())) {
            Intent intent = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
            ViewUtils.appContext.stopService(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.recyclerView.setItemAnimator(null);
        scrollLayoutManager = new ControlScrollLayoutManager(this, binding.recyclerView);
        binding.recyclerView.setLayoutManager(scrollLayoutManager);
        // The adapter is attached before the presenter reads the launch intent.
        binding.recyclerView.setAdapter(presenter.getAdapter());
        presenter.initIntentData(getIntent());
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), v -> onBackPressed());
        // The primary and tertiary buttons share one handler. In second edit the subclass's
        // saveSecondEdit runs; otherwise handleDraft(true, ...) marks the draft valid and saves
        // it.
        ViewUtils.setClickListeners(
                Arrays.asList(binding.primaryText, binding.tertiaryText), view -> {
                    if (presenter.isFromSecondEdit()) {
                        saveSecondEdit();
                    } else {
                        handleDraft(true, presenter.getDraftId());
                    }
                });
        // The discard button is hidden in second edit, since that mode has no separate discard
        // action here.
        int secondaryVisibility = presenter.isFromSecondEdit() ? View.GONE : View.VISIBLE;
        binding.secondaryText.setVisibility(secondaryVisibility);
        VdsAgent.onSetViewVisibility(binding.secondaryText, secondaryVisibility);
        ViewUtils.setClickListener(binding.secondaryText, v ->
                showDiscardDialog(presenter.getDraftId()));
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        PublishMediaStrip pictureHelper = getPictureHelper();
        // The base getPictureHelper returns null, so only subclasses that supply a media strip
        // refresh it on a new intent, and never in second edit.
        if (!presenter.isFromSecondEdit() && pictureHelper != null) {
            pictureHelper.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PublishType publishType = presenter.getPublishType();
        // The tertiary button is shown and the linear container hidden only for the COMMUNITY
        // type. Both are recomputed on every onStart.
        int tertiaryVisibility = publishType == PublishType.COMMUNITY ? View.VISIBLE : View.GONE;
        binding.tertiaryText.setVisibility(tertiaryVisibility);
        VdsAgent.onSetViewVisibility(binding.tertiaryText, tertiaryVisibility);
        int containerVisibility = publishType == PublishType.COMMUNITY ? View.GONE : View.VISIBLE;
        binding.linearContainer.setVisibility(containerVisibility);
        VdsAgent.onSetViewVisibility(binding.linearContainer, containerVisibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result (for example a picker closed without choosing) is ignored. The
        // request-code checks below are independent ifs, not a chain.
        if (data == null) return;
        // 10003 is the code SearchAddressInfoActivity.launchForResult uses; its extra holds JSON
        // for an AddressInfoEntity.
        if (requestCode == 10003) {
            AddressInfoEntity entity = GsonUtils.fromJson(data.getStringExtra("key_search_address_info_data"), AddressInfoEntity.class);
            onAddressSelected(entity);
        }
        // 10004 is the code SearchTopicActivity.launchForResult uses; its extra holds JSON for an
        // ItemTopicEntity.
        if (requestCode == 10004) {
            ItemTopicEntity topic = GsonUtils.fromJson(data.getStringExtra("key_search_topic_info_data"), ItemTopicEntity.class);
            onTopicSelected(topic);
        }
        if (requestCode == 30001) {
            // The at-friend picker returns a JSON list of users, parsed with a TypeToken for the
            // generic list type.
            String atFriendJson = data.getStringExtra("key_at_friend_data");
            List<SimpleUserInfo> userList = GsonUtils.fromJsonList(atFriendJson, new TypeToken<List<SimpleUserInfo>>() {
                    }.getType());
            userList = ViewUtils.nonNullList(userList);
            // Without a mention helper (the base returns null) the picked users are dropped.
            if (getMentionHelper() != null) {
                AudioPreviewItem mentionHelper = getMentionHelper();
                if (mentionHelper.binding != null && !ViewUtils.isEmpty(userList)) {
                    MentionEditText editText = mentionHelper.binding.mentionEditText;
                    Editable text = editText.getText();
                    if (text != null) {
                        for (SimpleUserInfo info : userList) {
                            int length = text.length() + info.getNickName().length();
                            // The editor text plus the nickname plus one space must stay under
                            // 1000. For example, 990 characters plus a 9-character name gives 1 +
                            // 999 = 1000, so a toast shows and the method returns. Users inserted
                            // before that stay in the editor, but the rest are skipped and the
                            // draft is not updated.
                            if (String.valueOf(' ').length() + length >= 1000) {
                                ToastUtils.showToast(R.string.at_friend_text_over_limit);
                                return;
                            }
                            editText.insertFormatted(new AtFriendTag(info.getNickName()));
                        }
                        // After all tags are inserted, the picked users are added to the draft's
                        // at-user list, the description is rebuilt from the editor text and that
                        // list, and the cache is saved.
                        ItemPreparePublishData draft = mentionHelper.presenter.getDraftFeedDataProvider()
                                .findDraft(mentionHelper.presenter.getDraftId());
                        ViewUtils.nonNullList(draft.getAtUserList()).addAll(userList);
                        draft.setDesc(AppUtils.buildAtDesc(text.toString(), draft.getAtUserList()).toString());
                        mentionHelper.presenter.getDraftFeedDataProvider().save();
                        // Restoring the panel is posted 50 ms later instead of being run at once.
                        ThreadUtils.postDelayedWithDelay(() -> mentionHelper.restorePanel(editText), 50L);
                    }
                }
            }
        }
        // 1001 returns a chosen community as JSON under key_data.
        if (requestCode == 1001) {
            ItemCommunityDataEntity entity = GsonUtils.fromJson(data.getStringExtra("key_data"), ItemCommunityDataEntity.class);
            onCommunitySelected(entity);
        }
        if (requestCode == 9001) {
            PublishMediaStrip pictureHelper = getPictureHelper();
            // Without a media strip the cover is not stored at all.
            if (pictureHelper == null) return;
            String pictureUrl = data.getStringExtra("key_select_item_picture");
            // The chosen picture becomes the draft's cover path in the cache before the strip
            // redraws.
            presenter.getDraftFeedDataProvider().setCoverPath(presenter.getDraftId(), pictureUrl);
            pictureHelper.refresh();
        }
    }

    /**
     * Hook that subclasses with a mention editor override; the null default turns off at-friend
     * handling.
     */
    public AudioPreviewItem getMentionHelper() {
        return null;
    }

    /**
     * Hook that subclasses with a media strip override; the null default turns off cover picking
     * and the new-intent refresh.
     */
    public PublishMediaStrip getPictureHelper() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // With no draft for the current id, back does nothing and the screen stays open.
        ItemPreparePublishData draft = presenter.getDraftFeedDataProvider().findDraft(presenter.getDraftId());
        if (draft == null) return;
        //点击返回直接删除草稿，然后跳到首页
        if (draft.isFromUseGuide()) {
            // Drafts that came from the usage guide are deleted and home is opened; this branch
            // does not finish the activity itself.
            presenter.getDraftFeedDataProvider().removeDraft(presenter.getDraftId());
            HomeBottomTabActivity.launch();
            return;
        }
        // In second edit a confirm dialog appears; OK sets exitConfirmed and finishes, and Cancel
        // keeps the screen.
        if (presenter.isFromSecondEdit()) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
            builder.cancelable = false;
            builder.setMessage(R.string.publish_discard_all_content);
            builder.messageTextSize = 16;
            builder = builder.setNegativeText(R.string.cancel);
            builder.setPositiveText(R.string.ok);
            builder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                exitConfirmed = true;
                ViewUtils.finishActivity(PublishToolPreviewActivity.this);
            };
            DialogManager.show(builder);
        } else {
            if (presenter.getPublishType() == PublishType.COMMUNITY) {
                // Community posts hand back handling to onCommunityBack, which is empty here, so
                // back does nothing unless a subclass overrides it.
                onCommunityBack();
                return;
            }
            // Captured before the sheet opens so the click lambdas use these values.
            boolean fromQuickPublish = draft.isFromQuickPublish();
            long draftId = presenter.getDraftId();
            View view = CommonUtils.inflate(R.layout.layout_publish_tool_exit);
            ThreeTextBinding3 binding = DataBindingUtil.bind(view);
            if (binding == null) return;
            // Bottom sheet with three options: the first only closes the sheet, the third discards
            // the draft, and the second keeps or saves it.
            BottomDialog dialog = BottomDialog.createAndShow(this, view);
            ViewUtils.setClickListener(binding.firstText, v2 -> dialog.dismiss());
            ViewUtils.setClickListener(binding.thirdText, v1 -> {
                dialog.dismiss();
                discardDraft(draftId);
            });
            ItemPreparePublishData draftData = presenter.getDraftFeedDataProvider().findDraft(draftId);
            // The draft is looked up again by the same id; its valid flag, together with
            // fromQuickPublish, chooses the second option's label and action.
            boolean validDraft = draftData.isValidDraft();
            //心情=保存到心情广场 其他保存到草稿箱
            binding.secondText.setText(ViewUtils.getStringRes(
                    fromQuickPublish && !validDraft ?
                            R.string.dialog_keep_hint_content
                            :
                            draftData.getPublishType() == PublishType.MOOD ? R.string.publish_store_to_mood_square : R.string.sync_save_to_draft));
            // Quick publish with an invalid draft shows the keep hint; tapping clears the draft
            // position, turns the quick-publish hint off and leaves exitConfirmed false. Otherwise
            // the label reads save to mood square for MOOD or save to draft, and exitConfirmed
            // becomes true.
            ViewUtils.setClickListener(binding.secondText, v1 -> {
                dialog.dismiss();
                if (fromQuickPublish && !validDraft) {
                    presenter.getDraftFeedDataProvider().setDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.NONE);
                    AppUtils.setQuickPublishHint(false);
                } else {
                    exitConfirmed = true;
                }
                //检查心情草稿
                if (draftData.getPublishType() == PublishType.MOOD) {
                    // Mood drafts always get position NONE here, whichever label was shown.
                    presenter.getDraftFeedDataProvider().setDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.NONE);
                }
                ViewUtils.finishActivity(PublishToolPreviewActivity.this);
            });
        }
    }

    /**
     * Called by the primary and tertiary buttons instead of handleDraft when the screen is in
     * second edit.
     */
    public abstract void saveSecondEdit();

    /**
     * Both callers first get the stored draft marked with setValidDraft(true, draftId) and saved,
     * whatever validDraft is. Only a save (validDraft true) then clears the draft position, and if
     * the first media is a large video while the foreground service runs, it shows a confirm
     * dialog and returns. OK in that dialog discards the draft, and Cancel does nothing more.
     * Every other path ends in saveDraft(validDraft, draftId).
     */
    public final void handleDraft(boolean validDraft, long draftId) {
        PublishDraftCache provider = presenter.getDraftFeedDataProvider();
        ItemPreparePublishData draft = provider.findDraft(draftId);
        if (draft != null) {
            draft.setValidDraft(true, draftId);
            provider.save();
        }
        if (validDraft && draft != null) {
            provider.setDraftPosition(draftId, ItemPreparePublishData.DraftInPosition.NONE);
            boolean needConfirm = FileUtils.isLargeVideo(draft.getFirstItemMedia().getMediaPath())
                    && CommonUtils.isServiceRunning(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class.getName());
            if (needConfirm) {
                BasicAlertDialog.AlertBuilder dialogBuilder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
                dialogBuilder.cancelable = false;
                dialogBuilder = DialogManager.applyButtons(dialogBuilder, R.string.draft_prompt_content, R.string.cancel, R.string.ok);
                dialogBuilder.positiveListener = (dialog, which) -> {
                    dialog.dismiss();
                    discardDraft(draftId);
                };
                DialogManager.show(dialogBuilder);
                return;
            }
        }
        saveDraft(validDraft, draftId);
    }

    /**
     * The subclass performs the real save or discard; saveDraft tells which.
     */
    public abstract void saveDraft(boolean saveDraft, long draftId);

    public final void discardDraft(long draftId) {
        // Passing false skips the position change and the large-video confirm and goes straight to
        // saveDraft(false, draftId).
        handleDraft(false, draftId);
    }

    public final void showDiscardDialog(long draftId) {
        ItemPreparePublishData draft = presenter.getDraftFeedDataProvider().findDraft(draftId);
        // With no draft for this id there is nothing to discard, as in onBackPressed.
        if (draft == null) return;
        // An empty draft gets a toast instead of the confirm dialog.
        if (draft.isEmptyContent()) {
            ToastUtils.showToast(R.string.draft_is_empty);
            return;
        }
        BasicAlertDialog.AlertBuilder dialogBuilder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
        dialogBuilder.cancelable = false;
        dialogBuilder = DialogManager.applyButtons(dialogBuilder, R.string.discard_draft_prompt_content, R.string.cancel, R.string.ok);
        dialogBuilder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            discardDraft(draftId);
        };
        DialogManager.show(dialogBuilder);
    }

    /**
     * Empty hook for back presses on community posts.
     */
    public void onCommunityBack() {

    }

    @Override
    public int getMediaCount() {
        // Reports the dialog's current progress, which is the clamped value from setCount, or 0
        // when no dialog or progress view exists.
        return loadingDialog != null && loadingDialog.progressView != null ?
                loadingDialog.progressView.getProgress() : 0;
    }

    /**
     * 选中社群
     */
    public void onCommunitySelected(ItemCommunityDataEntity entity) {
    }

    /**
     * 选中话题
     */
    public void onTopicSelected(ItemTopicEntity entity) {
    }

    /**
     * 选中地址
     */
    public void onAddressSelected(AddressInfoEntity entity) {
    }

    @Override
    public void onPublished(boolean isFromStudyRoom, boolean gotoDetail, PublishResponseEntity entity) {
        // The foreground service is stopped first, since the upload is done.
        if (CommonUtils.isServiceRunning(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class.getName())) {
            Intent intent = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
            ViewUtils.appContext.stopService(intent);
        }
        // Reuses the open dialog if there is one; otherwise a new one is created, unless the
        // activity is finishing.
        showDialog(getString(R.string.upload_success), "");
        if (loadingDialog != null) {
            CircleProgressbar progressView = loadingDialog.progressView;
            progressView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressView, View.INVISIBLE);
            loadingDialog.iconView.setVisibility(View.VISIBLE);
            loadingDialog.iconView.setImageResource(R.mipmap.ic_upload_success_hook);
        }
        // The success state stays on screen for 1500 ms before onPublishDone dismisses it and
        // navigates.
        ThreadUtils.postDelayedWithDelay(() -> {
            onPublishDone(isFromStudyRoom, gotoDetail, entity);
        }, 1500L);
    }
}
