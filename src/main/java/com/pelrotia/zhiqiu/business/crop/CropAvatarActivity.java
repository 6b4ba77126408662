/*
 * Crops a single image picked by path. onCreate turns the "key_src" path into a source Uri,
 * creates an empty jpg in the upload dir as the crop target, and configures the uCrop
 * GestureCropImageView and OverlayView, with the "key_is_bg" extra choosing frame shape and ratio.
 * The first text button just finishes. The second shows a loading dialog, posts finishRunnable as
 * a 10 s fallback and starts cropAndSaveImage, whose CropResultListener removes that fallback and
 * finishes. The static starters launch it for result with request code 69, and select configures
 * the shared Matisse SelectionSpec for one image and opens MatisseActivity with request code 23.
 */
package com.pelrotia.zhiqiu.business.crop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.mvp.CropPresenter;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.listener.OnCropListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zhihu.matisse.ui.MatisseActivity;

import shared.app.core.common.aspect.NeedPermission;
import app.aspect.SingleClick;
import shared.app.core.common.util.HandlerUtils;
import app.util.UiUtils;
import app.databinding2.CropBinding;
import shared.app.core.feature.crop.CropTransformImageListener;
import app.crop.editor.CropPanel;
import app.common.misc.SessionUtils;
import shared.app.core.mvp.base.LayoutProvider;
import app.util.FileUtils;
import app.util.text.StringUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Crops one image and returns the output Uri in the "com.pelrotia.zhiqiu.OutputUri" result extra.
 * Avatars get a square with a circular dim. Backgrounds get a wider fixed ratio.
 */
public class CropAvatarActivity extends BaseMVPActivity<CropPresenter, CropBinding> implements LayoutProvider, View.OnClickListener {

    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    /**
     * Image to crop; it is also the result that the timeout fallback returns.
     */
    public Uri sourceUri;
    /**
     * Pre-created file that cropAndSaveImage writes into.
     */
    public Uri outputUri;

    // Fallback when cropping takes too long: the source image is returned as the result
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted from onClick; whichever of this and a crop callback runs first decides the
            // result, since both callbacks remove it.
            setResult(RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", sourceUri));
            finish();
        }
    };

    @Override
    public boolean isDefaultStyleEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_face_cup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();

        String src = getIntent().getStringExtra("key_src");
        // Without a source path onCreate stops here: no image is loaded and neither button gets a
        // click listener.
        if (StringUtils.isEmpty(src)) {
            return;
        }

        if (SessionUtils.isJpeg(src)) {
            src = UiUtils.convertImagePath(src);
        }
        sourceUri = Uri.fromFile(new File(src));
        // A failed createNewFile is only logged; outputUri is set either way.
        File file = new File(FileUtils.getUploadDir(),
                "avatar" + System.currentTimeMillis() + "." + "jpg");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        outputUri = Uri.fromFile(file);

        boolean isBg = getIntent().getBooleanExtra("key_is_bg", false);

        // Allows zooming up to ten times the base scale, and animates snapping back inside the
        // crop bounds over 500 ms.
        cropImageView.setMaxScaleMultiplier(10.f);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        overlayView.setDimmedColor(UiUtils.getColor(R.color.mtrl_textinput_filled_box_default_background_color));
        // Avatars get a circular dim; frame and grid stay hidden, though their stroke widths are
        // still set to 1 dp.
        if (!isBg) {
            overlayView.setCircleDimmedLayer(true);
        }
        overlayView.setShowCropFrame(false);
        overlayView.setCropFrameStrokeWidth(UiUtils.dp2px(1f));
        overlayView.setShowCropGrid(false);
        overlayView.setCropGridStrokeWidth(UiUtils.dp2px(1f));
        // Background crops use a fixed width-to-height ratio above 1; avatars are square.
        if (isBg) {
            cropImageView.setTargetAspectRatio(1.2214984f);
        } else {
            cropImageView.setTargetAspectRatio(1f);
        }
        cropImageView.setTransformImageListener(new CropTransformImageListener(this));

        // A failing load is only logged, and the screen stays open with an empty crop view.
        try {
            cropImageView.setImageUri(sourceUri, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(true);
        binding.textFirst.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.textFirst) {
            if (!isFinishing()) {
                finish();
            }
        } else if (v == binding.textSecond) {
            showLoadingProgressDialog();

            // If no crop callback arrives within 10 s, finishRunnable returns the source image
            // instead. Either crop callback removes it.
            HandlerUtils.postDelayed(finishRunnable, 10_000);

            // Saves in CropPanel.DEFAULT_FORMAT at quality 90; the listener makes the activity set
            // the result and finish.
            cropImageView.cropAndSaveImage(CropPanel.DEFAULT_FORMAT, 90, new CropAvatarActivity$CropResultListener(this));
        }
    }

    public static void startCropForBackground(@NonNull Activity activity, @NonNull String src) {
        Intent intent = new Intent();
        intent.putExtra("key_src", src);
        intent.putExtra("key_is_bg", true);
        UiUtils.startActivityForResult(activity, CropAvatarActivity.class, intent, 69);
    }

    /**
     * Avatar variant: without key_is_bg the crop is square with a circular dim.
     */
    public static void startCropForSrc(@NonNull Activity activity, @NonNull String src) {
        Intent intent = new Intent();
        intent.putExtra("key_src", src);
        UiUtils.startActivityForResult(activity, CropAvatarActivity.class, intent, 69);
    }

    @NeedPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public static void select(Activity activity, OnCropListener cropListener, OnSelectedListener selectedListener) {
        WeakReference<Activity> activityReference = new WeakReference<>(activity);
        // Holds null, so the picker is always started from the activity whenever that activity is
        // still reachable.
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        Set<MimeType> mimeTypes = MimeType.ofImage();

        // Reset the shared selection spec, then configure a single image pick with capture
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.maxImageSelectable = 0;
        spec.maxVideoSelectable = 0;
        spec.filters = null;
        spec.capture = false;
        spec.captureStrategy = null;
        spec.spanCount = 3;
        spec.gridExpectedSize = 0;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        spec.originalable = false;
        spec.autoHideToobar = false;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.showPreview = true;
        spec.cropEnabled = true;
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = false;
        spec.orientation = -1;
        spec.countable = false;
        spec.capture = true;
        spec.captureStrategy = new CaptureStrategy(true, UiUtils.getAuthority(), "genz");
        // maxImageSelectable and maxVideoSelectable were both set to 0 above, so this guard does
        // not throw here.
        if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }
        spec.maxSelectable = 1;
        spec.orientation = 1;
        spec.imageEngine = new GlideEngine();
        spec.originalable = false;
        spec.onCropListener = cropListener;
        spec.cropCircle = false;
        spec.showPreview = false;
        spec.cropEnabled = false;
        spec.originalMaxSize = 10;
        spec.onSelectedListener = selectedListener;

        // A collected activity leaves the weak reference empty, and then nothing is launched.
        Activity context = activityReference.get();
        if (context != null) {
            Intent intent = new Intent(context, MatisseActivity.class);
            Fragment fragment = fragmentReference.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 23);
            } else {
                context.startActivityForResult(intent, 23);
            }
        }
    }

    /**
     * The first entry of needRequest is used as the source path; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static void onPermissionGranted(Activity activity, List<String> permissions, List<String> needRequest) {
        String src = needRequest.get(0);
        startCropForSrc(activity, src);
    }

    /**
     * Only the first chosen path is cropped; uris is not read.
     */
    public static void onImageChosen(Activity activity, List<Uri> uris, List<String> paths) {
        String src = paths.get(0);
        startCropForSrc(activity, src);
    }
}
