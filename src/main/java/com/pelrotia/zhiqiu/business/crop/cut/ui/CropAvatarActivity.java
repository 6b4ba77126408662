/*
 * Lets the user crop a picked image to a square for use as an avatar or a background, and offers
 * static entry points that open an image picker and then this screen. requestSelect hands its
 * arguments to PermissionsAspect as a join point built from selectJoinPoint. launchMatisse
 * configures the shared Matisse SelectionSpec and starts MatisseActivity, and the selection
 * listener onImageSelected opens this activity through startCropWithSource with request code 69.
 * onCreate loads the source file into the uCrop view with a freshly created output file. Clicks
 * pass through SingleClickAspect before handleButtonClick either cancels or starts an asynchronous
 * crop, which CropFinishListener completes while finishRunnable stands by as a ten-second
 * fallback.
 */
package com.pelrotia.zhiqiu.business.crop.cut.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropAvatarPresenter;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.zhihu.matisse.listener.OnCropListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zhihu.matisse.ui.MatisseActivity;

import app.list.presenter.PageView;
import app.avatar.upload.CropAnimationListener;
import app.avatar.upload.CropAvatarStartTask;
import app.avatar.upload.CropAvatarViewTask;
import app.crop.editor.CropPanel;
import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.core.SingleCallback;
import app.databinding2.CropBinding;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.common.misc.SessionUtils;
import app.util.text.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public class CropAvatarActivity extends BaseMVPActivity<CropAvatarPresenter, CropBinding> implements PageView, View.OnClickListener {
    /**
     * Opens the avatar crop, which uses a circular dimmed layer. The caller gets the result in
     * onActivityResult under request code 69, with the URI in the extra
     * "com.pelrotia.zhiqiu.OutputUri".
     */
    public static void startCropWithSource(Activity activity, String source) {
        Intent intent = new Intent();
        intent.putExtra("key_src", source);
        ViewUtils.startForResult(activity, CropAvatarActivity.class, intent, 69);
    }

    /**
     * Same launch as startCropWithSource, but key_is_bg makes onCreate skip the circular layer.
     * Both modes use a 1:1 ratio and request code 69.
     */
    public static void startCropAsBackground(Activity activity, String source) {
        Intent intent = new Intent();
        intent.putExtra("key_src", source);
        intent.putExtra("key_is_bg", true);
        ViewUtils.startForResult(activity, CropAvatarActivity.class, intent, 69);
    }

    /**
     * Both views are taken from binding.cropView in onCreate; handleButtonClick later crops
     * through cropImageView.
     */
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;

    /**
     * sourceUri wraps the input file, after any JPEG path conversion; outputUri wraps the new
     * avatar file that uCrop writes the crop into.
     */
    public Uri sourceUri;
    public Uri outputUri;

    /**
     * Posted by handleButtonClick with a 10000 ms delay. If the crop callback has not removed it
     * by then, the caller gets RESULT_OK carrying sourceUri, the uncropped input, and the screen
     * closes.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            CropAvatarActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", sourceUri));
            CropAvatarActivity.this.finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.view_face_cup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();
        String strSrc = getIntent().getStringExtra("key_src");
        // With no source path onCreate returns here, so both URIs stay null and the two buttons
        // get no click listeners.
        if (StringUtils.isEmpty(strSrc)) {
            return;
        }

        // When SessionUtils.isJpeg accepts the path, the path returned by
        // ViewUtils.convertImagePath replaces it before the URI is built.
        if (SessionUtils.isJpeg(strSrc)) {
            strSrc = ViewUtils.convertImagePath(strSrc);
        }

        sourceUri = Uri.fromFile(new File(strSrc));
        // The name is "avatar", the current milliseconds and ".jpg" in the upload directory, e.g.
        // avatar123.jpg, so each crop writes to a new file.
        File avatarFile = new File(FileUtils.getUploadDir(),
                new StringBuilder("avatar").append(System.currentTimeMillis()).append(".").append("jpg").toString());
        // A failed createNewFile is only printed; outputUri is still built from the same path.
        if (!avatarFile.exists()) {
            try {
                avatarFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        outputUri = Uri.fromFile(avatarFile);

        boolean isBg = getIntent().getBooleanExtra("key_is_bg", false);

        // uCrop allows zooming up to 10 times the minimum scale, and animates for 500 ms when the
        // image snaps back to cover the crop bounds.
        cropImageView.setMaxScaleMultiplier(10);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        // A transparent dimmed colour leaves the area outside the crop undarkened; only the avatar
        // mode draws the circular dimmed layer.
        overlayView.setDimmedColor(ViewUtils.getColor(R.color.transparent));
        if (!isBg) {
            overlayView.setCircleDimmedLayer(true);
        }
        // Frame and grid are hidden; their 1 dp stroke widths apply only if they are shown later.
        overlayView.setShowCropFrame(false);
        overlayView.setCropFrameStrokeWidth(AppUtils.dp2px(1f));
        overlayView.setShowCropGrid(false);
        overlayView.setCropGridStrokeWidth(AppUtils.dp2px(1f));
        // Both modes crop to a square, ratio 1.
        if (isBg) {
            cropImageView.setTargetAspectRatio(1F);
        } else {
            cropImageView.setTargetAspectRatio(1F);
        }

        cropImageView.setTransformImageListener(new CropAnimationListener(this));

        // If loading the image throws, the exception is only printed and the screen stays open.
        try {
            cropImageView.setImageUri(sourceUri, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(true);

        // textFirst and textSecond both go to onClick, which hands them to handleButtonClick
        // through the single-click check.
        binding.textFirst.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    /**
     * Each annotation is looked up by reflection on the first call and cached here for later
     * calls.
     */
    public static Annotation selectAnnotation;
    public static Annotation clickAnnotation;

    /**
     * Declares storage and camera permissions for the picker. The call is wrapped as a
     * CropAvatarStartTask closure and passed with the annotation to
     * PermissionsAspect.requestWithCheck.
     */
    @PermissionRequired({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"})
    public static void requestSelect(Activity activity, OnCropListener cropResultListener, OnSelectedListener onSelectedListener) {
        try {
            JoinPoint.StaticPart staticPart = selectJoinPoint;
            Object[] args = {activity, cropResultListener, onSelectedListener};
            JoinPoint joinPointImpl = Factory.makeJP(staticPart, null, null, args);
            PermissionsAspect permissionsAspect = PermissionsAspect
                    .aspectOf();
            Object[] closureArgs = {activity, cropResultListener, onSelectedListener, joinPointImpl};
            ProceedingJoinPoint joinPoint = new CropAvatarStartTask(closureArgs).linkClosureAndJoinPoint(65536);

            Annotation methodAnnotation = selectAnnotation;
            if (methodAnnotation == null) {
                methodAnnotation = CropAvatarActivity.class.getDeclaredMethod(
                        "requestSelect",
                        Activity.class,
                        OnCropListener.class,
                        OnSelectedListener.class)
                        .getAnnotation(PermissionRequired.class);
                selectAnnotation = methodAnnotation;
            }
            permissionsAspect.requestWithCheck(joinPoint, (PermissionRequired) methodAnnotation);
        } catch (Throwable th) {
            // rethrow lets checked throwables from the aspect or from reflection escape without a
            // throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Only the first selected path is cropped; an empty pathList throws IndexOutOfBoundsException.
     */
    public static void onImageSelected(Activity activity, List uriList, List pathList) {
        startCropWithSource(activity, (String) pathList.get(0));
    }

    public static void onImageChosen(Activity activity, List uriList, List pathList) {
        startCropWithSource(activity, (String) pathList.get(0));
    }

    /**
     * The callback is wrapped in a CropResultListener that receives the crop path, and
     * onImageSelected becomes the picker's selection listener, which opens this activity.
     */
    public static void selectWithCallback(Activity activity, SingleCallback<String> callback) {
        CropResultListener cropResultListener = new CropResultListener(callback);
        requestSelect(activity, cropResultListener, CropAvatarActivity::onImageSelected);
    }

    // Body of requestSelect, run by the permission aspect once the permissions are granted
    public static final void launchMatisse(Activity activity, OnCropListener cropResultListener, OnSelectedListener onSelectedListener) {

        // The fragment reference holds null, so the picker is always started from the activity.
        WeakReference weakReferenceActivity = new WeakReference<>(activity);
        WeakReference weakReferenceFragment = new WeakReference<>(null);
        Set<com.zhihu.matisse.MimeType> matisseTypeSelectParam = com.zhihu.matisse.MimeType.ofImage();
        // The picker reads this shared singleton, so the last value written to each field is the
        // one that counts. Here that is images only, orientation 1, capture on, one selectable
        // item, preview off and originalMaxSize 10.
        com.zhihu.matisse.internal.entity.SelectionSpec spec = com.zhihu.matisse.internal.entity.SelectionSpec.InstanceHolder.INSTANCE;
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.showSingleMediaType = false;
        spec.themeId = com.zhihu.matisse.R.style.Matisse_Zhihu;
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
        spec.imageEngine = new com.zhihu.matisse.engine.impl.GlideEngine();
        spec.hasInited = true;
        spec.originalable = false;
        spec.autoHideToobar = false;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.showPreview = true;
        spec.mimeTypeSet = matisseTypeSelectParam;
        spec.mediaTypeExclusive = false;
        spec.orientation = -1;
        spec.countable = false;
        spec.capture = true;
        spec.captureStrategy = new com.zhihu.matisse.internal.entity.CaptureStrategy(true, AppUtils.getFileProviderAuthority(), "");
        // Both counts were set to 0 above, so this check passes and maxSelectable 1 governs
        // selection.
        if (spec.maxImageSelectable > 0 || spec.maxVideoSelectable > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }
        spec.maxSelectable = 1;
        spec.orientation = 1;
        spec.imageEngine = new com.zhihu.matisse.engine.impl.GlideEngine();
        spec.originalable = false;
        // The caller's listeners are stored in the spec for MatisseActivity to call.
        spec.onCropListener = cropResultListener;
        spec.cropEnabled = false;
        spec.showPreview = false;
        spec.originalMaxSize = 10;
        spec.onSelectedListener = onSelectedListener;
        // If the host activity has been collected, nothing is launched; otherwise the result comes
        // back under request code 23.
        Activity hostActivity = (Activity) weakReferenceActivity.get();
        if (hostActivity != null) {
            Intent intent = new Intent(hostActivity, MatisseActivity.class);
            Fragment fragment = (Fragment) weakReferenceFragment.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 23);
            } else {
                hostActivity.startActivityForResult(intent, 23);
            }
        }
    }

    public static ViewDataBinding getBinding(CropAvatarActivity activity) {
        return activity.binding;
    }

    // Body of onClick, run by the single click aspect
    public static final void handleButtonClick(CropAvatarActivity activity, View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        if (activity.binding.textFirst == view) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } else if (activity.binding.textSecond == view) {
            // The loading dialog and the 10-second fallback are set up before the crop starts, so
            // CropFinishListener can dismiss and remove both. The crop uses compression quality
            // 90.
            activity.showLoadingProgressDialog();
            ThreadUtils.postDelayedWithDelay(activity.finishRunnable, 10000L);
            activity.cropImageView.cropAndSaveImage(CropPanel.DEFAULT_FORMAT, 90, new CropFinishListener(activity));
        }
    }

    public static final JoinPoint.StaticPart selectJoinPoint;
    public static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Both static parts are built when the class loads, before any requestSelect or onClick
        // call reads them.
        Factory aspectFactory = new Factory("CropAvatarActivity.java", CropAvatarActivity.class);

        selectJoinPoint = aspectFactory.makeSJP(
                "method-execution",
                aspectFactory.makeMethodSig("9", "select", "com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity",
                        "android.app.Activity:com.zhihu.matisse.listener.OnCropListener:com.zhihu.matisse.listener.OnSelectedListener",
                        "activity:cropListener:selectedListener", "", "void"), 152);
        onClickJoinPoint = aspectFactory.makeSJP(
                "method-execution",
                aspectFactory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity", "android.view.View", "", "", "void"),
                258);
    }

    /**
     * VdsAgent.onClick runs before checkSingleClick, so taps the aspect drops are still reported.
     * The CropAvatarViewTask closure carries this activity and the view to handleButtonClick.
     */
    @Override
    @SingleClick
    @Instrumented
    public void onClick(View v) {
        try {
            VdsAgent.onClick(this, v);

            JoinPoint clickJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

            SingleClickAspect singleClickAspect = SingleClickAspect
                    .aspectOf();
            Object[] closureArgs = {this, v, clickJoinPoint};
            ProceedingJoinPoint joinPoint = new CropAvatarViewTask(closureArgs)
                    .linkClosureAndJoinPoint(69648);

            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = CropAvatarActivity.class.getDeclaredMethod("onClick", View.class).
                        getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            singleClickAspect.checkSingleClick(joinPoint, (SingleClick) annotation);

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unwrapped; the
        // RuntimeException return type lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }

}
