/*
 * Sets up a uCrop OverlayView as a fixed-ratio crop frame for one video and holds the ratios the
 * user can pick. The constructor styles the overlay, builds four ratios whose first entry follows
 * the video's orientation, and binds them to the selector in the container so that a tap changes
 * the overlay's target ratio. It then applies the first ratio. calculateCropSize later turns the
 * overlay's current crop rectangle into a crop size in video pixels, and resetAspectRatio puts the
 * overlay back on the first ratio.
 */
package app.crop.edit;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.OverlayView;

import app.crop.editor.AspectRatioSelector;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;

import java.util.ArrayList;

/**
 * Helper class for cropview initialization.
 * <p>
 * - configure ucrop library
 * - crop overlay
 */
public class CropViewInitializer {

    public OverlayView overlayView;
    public LinearLayout container;
    public Video video;

    public boolean initialized;

    /**
     * Index 0 is always the orientation-based entry, which resetAspectRatio relies on.
     */
    public ArrayList<AspectRatio> aspectRatios = new ArrayList<>();

    /**
     * 视频比例切换
     */
    public AspectRatioSelector aspectRatioBinder = new AspectRatioSelector();

    public CropViewInitializer(OverlayView overlayView, LinearLayout container, Video video) {
        this.overlayView = overlayView;
        this.container = container;
        this.video = video;

        //初始化裁剪框
        {
            //override ucrop color
            overlayView.mDimmedColor = overlayView.getResources().getColor(com.yalantis.ucrop.R.color.ucrop_color_default_dimmed);
            overlayView.mDimmedStrokePaint.setColor(overlayView.mDimmedColor);
            overlayView.mDimmedStrokePaint.setStyle(Paint.Style.STROKE);
            overlayView.mDimmedStrokePaint.setStrokeWidth(1);

            int cropFrameStrokeSize = overlayView.getResources().getDimensionPixelSize(com.yalantis.ucrop.R.dimen.ucrop_default_crop_frame_stoke_width);
            int color = overlayView.getResources().getColor(com.yalantis.ucrop.R.color.ucrop_color_default_crop_frame);
            overlayView.mCropFramePaint.setStrokeWidth(cropFrameStrokeSize);
            overlayView.mCropFramePaint.setColor(color);
            overlayView.mCropFramePaint.setStyle(Paint.Style.STROKE);
            // Corner strokes are three times the frame stroke; for example, a 2 px frame gives 6
            // px corners.
            overlayView.mCropFrameCornersPaint.setStrokeWidth(cropFrameStrokeSize * 3);
            overlayView.mCropFrameCornersPaint.setColor(color);
            overlayView.mCropFrameCornersPaint.setStyle(Paint.Style.STROKE);
            overlayView.mShowCropFrame = true;

            int cropGridStrokeSize = overlayView.getResources().getDimensionPixelSize(com.yalantis.ucrop.R.dimen.ucrop_default_crop_grid_stoke_width);
            int cropGridColor = overlayView.getResources().getColor(com.yalantis.ucrop.R.color.ucrop_color_default_crop_grid);
            overlayView.mCropGridPaint.setStrokeWidth(cropGridStrokeSize);
            overlayView.mCropGridPaint.setColor(cropGridColor);

            overlayView.mCropGridRowCount = 2;
            overlayView.mCropGridColumnCount = 2;
            overlayView.mShowCropGrid = true;
        }

        // These setters run after the direct field writes above. Where both set the same thing,
        // such as the dimmed color or the frame and grid colors and widths, the values set here
        // are the ones kept. Turning freestyle off keeps the frame locked to the target ratio.
        overlayView.setFreestyleCropEnabled(false);
        overlayView.setDimmedColor(ViewUtils.color(R.color.ucrop_color_black_alpha70));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(ViewUtils.color(R.color.white));
        overlayView.setCropFrameStrokeWidth(DisplayUtils.dpToPx(1));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(ViewUtils.color(R.color.white));
        overlayView.setCropGridCornerColor(ViewUtils.color(R.color.white));
        overlayView.setCropGridStrokeWidth(DisplayUtils.dpToPx(1));


        int width = video.getWidth();
        int height = video.getHeight();

        // Cleared first so the list holds exactly these four entries.
        aspectRatios.clear();
        // Gets 16:9 when the video is wider than tall and 9:16 otherwise, so a square video gets
        // 9:16; a 1920x1080 video gives 16:9.
        aspectRatios.add(new AspectRatio(ViewUtils.getString(R.string.ucrop_label_original).toUpperCase(), width > height ? 16 : 9, width > height ? 9 : 16));
        aspectRatios.add(new AspectRatio("3:4", 3, 4));
        aspectRatios.add(new AspectRatio("1:1", 1, 1));
        aspectRatios.add(new AspectRatio("4:3", 4, 3));

        // Each ratio the selector reports goes straight to the overlay as its target ratio.
        aspectRatioBinder.setRatios(this.container, aspectRatios,
                aspectRatio -> this.overlayView.setTargetAspectRatio(aspectRatio));

        // Starts on the first entry, for example 16/9 ≈ 1.78 for a landscape video.
        this.overlayView.setTargetAspectRatio(aspectRatios.get(0).getAspectRatioX() / aspectRatios.get(0).getAspectRatioY());
    }

    /**
     * 计算裁剪大小
     */
    public Pair<Integer, Integer> calculateCropSize() {

        RectF cropViewRect = overlayView.getCropViewRect();
        float videoRatio = (float) video.getWidth() / video.getHeight();
        float cropRatio = cropViewRect.width() / cropViewRect.height();

        // If the video is wider than the frame, the full height is kept and width = height ×
        // cropRatio: 1920x1080 with a 1:1 frame gives 1080x1080. Otherwise the full width is kept
        // and height = width / cropRatio: 1080x1920 with 4:3 gives 1080x810. The int cast
        // truncates the computed side.
        if (videoRatio > cropRatio) {
            //以视频高为准
            return new Pair<>((int) (video.getHeight() * cropRatio), video.getHeight());
        } else {
            //以视频宽为准
            return new Pair<>(video.getWidth(), (int) (video.getWidth() / cropRatio));
        }
    }

    /**
     * Changes only the overlay's ratio, to the same value the constructor applies.
     */
    public void resetAspectRatio() {
        overlayView.setTargetAspectRatio(aspectRatios.get(0).getAspectRatioX() / aspectRatios.get(0).getAspectRatioY());
    }
}
