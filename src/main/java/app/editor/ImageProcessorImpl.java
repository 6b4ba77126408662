/*
 * Runs still-image beauty editing on a GL render graph. initialize routes a bitmap source node
 * through the beauty filter chain's root group into a sink filter on a new RenderPipeline that the
 * texture view draws, and writes the image size into the shared decoder config. The setters then
 * change filter, intensity and skin levels under the object's lock. Each visible change is shown
 * by holding and releasing the pipeline and calling b() on the view. Warp levels go through
 * updateFaceParams, which copies the bitmap's pixels, runs the native face processor, keeps the
 * result and retries by recursion when no face is found. initialize must run before the setters,
 * which use the pipeline, view and source bitmap it sets.
 */
package app.editor;

import app.media.engine.RenderPipeline;

import android.content.Context;
import android.graphics.Bitmap;

import com.core.glcore.util.SegmentHelper;
import com.galravan.mdlog.MDLog;
import com.talvetra.resdownloader.manager.ModelResourceManager;
import com.dorviria.mcamera.dokibeauty.DokiSingleLineGroupFilter;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.mask.AISkinWhiteningFilter;
import com.dorviria.mcamera.mask.CXSkinBeautyManger;
import com.dorviria.mcamera.mask.StickerAdjustFilter;
import com.momocv.videoprocessor.VideoParams;
import com.momocv.videoprocessor.VideoProcessor;

import app.beauty.config.BeautySkinConfig;
import app.beauty.filter.BeautyFilterChain;

import app.video.core.factory.StringDecoder;
import app.editor.util.FileUtils;
import app.vision.FaceDetectResult;
import app.vision.FrameBuffer;
import app.vision.ProcessParams;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import project.android.imageprocessing.FastImageGLTextureView;

public final class ImageProcessorImpl implements ImageProcessor {
    /**
     * Retry depth within one updateFaceParams chain. Passes run while it is 0 to 5, and it is
     * reset to 0 when each outer call finishes.
     */
    public int frameCounter = 0;
    public BeautyFilterChain filterChain;
    public StickerAdjustFilter stickerFilter;
    public String imagePath;

    public List<MMPresetFilter> presetFilters;
    public List<String> modelPaths;

    /**
     * Starts false and is only ever set to true, by applyBitmap once a pipeline exists. isReady
     * returns it.
     */
    public AtomicBoolean processing;
    public Callback callback;

    public FastImageGLTextureView glView;
    public Bitmap sourceBitmap;

    /**
     * When true, updateFaceParams also configures SegmentHelper with the bitmap size and zero
     * rotation.
     */
    public boolean segmentEnabled = false;
    /**
     * Only read in this class. While false, each segmentation setup looks up the segment model
     * file again.
     */
    public boolean segmentModelLoaded = false;

    /**
     * When true, every updateFaceParams pass recopies pixels and rebuilds the frame buffer, params
     * and result holder instead of reusing them.
     */
    public boolean forceReload = false;

    /**
     * Taken from the source bitmap in initialize. The width also sets the processor row stride
     * (width * 4) and the result size.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * Last stored levels. updateBeautyEffect copies them into the shared decoder config.
     */
    public float bigEye;
    public float thinFace;
    public float skinWhiten;
    public float skinSmooth;

    public VideoProcessor videoProcessor;
    /**
     * Result of LoadModel. While false, each detection pass looks up both model files again.
     */
    public boolean modelLoaded;
    public ProcessParams beautyParams;
    public FrameBuffer processorInput;

    /**
     * Detection result kept across calls. Later passes replace only its face data and features.
     * While it is null, the skin setters run a detection first.
     */
    public FaceDetectResult resultHolder;
    /**
     * The source bitmap's pixels, copied once and shared as the processor input and the result's
     * frame data.
     */
    public byte[] rgbaBytes;

    /**
     * Root group of the filter chain, set by initialize. A null check on it decides whether a
     * change triggers a redraw.
     */
    public DokiSingleLineGroupFilter dokiFilter;

    public RenderPipeline pipeline;
    public q.a.a.i.b sourceNode;
    public q.a.a.l.c_2 sinkFilter;
    /**
     * Failed detection passes since the last success. At 20, updateFaceParams does nothing at all.
     */
    public int detectCount = 0;


    @Override
    public boolean isReady() {
        return processing.get();
    }

    public ImageProcessorImpl() {
        beautyParams = new ProcessParams(1);
        // Copy-on-write, so iterating the list sees a stable snapshot while setPresetFilters
        // clears and refills it.
        presetFilters = new CopyOnWriteArrayList<>();
        processing = new AtomicBoolean(false);
        detectCount = 0;
    }

    @Override
    public synchronized void setSmoothLevel(float level) {
        // Clears the retry depth so the frameCounter > 5 guard in updateFaceParams cannot skip the
        // detection below.
        frameCounter = 0;
        if (filterChain == null) {
            return;
        }
        // The first skin change before any detection result exists runs detection with the stored
        // warp levels.
        if (resultHolder == null) {
            updateFaceParams(bigEye, thinFace);
        }

        // The smoothing level reaches the skin manager only when the chain has a skin beauty
        // filter. It is still stored and pushed to the config either way, once filterChain exists.
        if (filterChain.skinBeautyFilter != null) {
            CXSkinBeautyManger aiSkinBeautyFilter = filterChain.skinBeautyManager;
            if (aiSkinBeautyFilter != null) {
                aiSkinBeautyFilter.setSkinLevel(level);
            }
        }

        skinSmooth = level;
        updateBeautyEffect();
    }

    @Override
    public synchronized void setWhitenLevel(float level) {
        frameCounter = 0;
        if (filterChain == null) {
            return;
        }
        if (resultHolder == null) {
            updateFaceParams(bigEye, thinFace);
        }

        // The whitening filter may be absent from the chain. The level is still stored and written
        // to the config.
        AISkinWhiteningFilter skinWhiteningFilter = filterChain.skinWhiteningFilter;
        if (skinWhiteningFilter != null) {
            skinWhiteningFilter.setSkinLightLevel(level);
        }
        skinWhiten = level;

        updateBeautyEffect();
    }

    @Override
    public synchronized void setBigEye(float level) {
        // Keeps the current thin-face level. Once 20 failed detections have built up, the new
        // level is not even stored.
        updateFaceParams(level, thinFace);
    }

    @Override
    public synchronized void setThinFace(float level) {
        // Keeps the current big-eye level, with the same 20-failure limit as setBigEye.
        updateFaceParams(bigEye, level);
    }

    @Override
    public synchronized void setIntensity(float intensity) {
        if (filterChain != null) {
            filterChain.setCurrentIntensity(intensity);
        }

        // The hold, release and b() sequence is the redraw used throughout this class. It runs
        // only after initialize has set dokiFilter.
        if (dokiFilter != null) {
            pipeline.holdRendering();
            pipeline.releaseRendering();
            glView.b();
        }
    }

    @Override
    public synchronized void setFilterValue(int index, boolean isGoingUp, float alpha) {
        // The switch is made between holdRendering and releaseRendering, then the view redraws.
        // There are no null checks, so initialize must have run.
        pipeline.holdRendering();
        filterChain.switchFilter(index, isGoingUp, alpha);
        pipeline.releaseRendering();
        glView.b();
    }

    @Override
    public synchronized void applyBitmap(Bitmap bitmap, Bitmap bitmap2, int maxWidth, int maxHeight) {
        if (pipeline == null) {
            return;
        }
        // Set before scaling, so isReady reports true from here on even if a later step throws.
        processing.set(true);
        Bitmap scaledBitmap = bitmap;
        // Scaled only when wider than maxWidth. A recycled or null bitmap is passed through as it is.
        if (isValidBitmap(bitmap) && bitmap.getWidth() > maxWidth) {
            scaledBitmap = StringDecoder.scaleBitmap(bitmap, maxWidth, maxHeight);
        }
        Bitmap scaledBitmap2 = bitmap2;
        // The second bitmap is checked and scaled on its own. Example: with maxWidth 1080, a
        // 1440-wide bitmap is scaled and a 1080-wide one is passed through.
        if (isValidBitmap(scaledBitmap2) && scaledBitmap2.getWidth() > maxWidth) {
            scaledBitmap2 = StringDecoder.scaleBitmap(scaledBitmap2, maxWidth, maxHeight);
        }
        // Both bitmaps become a single filter, appended as the root group's end filter.
        // endFilterAdded then marks the pipeline as having one.
        q.a.a.g.b imageFilter = StringDecoder.createBitmapFilter(scaledBitmap, scaledBitmap2);
        pipeline.holdRendering();
        dokiFilter.addEndFilter(imageFilter);
        pipeline.releaseRendering();
        glView.b();
        pipeline.endFilterAdded = true;
    }

    public void updateBeautyEffect() {
        // Redraws only once the chain is wired. The four stored levels are written to the config
        // regardless, and body thin and leg length are always written as 0.
        if (dokiFilter != null) {
            MDLog.i("EditProcess", "Image updateMMcvinfo rending image !!!!!!!!!!");
            pipeline.holdRendering();
            pipeline.releaseRendering();
            glView.b();
        }
        StringDecoder.getConfig().setPhotoBeautyBigeye(bigEye);
        StringDecoder.getConfig().setPhotoBeautyThinface(thinFace);
        StringDecoder.getConfig().setPhotoBeautySkinsmooth(skinSmooth);
        StringDecoder.getConfig().setPhotoBeautySkinwhiten(skinWhiten);
        StringDecoder.getConfig().setPhotoBeautyBodythin(0);
        StringDecoder.getConfig().setPhotoBeautyLegLenght(0);
    }

    public void setPresetFilters(List<MMPresetFilter> filters) {
        // The list is cleared and refilled in place, so the same list object stays in use. Null
        // leaves it empty.
        presetFilters.clear();
        if (filters != null) {
            presetFilters.addAll(filters);
        }
    }

    @Override
    public void setCallback(ImageProcessor.Callback callback) {
        this.callback = callback;
    }

    public static boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * A call with no face found recurses with frameCounter 1, 2 and so on, so one chain makes at
     * most 6 processing passes (depth 0 to 5) before the depth-6 call returns at the guard.
     */
    public synchronized void updateFaceParams(float bigEyeLevel, float thinFaceLevel) {
        MDLog.i("ImageProcess", "updateBigEyeAndThin %f - %f", Float.valueOf(bigEyeLevel), Float.valueOf(thinFaceLevel));
        // detectCount survives across calls and resets only on success. Example: three face-less
        // calls add 6 each, reaching 18, and the fourth call stops after two more passes at 20.
        if (detectCount >= 20) {
            MDLog.i("ImageProcess", "已经达到最大检测次数 %d !,不再检测人脸信息，所有人脸相关操作失败", 20);
            return;
        }
        bigEye = bigEyeLevel;
        thinFace = thinFaceLevel;
        if (frameCounter > 5) {
            return;
        }

        // Copies rowBytes * height bytes once. A 1080x1920 bitmap at 4 bytes per pixel gives 4320
        // * 1920 = 8,294,400 bytes.
        if (rgbaBytes == null || forceReload) {
            int rowBytes = sourceBitmap.getRowBytes();
            ByteBuffer buffer = ByteBuffer.allocate(sourceBitmap.getHeight() * rowBytes);
            sourceBitmap.copyPixelsToBuffer(buffer);
            rgbaBytes = buffer.array();
        }

        // The wrap().array() step returns rgbaBytes itself, so no second copy is made. step_
        // (imageWidth * 4) matches rowBytes only for 4-byte pixels without row padding.
        if (processorInput == null || forceReload) {
            processorInput = new FrameBuffer();
            processorInput.frame.format_ = 4;
            processorInput.frame.width_ = sourceBitmap.getWidth();
            processorInput.frame.height_ = sourceBitmap.getHeight();
            processorInput.frame.data_ptr_ = ByteBuffer.wrap(rgbaBytes).array();
            processorInput.frame.data_len_ = rgbaBytes.length;
            processorInput.frame.step_ = imageWidth * 4;
        }

        // Reused across calls. The fields below are overwritten on every pass, so stored levels
        // always reach the processor.
        if (beautyParams == null || forceReload) {
            beautyParams = new ProcessParams(1);
        }

        // Still image: no rotation or flip, and detection runs synchronously on this single frame.
        beautyParams.frameParams.rotate_degree_ = 0;
        beautyParams.frameParams.restore_degree_ = 0;
        beautyParams.frameParams.fliped_show_ = false;

        beautyParams.beautySettings.beauty_switch_ = true;
        beautyParams.beautySettings.skin_switch_ = true;

        beautyParams.detectSettings.detect_single_frame_ = true;
        beautyParams.detectSettings.asynchronous_face_detect_ = false;

        beautyParams.beautySettings.warp_type_ = 9;
        // Warp level 1 carries thin face and level 2 carries big eye.
        beautyParams.beautySettings.warp_level1_ = thinFace;
        beautyParams.beautySettings.warp_level2_ = bigEye;

        beautyParams.detectSettings.debug_on_ = false;
        beautyParams.detectSettings.use_npd_ = false;

        if (videoProcessor == null) {
            videoProcessor = new VideoProcessor();
        }

        // Both the detection and alignment model files must be valid. With only one, modelPaths is
        // null and LoadModel is skipped, so the lookup repeats on the next pass.
        if (!modelLoaded) {
            List<String> paths = new ArrayList<>();

            File mModelFileDetect = ModelResourceManager.getInstance().getResource("mmcv_android_mace_fd_model");
            if (mModelFileDetect != null && FileUtils.isValidFile(mModelFileDetect)) {
                paths.add(mModelFileDetect.getAbsolutePath());
            }

            File mModelFileAlignment = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
            if (mModelFileAlignment != null && FileUtils.isValidFile(mModelFileAlignment)) {
                paths.add(mModelFileAlignment.getAbsolutePath());
            }

            modelPaths = paths.size() == 2 ? paths : null;

            if (modelPaths != null && modelPaths.size() >= 2) {
                modelLoaded = videoProcessor.LoadModel(modelPaths.get(0), modelPaths.get(1));
            }
        }
        // A fresh result on every pass. Its frame data, size and orientation are filled in after
        // processing.
        FaceDetectResult realResult = new FaceDetectResult();
        // process img
        videoProcessor.ProcessFrame(processorInput.frame, (VideoParams) beautyParams.toVideoParams(), realResult.processResult);
        realResult.processFaces(9);
        // set img rotate degree
        realResult.frontCamera = false;
        realResult.rotateDegree = 0;
        realResult.restoreDegree = 0;
        // record img data
        realResult.frameData = rgbaBytes;
        realResult.width = imageWidth;
        realResult.height = imageHeight;

        // The first result is kept whole. Later passes copy over only face data and features,
        // keeping the first pass's frame data and size.
        if (resultHolder == null || forceReload) {
            resultHolder = realResult;
        } else {
            resultHolder.faceData = realResult.faceData;
            resultHolder.faceFeatures = realResult.faceFeatures;
        }

        // Segmentation here only configures SegmentHelper. The holder's useSegment is still set to
        // false.
        if (segmentEnabled) {
            if (!segmentModelLoaded) {
                File mModelFileSeg = ModelResourceManager.getInstance().getResource("mmcv_android_mace_moment_sg_model");

                if (mModelFileSeg != null && FileUtils.isValidFile(mModelFileSeg)) {
                    SegmentHelper.setModelPath(mModelFileSeg.getAbsolutePath());
                }
            }
            SegmentHelper.setWidth(sourceBitmap.getWidth());
            SegmentHelper.setHeight(sourceBitmap.getHeight());
            SegmentHelper.setRotateDegree(0);
            SegmentHelper.setRestoreDegree(0);
            SegmentHelper.setIsFrontCamera(false);
            resultHolder.useSegment = false;
        }

        // retry detection when no face was found
        if (realResult.getFaceCount() <= 0) {
            detectCount++;
            frameCounter++;
            updateFaceParams(bigEye, thinFace);
        } else {
            detectCount = 0;
            updateBeautyEffect();
        }
        // Runs as each call returns, after any recursion, so the next setter starts with a fresh
        // budget of 6 passes.
        frameCounter = 0;
    }

    /**
     * Builds the graph source node -> root group -> sink filter on a new pipeline that the view
     * draws, and always returns true.
     */
    public boolean initialize(Context context, Bitmap bitmap, FastImageGLTextureView glSurfaceView, String imagePath) {
        this.imagePath = imagePath;
        glView = glSurfaceView;
        sourceBitmap = bitmap;

        stickerFilter = new StickerAdjustFilter(context);
        filterChain = new BeautyFilterChain(
                context, stickerFilter, presetFilters, new BeautySkinConfig(null, 0, 0, 0, null));
        if (filterChain.splitFilter != null) {
            filterChain.splitFilter.changeMix(1.0f);
        }
        // Picks index -1 as the starting filter, with mix fully at 1.0 when a split filter exists.
        filterChain.switchFilter(-1, true, 0.0f);
        dokiFilter = filterChain.rootGroup;

        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        pipeline = new RenderPipeline();
        glView.setPipeline(pipeline);
        sourceNode = new q.a.a.i.b(glView, sourceBitmap);
        sinkFilter = new q.a.a.l.c_2(pipeline);

        // Targets are connected before the source node is registered, so the graph is complete
        // when the pipeline first holds it.
        dokiFilter.addTarget(sinkFilter);
        sourceNode.addTarget(dokiFilter);

        synchronized (pipeline) {
            pipeline.sourceNodes.add(sourceNode);
        }
        pipeline.releaseRendering();
        // Listeners are attached after releaseRendering. The chain's textureQueue points back at
        // the pipeline.
        pipeline.listener = new ImageProcessorRenderListener(this);
        pipeline.errorListener = new ImageProcessorErrorListener(this);
        filterChain.textureQueue = pipeline;

        // Records the original size and turns on face and body-joint detection in the same config
        // that updateBeautyEffect writes levels to.
        StringDecoder.getConfig().setPhotoOriginWidth(imageWidth);
        StringDecoder.getConfig().setPhotoOriginHeight(imageHeight);
        StringDecoder.getConfig().setPhotoDetectBodyJoint(true);
        StringDecoder.getConfig().setPhotoDetectFace(true);

        return true;
    }

}
