// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): sticker / mask filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import android.content.Context;

import app.vision.FaceDetectResult;
import app.vision.face.detect.FaceDetectFilter;

import imaging.gl.pipeline.filter.PlayerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws face stickers and masks over the frame; without the SDK the frame passes through. It
 * keeps the masks, stickers, face values and detection switches it is given.
 */
public class StickerAdjustFilter extends PlayerListener implements FaceDetectFilter {

    /** Told when a sticker has finished rendering. */
    public interface StickerMaskFinishListener {
        void stickerRenderFinished(int code, Sticker sticker);
    }

    /** Told when a gesture is seen, and before a gesture-triggered mask is put on. */
    public interface GestureDetectedListener {
        void gestureDetected(String gesture);

        void onPreGestureAdded(String gesture);
    }

    public final Context context;

    public final List<MaskModel> maskModels = new CopyOnWriteArrayList<>();
    public final Map<String, MaskModel> gestureMaskModels = new ConcurrentHashMap<>();
    public final List<Sticker> stickers = new CopyOnWriteArrayList<>();

    /** The sound input of a mask with a spectrum sticker, fed by the audio thread. */
    public SoundInputFilter mSoundInput;

    public StickerMaskFinishListener finishListener;
    public GestureDetectedListener gestureDetectedListener;
    public StickerBlendFilter.StickerStateChangeListener stickerStateChangeListener;

    public FaceDetectResult faceInfo;
    public float bigEye;
    public float thinFace;
    public int deviceOrientation;
    public boolean soundEnabled = true;
    public String expression;
    public boolean gestureDetecting;
    public int gestureDetectInterval;
    /** Draws stickers from a prepared atlas instead of frame by frame. */
    public boolean useStickerOptimization;

    public StickerAdjustFilter(Context context) {
        this.context = context;
    }

    public void setIsUseStickerOptimization(boolean use) {
        useStickerOptimization = use;
    }

    public void setFinishListener(StickerMaskFinishListener listener) {
        this.finishListener = listener;
    }

    public void setGestureDetectedListener(GestureDetectedListener listener) {
        this.gestureDetectedListener = listener;
    }

    public void setStickerStateChangeListener(StickerBlendFilter.StickerStateChangeListener listener) {
        this.stickerStateChangeListener = listener;
    }

    public void addMaskModel(MaskModel model) {
        if (model == null) {
            return;
        }
        maskModels.add(model);
        if (model.spectrumSticker != null && mSoundInput == null) {
            mSoundInput = new SoundInputFilter();
        }
    }

    /** Keeps the mask to put on when the gesture is seen; false without a mask. */
    public boolean addGestureMaskModel(String gestureType, MaskModel model) {
        if (gestureType == null || model == null) {
            return false;
        }
        gestureMaskModels.put(gestureType, model);
        return true;
    }

    public void addSticker(Sticker sticker) {
        if (sticker != null) {
            stickers.add(sticker);
        }
    }

    public void removeSticker(String stickerType) {
        List<Sticker> gone = new ArrayList<>();
        for (Sticker s : stickers) {
            if (stickerType != null && stickerType.equals(s.getStickerType())) {
                gone.add(s);
            }
        }
        stickers.removeAll(gone);
    }

    public void clearMaskFilters() {
        maskModels.clear();
        gestureMaskModels.clear();
        mSoundInput = null;
    }

    public void clearMaskWithModelType(int modelType) {
        List<MaskModel> gone = new ArrayList<>();
        for (MaskModel m : maskModels) {
            if (m.getModelType() == modelType) {
                gone.add(m);
            }
        }
        maskModels.removeAll(gone);
        boolean sound = false;
        for (MaskModel m : maskModels) {
            sound |= m.spectrumSticker != null;
        }
        if (!sound) {
            mSoundInput = null;
        }
    }

    public float getBigEye() {
        return bigEye;
    }

    public void setBigEye(float value) {
        bigEye = value;
    }

    public float getThinFace() {
        return thinFace;
    }

    public void setThinFace(float value) {
        thinFace = value;
    }

    public void changeDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    @Override
    public void setMMCVInfo(FaceDetectResult info) {
        faceInfo = info;
    }

    public void setEnableSound(boolean enable) {
        soundEnabled = enable;
    }

    /** Sticker sounds are not played here, so there is no player to release. */
    public void releaseSoundPlayer() {
    }

    public void setVoiceBytes(byte[] bytes) {
        SoundInputFilter input = mSoundInput;
        if (input != null) {
            input.setVoiceBytes(bytes);
        }
    }

    public void startExpressDetect(String expression) {
        this.expression = expression;
    }

    public void stopExpressDetect() {
        this.expression = null;
    }

    public void startGestureDetect(boolean async, int mode) {
        gestureDetecting = true;
    }

    public void stopGestureDetect() {
        gestureDetecting = false;
    }

    public void setGestureDetectInterval(int interval) {
        gestureDetectInterval = interval;
    }
}
