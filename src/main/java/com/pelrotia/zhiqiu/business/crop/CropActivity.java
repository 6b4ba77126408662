/*
 * Runs the multi-image crop-and-rotate step of a draft. onResume loads the draft's media through
 * the presenter and builds three Uri arrays indexed by pager position. It then wires a pager
 * helper, a crop panel and an edit panel, all sharing the presenter. sourceUris holds the image
 * each operation starts from, outputUris holds pre-created crop targets, and editedUris holds each
 * page's current result, which the crop and rotate callbacks overwrite. The title bar's right
 * button finishes any open panel, then saveEdits writes every edited path into the cached draft
 * and opens the publish preview, setting previewOpened so the next resume rebuilds everything.
 */
package com.pelrotia.zhiqiu.business.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropBasePresenter;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropImagePresenter;
import com.pelrotia.zhiqiu.business.tools.activity.PublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.IndexEventBean;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;

import app.util.UiUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;
import module.client.core.common.ui.widget.titlebar.OnTitleBarListener;
import app.cache.entity.PublishDraftCache;
import app.databinding2.CropEditBinding3;
import app.crop.edit.ImageCropParams;
import app.crop.editor.CropPanel;
import app.crop.editor.EditPanel;
import app.image.ImageLoader;
import shared.app.core.feature.crop.view.helper.CropPagerHelper;
import app.common.misc.SessionUtils;
import shared.app.core.mvp.base.LayoutProvider;
import app.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CropActivity extends BaseMVPActivity<CropBasePresenter, CropEditBinding3> implements LayoutProvider, OnTitleBarListener {
    /**
     * Crop panel over cropView; onRightClick checks its cleared flag to decide whether a pending
     * crop must be applied before saving.
     */
    public CropPanel cropAnimatorHelper;
    /**
     * Pager helper that shows each page's image; showImage makes it visible, and the crop and
     * rotate modes hide it through showing and panel.
     */
    public CropPagerHelper cropAnimator;
    /**
     * Rotate/scale panel; its cleared flag selects the bitmap-saving branch in onRightClick, and
     * showImage and showCropOptions set it to false while hiding its root.
     */
    public EditPanel imageAdapterHelper;
    /**
     * Parsed from the launch JSON extra; when non-null it supplies draftId, makes saveEdits finish
     * this screen, and lets onBackPressed skip the tip check.
     */
    public SelectImageParam selectImageParam;
    /**
     * Draft being edited; it is -1 when neither the select param nor the draft-id extra provides
     * one.
     */
    public long draftId;

    /**
     * Image that each crop or rotate starts from, per pager position; showCropOptions and
     * showRotateOptions may overwrite an entry with the edited image.
     */
    public Uri[] sourceUris;
    /**
     * Per-page output files, created in onResume and handed to the crop panel as targets.
     */
    public Uri[] outputUris;
    /**
     * Latest result per page; saveEdits writes entry i as the media path of the i-th unedited
     * draft image.
     */
    public Uri[] editedUris;
    /**
     * Page requested by an IndexEventBean while this screen was covered; onResume restores it once
     * and resets it to 0, so page 0 never needs a restore.
     */
    public int pendingPosition;
    /**
     * Set when this screen opens the preview, which may change the draft; the next resume rebuilds.
     */
    public boolean previewOpened;

    @Override
    public int getThemeColorRes() {
        return R.color.color_102;
    }

    @Override
    public int getLayoutId() {
        return com.pelrotia.zhiqiu.R.layout.activity_crop_page;
    }

    /**
     * Works in place on the array: every key that FileUtils.isNotEmptyText rejects is replaced by
     * a new MediaKey holding the URL that ImageLoader.urlResolver builds for it with
     * cacheStrategy(false).
     */
    public final void resolveKeys(MediaKey[] medias) {
        for (int i = 0; i < medias.length; i++) {
            String srcAbsPath = medias[i].getKey();
            if (!FileUtils.isNotEmptyText(srcAbsPath)) {
                medias[i] = new MediaKey(ImageLoader.urlResolver.buildUrl(srcAbsPath, ImageLoader.urlResolver.cacheStrategy(false)));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is tied to this activity's lifecycle, so events stop once it is destroyed;
        // each event goes to onIndexEvent.
        LiveEventBus.get(IndexEventBean.class.getName(), IndexEventBean.class).observe(this, this::onIndexEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first build, a resume that does not follow saveEdits only marks the draft as
        // sitting at the crop step and keeps the in-memory edits.
        if (null != sourceUris && !previewOpened) {
            presenter.getDraftFeedDataProvider().updateDraftInPosition(draftId, ItemPreparePublishData.DraftInPosition.CROP_EDIT);
            return;
        }
        // Cleared before rebuilding, so that later plain resumes take the early return again.
        previewOpened = false;

        // All state, helpers included, is built on the first resume and rebuilt after the preview.
        selectImageParam = JsonUtils.fromJson(getIntent().getStringExtra("key_select_image_param"), SelectImageParam.class);
        draftId = null != selectImageParam ? selectImageParam.getDraftId() : getIntent().getLongExtra("key_item_draft_id", -1L);
        // The source list fills sourceUris and the not-edit list fills editedUris, both read by
        // the same index.
        List<MediaKey> mediaKeys = presenter.getLastUriDataList(draftId, selectImageParam);
        List<MediaKey> notEditImageDataListForSelect = presenter.getNotEditImageDataListForSelect(draftId, selectImageParam);

        presenter.initParams(draftId, selectImageParam);

        MediaKey[] medias = mediaKeys.toArray(new MediaKey[0]);
        if (!(medias == null || medias.length == 0)) {
            resolveKeys(medias);
            sourceUris = new Uri[medias.length];
            editedUris = new Uri[medias.length];
            outputUris = new Uri[medias.length];
            for (int i = 0; i < medias.length; i++) {
                sourceUris[i] = Uri.fromFile(new File(medias[i].getKey()));
                // The index prefix keeps names apart within one loop even when currentTimeMillis
                // repeats: at time t, page 2 gets "2avatar" + t + ".jpg" and page 3 gets "3avatar"
                // + t + ".jpg". A failed createNewFile is only logged, and the Uri is used anyway.
                File file = new File(FileUtils.getUploadDir(),
                        i + "avatar" + System.currentTimeMillis() + "." + "jpg");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                outputUris[i] = Uri.fromFile(file);
            }

            medias = notEditImageDataListForSelect.toArray(new MediaKey[0]);
            resolveKeys(medias);
            for (int i = 0; i < medias.length; i++) {
                editedUris[i] = Uri.fromFile(new File(medias[i].getKey()));
            }
        }

        // The not-edit list is fetched again to give the pager helper its raw key strings, which
        // do not pass through resolveKeys.
        List<MediaKey> notEditImageList = presenter.getNotEditImageDataListForSelect(draftId, selectImageParam);
        List<String> strings = new ArrayList<>();
        for (MediaKey mediaKey : notEditImageList) {
            strings.add(mediaKey.getKey());
        }
        cropAnimator = new CropPagerHelper(binding.frameContainer, binding.viewPager, strings.toArray(new String[0]),
                binding.frameContainer.getLayoutParams().height);

        binding.titleBar.titleView.setText("1/" + sourceUris.length);
        // For example, pendingPosition 2 selects the third page, points the presenter at it and
        // sets the title to "3/" plus editedUris.length; the value then returns to 0.
        if (pendingPosition != 0) {
            binding.viewPager.setCurrentItem(pendingPosition);
            presenter.changeCropImageParams(draftId, pendingPosition, selectImageParam);
            binding.titleBar.titleView.setText(pendingPosition + 1 + "/" + editedUris.length);
            pendingPosition = 0;
        } else {
            presenter.changeCropImageParams(draftId, 0, selectImageParam);
        }

        // Both panels are recreated on every rebuild and given the same presenter as the pager
        // helper.
        cropAnimatorHelper = new CropPanel(binding.frameContainer, binding.cropView);
        imageAdapterHelper = new EditPanel(binding.frameContainer, binding.relativeBottom, binding.relativeTop,
                binding.trsImageView);

        cropAnimator.presenter = presenter;
        cropAnimatorHelper.presenter = presenter;
        imageAdapterHelper.presenter = presenter;

        imageAdapterHelper.onImageChanged(getCurrentPosition(), sourceUris[getCurrentPosition()]);

        // Removing the callback before adding it keeps one registration across rebuilds, so
        // onPageSelected runs once per page change.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        binding.titleBar.setOnTitleBarListener(this);
        showImage(editedUris[getCurrentPosition()]);
        presenter.getDraftFeedDataProvider().updateDraftInPosition(draftId, ItemPreparePublishData.DraftInPosition.CROP_EDIT);
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View v) {
        // Confirm first finishes whichever panel is open. A pending crop runs asynchronously and
        // saveEdits waits for its result. A pending rotation is rendered to a jpg, with rotate and
        // scale reset to 0. Otherwise the edits are saved as they are.
        if (cropAnimatorHelper.cleared) {
            cropAnimatorHelper.crop(result -> {
                // Records the starting image before editedUris is replaced.
                saveCurrentImageParams();

                presenter.getCurrentImageOperateParams().updateCropState();
                editedUris[getCurrentPosition()] = result.uri;

                saveEdits(draftId);
            });
        } else if (imageAdapterHelper.cleared) {
            saveCurrentImageParams();

            ImageCropParams operateParam = presenter.getCurrentImageOperateParams();
            operateParam.rotate = 0f;
            operateParam.scale = 0f;
            String uri = UiUtils.saveBitmap(imageAdapterHelper.getResultBitmap(),
                    System.currentTimeMillis() + ".jpg");
            editedUris[getCurrentPosition()] = Uri.fromFile(new File(uri));

            saveEdits(draftId);
        } else {
            saveEdits(draftId);
        }
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    binding.titleBar.titleView.setText(position + 1 + "/" + sourceUris.length);
                    imageAdapterHelper.onImageChanged(position, sourceUris[getCurrentPosition()]);

                    presenter.changeCropImageParams(draftId, position, selectImageParam);
                }
            };

    public final int getCurrentPosition() {
        return binding.viewPager.getCurrentItem();
    }

    /**
     * Pairs the i-th key of the unedited list with editedUris[i]. Each key found in the draft's
     * media map is marked as edited and pointed at the edited path. The draft's operate params are
     * reset from presenter.getParams and the cache is saved on each pass, so a key missing from
     * the map is still followed by a save.
     */
    public final void saveEdits(long seriesId) {
        presenter.handleAppendNewImageToDraftData(seriesId, selectImageParam);

        List<MediaKey> medias = presenter.getNotEditImageDataList(seriesId, selectImageParam);
        MediaKey[] mediaKeys = medias.toArray(new MediaKey[0]);
        for (int i = 0; i < mediaKeys.length; i++) {
            PublishDraftCache manager = SessionUtils.getInstance().getDraftManager();
            MediaKey key = mediaKeys[i];
            String imagePath = editedUris[i].getPath();
            Map<String, ImageCropParams> params = presenter.getParams();
            LinkedHashMap<MediaKey, ItemMedia> pathList = manager.getDraft(seriesId).getMediaMap();
            manager.getDraft(seriesId).setOperateParams(MediaOperateParams.ofImage(params));
            MediaKey imageKey = SessionUtils.findMediaKey(pathList,
                    key.getKey());

            if (imageKey != null) {
                ItemMedia itemMedia = pathList.get(imageKey);

                // A key that maps to a null value is skipped, and that pass does not save the
                // cache.
                if (itemMedia == null) {
                    continue;
                }
                imageKey.setKey(key.getKey());
                itemMedia.setAfterEdit(true);
                itemMedia.setMediaPath(imagePath);

                pathList.put(imageKey, itemMedia);
            }

            manager.save();
        }

        // Marks the pending return from the preview, so onResume rebuilds from the updated draft.
        previewOpened = true;
        PublishPreviewActivity.startWithDraftId(seriesId);

        // Only the select-param flow closes this screen; the draft-id flow leaves it beneath the
        // preview.
        if (null != selectImageParam) {
            UiUtils.finishActivity(this);
        }
    }

    /**
     * Moves the pager now and keeps the index in pendingPosition, so the next onResume rebuild
     * lands on the same page; the title takes its total from the event's totalSize.
     */
    public void onIndexEvent(IndexEventBean eventIndex) {
        binding.viewPager.setCurrentItem(eventIndex.getIndex());
        pendingPosition = eventIndex.getIndex();
        binding.titleBar.titleView.setText(pendingPosition + 1 + "/" + eventIndex.totalSize);
    }

    /**
     * Switches to crop mode: hides the pager and edit panels, picks the crop source, and opens the
     * crop panel, which writes into this page's outputUris entry. Cancel returns to the edited
     * image. Success records lastOperatePath, stores result.uri in editedUris, updates the crop
     * state and refreshes the edit panel with the new image.
     */
    public final void showCropOptions() {
        cropAnimator.showing = false;
        cropAnimator.panel.setVisibility(View.GONE);
        imageAdapterHelper.cleared = false;
        imageAdapterHelper.root.setVisibility(View.GONE);

        ImageCropParams param = presenter.getCurrentImageOperateParams();
        // Without pending angle adjustments the crop starts from the edited image
        if (Math.abs(param.rotate) < 1e-05 && Math.abs(param.scale) < 1e-05) {
            sourceUris[getCurrentPosition()] = editedUris[getCurrentPosition()];
        }

        cropAnimatorHelper.initCrop(sourceUris[getCurrentPosition()], outputUris[getCurrentPosition()],
                v -> showImage(editedUris[getCurrentPosition()]), result -> {
            saveCurrentImageParams();

            editedUris[getCurrentPosition()] = result.uri;

            presenter.getCurrentImageOperateParams().updateCropState();

            showImage(editedUris[getCurrentPosition()]);
            imageAdapterHelper.onImageChanged(getCurrentPosition(), editedUris[getCurrentPosition()]);
            presenter.getCurrentImageOperateParams().updateCropState();
        });
    }

    /**
     * Switches to rotate mode on the page's image; cancel shows the edited image again through
     * showImage(null), and a result goes to onBitmapCropped.
     */
    public final void showRotateOptions() {
        cropAnimator.showing = false;
        cropAnimator.panel.setVisibility(View.GONE);

        cropAnimatorHelper.hideCropViews();

        ImageCropParams param = presenter.getCurrentImageOperateParams();
        // Without a crop state the adjustment starts from the edited image
        if (!param.isBgTransformed()) {
            sourceUris[getCurrentPosition()] = editedUris[getCurrentPosition()];
        }
        imageAdapterHelper.setup(CropImagePresenter.FrameType.ROTATE, getCurrentPosition(), sourceUris[getCurrentPosition()],
                v -> showImage(null),
                this::onBitmapCropped);
    }

    /**
     * Saves the rotated bitmap as a millisecond-named jpg, makes it the page's edited image and
     * shows it. Zeroing rotate and scale afterwards makes a following showCropOptions start from
     * this new image.
     */
    public void onBitmapCropped(Bitmap bitmap) {
        saveCurrentImageParams();

        String uri = UiUtils.saveBitmap(bitmap,
                System.currentTimeMillis() + ".jpg");
        editedUris[getCurrentPosition()] = Uri.fromFile(new File(uri));

        showImage(editedUris[getCurrentPosition()]);

        ImageCropParams operateParam = presenter.getCurrentImageOperateParams();
        operateParam.rotate = 0f;
        operateParam.scale = 0f;
    }

    /**
     * A null uri falls back to the page's edited image. The pager panel gets callbacks that open
     * crop or rotate mode, and both other panels are hidden.
     */
    public final void showImage(Uri uri) {
        if (null == uri) {
            uri = editedUris[getCurrentPosition()];
        }

        cropAnimator.show(uri, v -> showCropOptions(), v -> showRotateOptions());
        cropAnimatorHelper.hideCropViews();
        imageAdapterHelper.cleared = false;
        imageAdapterHelper.root.setVisibility(View.GONE);
    }

    /**
     * Stores the path the current operation started from; each caller runs this before overwriting
     * editedUris.
     */
    public final void saveCurrentImageParams() {
        ImageCropParams param = presenter.getCurrentImageOperateParams();
        param.lastOperatePath = sourceUris[getCurrentPosition()].getPath();
    }

    @Override
    public void onBackPressed() {
        // With a select param the screen closes at once; otherwise it closes only when
        // shouldShowActionDialogTip returns false.
        if (null != selectImageParam || !isHaveTipDialog()) {
            presenter.resetDraftInPosition();

            if (!isFinishing()) {
                finish();
            }
        }
    }

    private boolean isHaveTipDialog() {
        return presenter.shouldShowActionDialogTip(this);
    }

    public static void start() {
        UiUtils.startActivity(CropActivity.class);
    }

    public static void startWithParam(@NonNull SelectImageParam param) {
        Bundle bundle = new Bundle();
        bundle.putString("key_select_image_param", JsonUtils.toJson(param));
        UiUtils.startActivityWithBundle(UiUtils.appContext, bundle, CropActivity.class);
    }

    /**
     * Starts this screen and then the preview on top of it, so backing out of the preview lands
     * here.
     */
    public static void startWithDraftId(long draftId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_item_draft_id", draftId);
        UiUtils.startActivityWithBundle(UiUtils.appContext, bundle, CropActivity.class);
        PublishPreviewActivity.startWithDraftId(draftId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The crop view is checked because it may not exist yet; running animations are cancelled
        // once the screen is no longer visible.
        if (null != cropAnimatorHelper.cropImageView) {
            cropAnimatorHelper.cropImageView.cancelAllAnimations();
        }
    }
}
