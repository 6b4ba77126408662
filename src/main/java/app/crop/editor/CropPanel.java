/*
 * Drives the crop screen on top of a UCropView: initCrop swaps in a fresh crop image view, styles
 * the overlay, inflates the panel with cancel, confirm, ratio row and rotation wheel, and loads
 * the image. The source is also decoded in the background so loadRatios can build an "original"
 * ratio from its size, apply a ratio and restore the stored rotation. Confirming crops to a JPEG,
 * writes angle, scale and ratio index back into the presenter's current params and hands a
 * CropResult to resultCallback. The transform listener reads holder and the wheel listener reads
 * cropImageView, so initCrop must set both first.
 */
package app.crop.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropBasePresenter;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import app.core.SingleCallback;
import app.crop.edit.ImageCropParams;
import app.ui.dialog.ProgressDialog;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.util.UiUtils;
import app.recycler.RecyclerViewHolder;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪面板
 */
public class CropPanel extends BaseCropPanel<CropBasePresenter<?>, CropPanel.CropViewHolder> {

    /**
     * Output format for cropAndSave, which pairs it with a quality of 90.
     */
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;

    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    /**
     * Tracks the chosen ratio index: initCrop resets it to 0, loadRatios then sets it to the
     * stored index, and cropAndSave saves it back.
     */
    public AspectRatioSelector ratioAdapter = new AspectRatioSelector();

    public CropPanel(final FrameLayout container, final UCropView cropView) {
        super(container);
        this.cropView = cropView;
    }

    /**
     * Requires the presenter to be available, because loadRatios and restoreAngle read its current
     * params once the background decode finishes.
     */
    public void initCrop(@NonNull final Uri source,
            final Uri destination,
            final SingleCallback<View> cancel,
            final SingleCallback<UCropActivity.CropResult> cropSucceedListener) {
        // Clearing the container first keeps repeated calls from stacking a second panel layout on
        // top of the old one.
        removeViews();
        this.resultCallback = cropSucceedListener;
        // Replace the crop image view with a fresh instance and rewire its listeners
        cropView.removeView(cropView.mGestureCropImageView);
        cropView.mGestureCropImageView = new GestureCropImageView(cropView.getContext());
        // The two listeners keep overlay and image in step both ways: ratio changes from the image
        // retarget the overlay frame, and dragging the overlay resizes the image's crop rect.
        cropView.mGestureCropImageView.setCropBoundsChangeListener(cropRatio -> cropView.mViewOverlay.setTargetAspectRatio(cropRatio));
        cropView.mViewOverlay.setOverlayViewChangeListener(cropRect -> cropView.mGestureCropImageView.setCropRect(cropRect));
        cropView.mGestureCropImageView.setCropRect(cropView.getOverlayView().getCropViewRect());
        // Index 0 places the new image view beneath the overlay, so the overlay, drawn after it,
        // stays on top.
        cropView.addView(cropView.mGestureCropImageView, 0);
        // The fields are read again after the swap so later calls and the listeners work on the
        // new view.
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        // Index 0 is the "original" entry, which loadRatios applies before switching to the stored
        // index.
        ratioAdapter.selectedIndex = 0;

        holder = new CropViewHolder(inflateView());

        cropImageView.setMaxScaleMultiplier(10);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        overlayView.setFreestyleCropMode(0);
        overlayView.setDimmedColor(ViewUtils.getColor(R.color.black_p_40));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(ViewUtils.getColor(R.color.white));
        overlayView.setCropFrameStrokeWidth(UiUtils.dp2px(1));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(ViewUtils.getColor(R.color.white));
        overlayView.setCropGridCornerColor(ViewUtils.getColor(R.color.white));
        overlayView.setCropGridStrokeWidth(UiUtils.dp2px(1));
        cropImageView.setTargetAspectRatio(0f);
        // The listener writes to holder.angleText on rotation, so holder must exist by this point,
        // which the inflation above ensures.
        cropImageView.setTransformImageListener(new CropTransformListener(this));

        View overlay = cropView.getOverlayView();
        overlay.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(overlay, View.VISIBLE);
        cropView.getCropImageView().setVisibility(View.VISIBLE);
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(true);
        // A failed load is only logged; the rest of the panel is still wired so the cancel button
        // keeps working.
        try {
            cropImageView.setImageUri(source, destination);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // The bitmap is decoded a second time only to read its dimensions for the "original"
        // ratio; loadRatios also accepts null when decoding fails.
        ViewUtils.runAsync(() -> ViewUtils.loadBitmap(container.getContext(), source), this::loadRatios);
        holder.rotateWheel.setScrollingListener(new RotateWheelListener(this));
        holder.rotateWheel.setMiddleLineColor(ViewUtils.getColor(R.color.ucrop_color_widget_rotate_mid_line));
        holder.angleText.setTextColor(ViewUtils.getColor(R.color.ucrop_color_widget_rotate_mid_line));
        ViewUtils.setOnClick(holder.cancelButton, cancel);
        ViewUtils.setOnClick(holder.confirmButton, v -> cropAndSave());
    }

    /**
     * Builds four entries, the original then 3:4, 1:1 and 4:3, and hands them to the selector with
     * setAspectRatio as its callback. Example: a 1200x900 source gives an original ratio of
     * 1200/900, about 1.33.
     */
    public void loadRatios(final Bitmap source) throws Exception {
        final ArrayList<AspectRatio> aspectRatioList = new ArrayList<>();
        if(source != null) {
            aspectRatioList.add(new AspectRatio(ViewUtils.getString(R.string.ucrop_label_original).toUpperCase(), source.getWidth(), source.getHeight()));
            // Only the dimensions are needed, so the decoded bitmap is released right away.
            source.recycle();
        } else {
            // Without a bitmap the original entry gets 0 for both sides.
            aspectRatioList.add(new AspectRatio(ViewUtils.getString(R.string.ucrop_label_original).toUpperCase(), 0, 0));
        }
        aspectRatioList.add(new AspectRatio("3:4", 3, 4));
        aspectRatioList.add(new AspectRatio("1:1", 1, 1));
        aspectRatioList.add(new AspectRatio("4:3", 4, 3));

        holder.ratioContainer.removeAllViews();
        final int currentRatio = presenter.getCurrentImageOperateParams().cropRatioIndex;
        // selectedIndex is still 0 from initCrop here, so the original ratio is what gets applied;
        // the stored index read above is only assigned afterwards, for the selector.
        cropImageView.setTargetAspectRatio(
                aspectRatioList.get(ratioAdapter.selectedIndex).getAspectRatioX() / aspectRatioList.get(ratioAdapter.selectedIndex).getAspectRatioY());
        cropImageView.setImageToWrapCropBounds(true);
        ratioAdapter.selectedIndex = currentRatio;
        ratioAdapter.setRatios(holder.ratioContainer, aspectRatioList, this::setAspectRatio);
        // The stored angle is applied 100 ms later, reading the presenter's params at that time.
        ThreadUtils.postDelayedWithDelay(this::restoreAngle, 100);
    }

    /**
     * Receives the ratio picked in the selector and re-fits the image inside the new crop bounds.
     */
    public void setAspectRatio(final Float ratio) {
        cropImageView.setTargetAspectRatio(ratio);
        cropImageView.setImageToWrapCropBounds(true);
    }

    /**
     * postRotate adds to the current angle; the view created in initCrop starts unrotated, so a
     * stored 15 leaves the image at 15 degrees.
     */
    public void restoreAngle() {
        float angle = presenter.getCurrentImageOperateParams().rotate;
        cropImageView.postRotate(angle);
        cropImageView.setImageToWrapCropBounds(true);
    }

    public SingleCallback<UCropActivity.CropResult> resultCallback;

    /**
     * Shows a progress dialog, then crops asynchronously; on success the params are updated before
     * resultCallback runs, so the receiver already sees the new angle, scale and ratio.
     */
    public void cropAndSave() {
        ProgressDialog.ProgressBuilder builder = new ProgressDialog.ProgressBuilder(ViewUtils.getTopActivity());
        builder.message = "正在裁剪中...";
        ProgressDialog dialog = builder.build();
        dialog.show();
        VdsAgent.showDialog(dialog);

        cropImageView.cropAndSaveImage(DEFAULT_FORMAT, 90,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull final Uri resultUri, final int imageWidth, final int imageHeight, final int offsetX, final int offsetY) {
                        ImageCropParams operateParams = presenter.getCurrentImageOperateParams();
                        // Saved so that loadRatios and restoreAngle can reapply this state the
                        // next time the panel is initialised.
                        operateParams.rotate = cropImageView.getCurrentAngle();
                        operateParams.scale = cropImageView.getCurrentScale();
                        operateParams.cropRatioIndex = ratioAdapter.selectedIndex;
                        resultCallback.accept(new UCropActivity.CropResult(resultUri, imageWidth, imageHeight, offsetX, offsetY));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCropFailure(@NonNull final Throwable throwable) {
                        // On failure only the dialog is closed; resultCallback is not called, so
                        // the caller gets no result.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Crops as the panel's confirm button does, but hands the result to the given callback, which
     * replaces the one initCrop set.
     */
    public void crop(final SingleCallback<UCropActivity.CropResult> callback) {
        // The replacement stays in the field, so later taps on the confirm button also report to
        // it until initCrop runs again.
        this.resultCallback = callback;
        cropAndSave();
    }

    /**
     * Hides the crop image and overlay but leaves the inflated panel in the container; cleared
     * goes back to false, the opposite of removeViews.
     */
    public void hideCropViews() {
        cleared = false;
        cropView.getCropImageView().setVisibility(View.GONE);
        View overlay = cropView.getOverlayView();
        overlay.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(overlay, View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panel_crop;
    }

    /**
     * Holds the panel layout's views, found by id inside the container that inflateView returns.
     */
    public static class CropViewHolder extends RecyclerViewHolder {
        public ImageView cancelButton;
        public ImageView confirmButton;
        public LinearLayout ratioContainer;
        public HorizontalProgressWheelView rotateWheel;
        public TextView angleText;

        public CropViewHolder(final View parent) {
            super(parent);
            cancelButton = parent.findViewById(R.id.fja);
            confirmButton = parent.findViewById(R.id.fjd);
            ratioContainer = parent.findViewById(R.id.foq);
            rotateWheel = parent.findViewById(R.id.fog);
            angleText = parent.findViewById(R.id.fxa);
        }
    }
}
