/*
 * Hosts the video editing screen: it reads a video path and an optional draft id from the launch
 * extras, hands them to CropVideoPresenter, and then wires the bound views into that presenter.
 * Through the CropEditView methods it builds crop, action and filter helpers around its layout
 * views and exposes its text and filter panels. The title bar's right button steps through editor
 * states. Back and left clicks either let the presenter show a keep/discard prompt or reset the
 * draft and finish. Picked tags and cover images coming back as results go to the presenter or the
 * draft cache.
 */
package com.pelrotia.zhiqiu.business.crop.cut.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropVideoPresenter;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;

import app.crop.callback.CropEditView;
import app.crop.edit.CropActionHandler;
import app.crop.edit.CropViewInitializer;
import app.crop.edit.VideoCropPresenter;
import app.databinding2.CropEditBinding;
import g.n0.b.q.tag.TagBean;
import app.json.GsonUtils;
import app.helper.DialogManager;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

/**
 * description：视频编辑
 */
public class CropVideoActivity extends BaseMVPActivity<CropVideoPresenter, CropEditBinding> implements CropEditView, TitleBarListener {
    /**
     * Starts the editor for a draft: the path and draft id go into the extras that onCreate and
     * onResume read, and NotesPublishPreviewActivity.openNotesDraft is then called with the same
     * id.
     */
    public static void launchFromDraft(String selectFileList, long draftId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_video", selectFileList);
        bundle.putLong("key_item_draft_id", draftId);
        ViewUtils.startActivity(ViewUtils.appContext, bundle, CropVideoActivity.class);
        NotesPublishPreviewActivity.openNotesDraft(draftId);
    }

    /**
     * No draft id is stored, so every draft-id getLongExtra in this class falls back to -1.
     */
    public static void launch(String selectFileList) {
        Bundle params = DialogManager.createBundle("key_video", selectFileList);
        ViewUtils.startActivity(ViewUtils.appContext, params, CropVideoActivity.class);
    }

    /**
     * Stays empty unless the video had to be downloaded; then it holds the local path from the
     * download callback, which getVideoPath reports.
     */
    public String videoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_video;
    }

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    //剪切面板
    @Override
    public CropActionHandler getActionHandler(MediaOperateParams mediaOperateParams) {
        // Builds a new handler on every call, bound to the left panel and the tag group with the
        // given parameters.
        return new CropActionHandler(binding.leftLayout,mediaOperateParams,binding.tagsGroup);
    }

    //裁切框
    @Override
    public CropViewInitializer getCropInitializer(Video video) {
        return new CropViewInitializer(binding.cropOverlay,binding.rightLayout,video);
    }

    @Override
    public VideoCropPresenter getVideoPresenter(Video video) {
        return new VideoCropPresenter(binding.filterLayout);
    }

    @Override
    public void onBackPressed() {
        // When any draft media has been edited, the presenter shows a keep/discard dialog and
        // returns true; the dialog then finishes the screen, so back handling stops here.
        if (presenter.shouldShowActionDialogTip(getCurrentActivity())) {
            return;
        }
        // Without edits, an invalid draft is set to no position before the screen closes; valid
        // drafts keep theirs.
        presenter.resetDraftInPosition();
        ViewUtils.finishActivity(getCurrentActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset first so that getVideoPath returns an empty string for videos opened from a local
        // path.
        videoPath = "";
        ViewUtils.initStatusBar(this, statusBarDarkFont());
        String path = getIntent().getStringExtra("key_video");
        // A non-empty path is used directly; in both branches initViews runs only after
        // presenter.init.
        if (FileUtils.isNotEmptyText(path)) {
            presenter.init( new Video(path), getIntent().getLongExtra("key_item_draft_id", -1));
            initViews();
        } else {
            // Otherwise the video is fetched first, with a loading dialog shown until the callback
            // arrives.
            showLoadingProgressDialog();
            String fastDFSPath = CommonUtils.getDownloadUrl(path);
            CommonUtils.download(fastDFSPath, localPath -> {
                dismissLoadingDialog();
                // On an empty download result the user sees a toast and the presenter is never
                // initialised, so the screen stays without a video.
                if (TextUtils.isEmpty(localPath)) {
                    ToastUtils.show("资源下载失败！");
                    return;
                }
                videoPath = localPath;
                presenter.init(new Video(localPath), getIntent().getLongExtra("key_item_draft_id", -1));
                initViews();
                // The presenter is only initialised inside this callback, so the activity's own
                // onResume may already have run without it; this repeats that step with the same
                // draft id, or -1.
                presenter.onResume(getIntent().getLongExtra("key_item_draft_id", -1));
            });
        }
    }

    /**
     * Hooks the sticker toolbar's two buttons (hide the crop bar, show tags in the scroll view)
     * and hands the cover, container, footer, title and sticker views to the presenter.
     */
    public void initViews() {
        binding.divider.setVisibility(View.GONE);
        binding.stickerToolbar.textView.setOnClickListener(v -> {
            presenter.hideCropBar();
        });
        presenter.initView(binding.coverImage, binding.containerLayout);
        presenter.initSurfaceView(binding.footerLayout);
        presenter.initFilterModel(binding.titleText, binding.stickerContainer);
        binding.titleBar.setTitleBarListener(this);
        binding.stickerToolbar.textView2.setOnClickListener(v -> presenter.showTag(binding.scrollView));
    }

    @Override
    public void onLeftClick(View v) {
        // The presenter is stopped before the back logic runs, even when the keep/discard dialog
        // then keeps the screen open.
        presenter.onStop();
        onBackPressed();
    }

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onRightClick(View v) {
        // Acts on whichever panel is visible: with the left crop panel shown it completes the
        // operation; with the tool layout shown it completes for community edits and opens tags
        // otherwise; with neither shown it reveals the crop bar and the tool layout, which
        // refreshEditor hides again.
        if (binding.leftLayout.getVisibility() == View.VISIBLE) {
            presenter.operateComplete();
        } else if (binding.toolLayout.getVisibility() == View.VISIBLE) {
            if (presenter.isFromCommunityEdit()) {
                presenter.operateComplete();
            } else {
                presenter.showTag(binding.scrollView);
            }
        } else {
            presenter.showCropBar();
            binding.toolLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The draft id extra defaults to -1 when the screen was opened with launch.
        presenter.onResume(getIntent().getLongExtra("key_item_draft_id", -1));
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void refreshEditor() {
        binding.toolLayout.setVisibility(View.GONE);
    }

    @Override
    public void setCropSize(int w, int h) {
        // The cast needs the tag group's parent to be a RelativeLayout. The tag group and the crop
        // overlay both get w by h, so tags and the crop frame cover the same area, for example
        // 1080 by 1920 for both.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tagsGroup.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        binding.tagsGroup.setLayoutParams(layoutParams);
        // Only one tag may be placed on the video.
        binding.tagsGroup.setMaxTagNum(1);
        // The overlay's existing params are changed in place, so requestLayout is needed for the
        // new size to take effect.
        binding.cropOverlay.getLayoutParams().width = w;
        binding.cropOverlay.getLayoutParams().height = h;
        binding.cropOverlay.requestLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, whatever the request code.
        if (data == null) {
            return;
        }

        // Request code 1001 returns a tag as JSON under key_data, which is parsed into a TagBean
        // for the presenter.
        if (requestCode == 1001) {
            String tagJson = data.getStringExtra("key_data");
            presenter.onTagSelected(GsonUtils.fromJson(tagJson, TagBean.class));
            return;
        }

        // Request code 9001 returns a picked image path, which becomes the cover of the current
        // draft in the shared draft cache.
        if (requestCode == 9001) {
            String imagePath = data.getStringExtra("key_select_item_picture");
            presenter.getDraftFeedDataProvider().setCoverPath(presenter.getDraftId(), imagePath);
        }
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public MomentTextNormalPanel getNormalTextPanel() {
        // The three panel getters expose bound views so that the CropEditView consumer can drive
        // them.
        return binding.normalTextPanel;
    }

    @Override
    public MomentTextFlowerPanel getFlowerTextPanel() {
        return binding.flowerTextPanel;
    }

    @Override
    public FilterAndBeautyPanel getFilterPanel() {
        return binding.filterBeautyPanel;
    }
}
