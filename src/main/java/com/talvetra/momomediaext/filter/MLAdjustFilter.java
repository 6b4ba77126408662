/*
 * Builds a render chain in which a beauty filter feeds a sticker filter. Optional blur, deblur,
 * LUT, face-warp and passthrough filters are layered onto that chain, and sticker, gesture, face
 * and engine events are forwarded to listeners the caller sets. The constructor runs initFilter
 * first, and most methods depend on the mBeautyFilter, stickerAdjustFilter and gestureTriggerSet
 * it creates. Several removal paths queue filters in destroyList, and newTextureReady destroys
 * them under the pipeline lock after the frame is passed on. currentBeautyType records the active
 * beauty engine: value 2 unlocks the makeup and beauty-value updates and makes
 * needUseMomoFaceDetect return false. Tuning values are also copied into Stats.
 */
package com.talvetra.momomediaext.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.core.glcore.util.BodyLandHelper;
import com.core.glcore.util.XEEngineHelper;
import com.talvetra.momomediaext.MomoMediaConstants;
import com.talvetra.momomediaext.filter.beauty.BeautyFilterAdapter;
import com.talvetra.momomediaext.filter.beauty.ByteDanceHelper;
import com.dorviria.mcamera.mask.FaceFilterPipeline;
import com.dorviria.mcamera.mask.MaskModel;
import com.dorviria.mcamera.mask.SoundInputFilter;
import com.dorviria.mcamera.mask.Sticker;
import com.dorviria.mcamera.mask.StickerAdjustFilter;
import com.dorviria.mcamera.mask.StickerBlendFilter;
import com.dorviria.mcamera.mask.facewarp.BeautyFaceWarpFilter;
import com.dorviria.mcamera.util.fft.AudioRecordThread;

import app.helper.DialogManager;
import app.support.text.TextChecks;
import app.media.engine.RenderPipeline;
import app.player.callback.PlayerControl;
import app.vision.face.detect.FaceDetectFilter;
import app.vision.FaceDetectResult;
import app.config.AdaptConfig;
import app.sdk.config.Stats;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import gl.image.core.filter.NothingFilter;
import imaging.gl.pipeline.filter.PlayerListener;
import gl.image.core.filter.lookup.LutFilter;
import gl.image.core.filter.effect.GaussianBlurFilter;
import gl.image.core.filter.effect.ImageAdjustFilter;
import imaging.gl.pipeline.source.TextureSource;
import gl.image.core.output.BitmapOutput;

public class MLAdjustFilter extends FaceFilterPipeline implements ByteDanceHelper.IFaceDetectCompleteListener {
   /**
    * Caller threads add to this list while the render thread works on a snapshot of it; the
    * copy-on-write list lets both happen without extra locking.
    */
   public List<PlayerListener> destroyList = new CopyOnWriteArrayList();
   public AudioRecordThread mAudioThread;
   public BeautyFaceWarpFilter faceWarpFilter;
   public GaussianBlurFilter gaussianBlurFilterExt;
   public RenderPipeline pipeline;
   /**
    * Created in initFilter as a concurrent set. The no-argument startGestureDetect starts
    * detection only while this set is non-empty.
    */
   public Set<String> gestureTriggerSet;
   public BeautyFilterAdapter mBeautyFilter;
   public BitmapOutput mBitmapOutput;
   public XeEngineMessageListener mEngineMessageListener;
   public FaceDetectedListener mFaceDetectedListener;
   public FaceGiftShowListener mFaceGiftShowListener;
   public ImageAdjustFilter mImageAdjustFilter;
   public LutFilter mLutFilter;
   public FaceDetectResult mMMcvInfo;
   /**
    * Holds 9 by default and 10 after changeCurWarpType(true); it is only read back through
    * getCurWarpType.
    */
   public int mCurWarpType = 9;

   public StickerAdjustFilter stickerAdjustFilter;
   public Context context;
   public NothingFilter mNothingFilter;
   public NothingFilter mNothingFilter1;
   public PlayerControl.EventListener mRecordFileListener;
   public MLAdjustFilter.StickerStateListener mStickerStateListener;
   /**
    * Set when gesture detection is torn down. The next newTextureReady restarts detection and
    * clears the flag.
    */
   public boolean detectDestroy;
   /**
    * Stays -1 until a beauty type is chosen; the enum overload writes it only when the type
    * actually changes.
    */
   public int currentBeautyType = -1;

   /**
    * The factor is 1, so setFaceBeautyValue passes thin-face values through unchanged; the big-eye
    * factor below works the same way.
    */
   private float getThinFaceScaleFactor() {
      return 1.0F;
   }

   private float getBigEyeScaleFactor() {
      return 1.0F;
   }

   private void destoryGestureDetect() {
      this.stopGestureDetect();
      this.detectDestroy = true;
   }

   /**
    * Runs from initFilter once stickerAdjustFilter exists. Each callback reads the listener field
    * when the event fires, so listeners set later still receive events, and a null listener drops
    * the event.
    */
   private void registerListener() {
      this.stickerAdjustFilter.setFinishListener(new StickerAdjustFilter.StickerMaskFinishListener() {
         public void stickerRenderFinished(int code, Sticker sticker) {
            if (MLAdjustFilter.this.mStickerStateListener != null) {
               MLAdjustFilter.this.mStickerStateListener.stickerRenderFinish(code, sticker);
            }

         }
      });
      this.stickerAdjustFilter.setGestureDetectedListener(new StickerAdjustFilter.GestureDetectedListener() {
         public void gestureDetected(String gesture) {
            if (MLAdjustFilter.this.mStickerStateListener != null) {
               MLAdjustFilter.this.mStickerStateListener.gestureDetected(gesture);
            }

         }

         public void onPreGestureAdded(String gesture) {
            if (MLAdjustFilter.this.mStickerStateListener != null) {
               MLAdjustFilter.this.mStickerStateListener.onPreGestureAdded(gesture);
            }

         }
      });
      // Only gesture-type and sticker-state changes are forwarded, both to the gift listener; the
      // other three callbacks are empty.
      this.stickerAdjustFilter.setStickerStateChangeListener(new StickerBlendFilter.StickerStateChangeListener() {
         public void distortionStateChanged(boolean distorted, float x, float y, float width, float height) {
         }

         public void faceDetected(boolean detected) {
         }

         public void playStateChanged(int id, boolean playing) {
         }

         public void stickerGestureTypeChanged(String gestureType, boolean triggered) {
            // A gift is shown only for a non-empty gesture type whose trigger flag is true.
            if (TextChecks.isNotEmpty(gestureType) && triggered && MLAdjustFilter.this.mFaceGiftShowListener != null) {
               MLAdjustFilter.this.mFaceGiftShowListener.onFaceGiftShow(gestureType);
            }

         }

         public void stickerStateChanged(int id, int state) {
            // Only positive sticker ids with state 0 count as a gift show.
            if (id > 0 && state == 0 && MLAdjustFilter.this.mFaceGiftShowListener != null) {
               MLAdjustFilter.this.mFaceGiftShowListener.onFaceGiftShow(id);
            }

         }
      });
   }

   private boolean isByteDanceBeautyFilter() {
      return this.currentBeautyType == 2;
   }

   /**
    * With no sticker filter nothing happens, including no start of audio recording.
    */
   public void addAudioMaskModel(MaskModel model, boolean startRecord) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.addMaskModel(model);
         if (startRecord) {
            this.startAudioRecord();
         }

      }
   }

   /**
    * Captures one frame into a PNG at imagePath. Any existing file is deleted first, so the file's
    * existence after the write shows whether capture succeeded; an empty path does nothing.
    */
   public void addBitmapFilter(String imagePath) {
      if (!TextUtils.isEmpty(imagePath)) {
         final File imageFile = new File(imagePath);
         if (imageFile.exists()) {
            imageFile.delete();
         }

         // The BitmapOutput is attached to the filter taken from the end of getFilters(), and that
         // filter's output is what gets captured.
         final PlayerListener lastFilter = (PlayerListener)DialogManager.getFromEnd(this.getFilters(), -1);
         this.mBitmapOutput = new BitmapOutput();
         this.mBitmapOutput.bitmapCallback = new BitmapOutput.BitmapCallback() {
            public void bitmapCreated(Bitmap bitmap) {
               // The output detaches itself and clears its callback on the first bitmap, so each
               // addBitmapFilter call yields at most one capture.
               lastFilter.removeTarget(MLAdjustFilter.this.mBitmapOutput);
               MLAdjustFilter.this.mBitmapOutput.bitmapCallback = null;
               // When compress returns false or the stream throws, the file is deleted, so the
               // existence check below reports the failure.
               try (FileOutputStream out = new FileOutputStream(imageFile)) {
                  if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                     imageFile.delete();
                  }
               } catch (Exception e) {
                  imageFile.delete();
               }
               if (MLAdjustFilter.this.mRecordFileListener != null) {
                  Message message = Message.obtain();
                  message.what = 8225;
                  Bundle bundle = new Bundle();
                  message.setData(bundle);
                  // Success is reported as event 8225 and failure as -8226; only the Bundle with
                  // the path-bearing description reaches the listener.
                  if (imageFile.exists()) {
                     bundle.putString("RecordDesc", DialogManager.newBuilder("截图完成").append(imagePath).toString());
                     MLAdjustFilter.this.mRecordFileListener.onEvent(8225, bundle);
                  } else {
                     bundle.putString("RecordDesc", DialogManager.newBuilder("new FileOutputStream Error").append(imagePath).toString());
                     MLAdjustFilter.this.mRecordFileListener.onEvent(-8226, bundle);
                  }
               }

            }
         };
         lastFilter.addTarget(this.mBitmapOutput);
      }
   }

   /**
    * There is no null check here, so this method needs initFilter to have built the sticker
    * filter.
    */
   public boolean addGestureMaskModel(String gestureType, MaskModel model) {
      return this.stickerAdjustFilter.addGestureMaskModel(gestureType, model);
   }

   /**
    * startGestureDetect checks that the set is non-empty, so adding the first gesture type is what
    * starts detection.
    */
   public void addGestureType(String gestureType) {
      this.gestureTriggerSet.add(gestureType);
      this.startGestureDetect();
   }

   public void addMaskModel(MaskModel model) {
      this.stickerAdjustFilter.addMaskModel(model);
   }

   /**
    * A model with a spectrum sticker keeps any running audio and starts recording if asked. For
    * any other model the audio thread is stopped before the model is added.
    */
   public void addMaskModel(MaskModel model, boolean startRecord) {
      if (model.spectrumSticker != null) {
         if (this.stickerAdjustFilter != null) {
            this.stickerAdjustFilter.addMaskModel(model);
         }

         if (startRecord) {
            this.startAudioRecord();
         }

      } else {
         this.stopAudioRecord();
         if (this.stickerAdjustFilter != null) {
            this.stickerAdjustFilter.addMaskModel(model);
         }

      }
   }

   public void addSticker(Sticker sticker) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.addSticker(sticker);
      }

   }

   public void changeCurWarpType(boolean enable) {
      if (enable) {
         this.mCurWarpType = 10;
      } else {
         this.mCurWarpType = 9;
      }

   }

   /**
    * Ordinals 0, 1 and 2 map to beauty types 0, 1 and 2, and any other ordinal maps to -1, which
    * is ignored. For example, ordinal 1 while currentBeautyType is already 1 triggers no switch.
    */
   public void changeDokiBeautyFilter(MomoMediaConstants.BEAUTY_TYPE type) {
      if (this.mBeautyFilter != null) {
         int ordinal = type.ordinal();
         int beautyType;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  beautyType = -1;
               } else {
                  beautyType = 2;
               }
            } else {
               beautyType = 1;
            }
         } else {
            beautyType = 0;
         }

         if (beautyType != -1 && beautyType != this.currentBeautyType) {
            this.mBeautyFilter.switchBeauty(beautyType);
            this.currentBeautyType = beautyType;
         }

      }
   }

   public void changeFaceWarp(int warpType, float thinFace, float bigEye) {
   }

   /**
    * Passing true swaps the beauty and sticker filters for passthrough filters, giving an
    * unprocessed image; passing false puts the real filters back.
    */
   public void changeOrigin(boolean origin) {
      if (origin) {
         this.changeOriginFilter();
      } else {
         this.changeBeautyFilter();
      }

   }

   public void clearMaskFilter() {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.clearMaskFilters();
      }

   }

   /**
    * Audio recording is stopped even when no sticker filter exists.
    */
   public void clearMaskWithModelType(int modelType) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.clearMaskWithModelType(modelType);
      }

      this.stopAudioRecord();
   }

   /**
    * Turns off the global body-landmark flag, destroys the blur filter, and removes the bitmap
    * output from the filter list before destroying it. Clearing mRecordFileListener means a
    * capture still pending reports no event.
    */
   @Override
   public void destroy() {
      super.destroy();
      this.destoryGestureDetect();
      this.stopAudioRecord();
      XEEngineHelper.get();
      this.setBodyDetect(false);
      if (this.gaussianBlurFilterExt != null) {
         this.gaussianBlurFilterExt.destroy();
         this.gaussianBlurFilterExt = null;
      }

      if (this.mBitmapOutput != null) {
         if (this.getFilters() != null) {
            this.getFilters().remove(this.mBitmapOutput);
         }

         this.mBitmapOutput.destroy();
         this.mBitmapOutput = null;
      }

      this.mRecordFileListener = null;
   }

   /**
    * Work is queued only when the engine helper exists and reports that it is running. The list is
    * read later on the engine's queue, so callers should not change it after this call.
    */
   public void dispathMessage(final List<String> messages) {
      if (XEEngineHelper.get() != null && XEEngineHelper.get().isRunning()) {
         XEEngineHelper.queueEvent(new Runnable() {
            public void run() {
               for (String message : messages) {
                  if (XEEngineHelper.get() == null) {
                     throw null;
                  }
               }

            }
         });
      }

   }

   /**
    * The blur filter is created once and reused; it is placed through insertFilter relative to
    * mBeautyFilter. Disabling removes it from the chain but keeps the instance, which destroy()
    * releases.
    */
   public void enableBlur(boolean enable, int blurRadius, int blurSize) {
      if (enable) {
         if (this.gaussianBlurFilterExt == null) {
            this.gaussianBlurFilterExt = new GaussianBlurFilter();
         }

         this.insertFilter(this.mBeautyFilter, this.gaussianBlurFilterExt);
      } else if (this.gaussianBlurFilterExt != null) {
         this.removeDstFilter(this.gaussianBlurFilterExt);
      }

   }

   public float getBigEye() {
      return this.stickerAdjustFilter != null ? this.stickerAdjustFilter.getBigEye() : 0.0F;
   }

   public int getCurWarpType() {
      return this.mCurWarpType;
   }

   public FaceDetectResult getMMcvInfo() {
      return this.mMMcvInfo;
   }

   /**
    * Returns the output texture of the first terminal filter, or 0 when that entry is null.
    */
   @Override
   public int getTextOutID() {
      TextureSource terminal = (PlayerListener)this.getTerminalFilters().get(0);
      return terminal != null ? terminal.getTextOutID() : 0;
   }

   public float getThinFace() {
      return this.stickerAdjustFilter != null ? this.stickerAdjustFilter.getThinFace() : 0.0F;
   }

   /**
    * Keeps the application context rather than the one passed in. The beauty filter is listed
    * before the sticker filter, so its output is the sticker filter's input. This object registers
    * as the beauty filter's face-detect listener.
    */
   public void initFilter(Context context) {
      this.context = context.getApplicationContext();
      this.mBeautyFilter = new BeautyFilterAdapter(this.context);
      this.mBeautyFilter.setOnFaceDetectCompleteListener(this);
      this.stickerAdjustFilter = new StickerAdjustFilter(this.context);
      ArrayList<PlayerListener> filters = new ArrayList<>();
      filters.add(this.mBeautyFilter);
      filters.add(this.stickerAdjustFilter);
      this.constructGroupFilter(filters);
      this.registerListener();
      this.gestureTriggerSet = Collections.newSetFromMap(new ConcurrentHashMap<>(8));
   }

   public boolean isSupport3DMaskModel() {
      return false;
   }

   public boolean needUseMomoFaceDetect() {
      return this.currentBeautyType != 2;
   }

   /**
    * The measured time includes any wait for the pipeline lock. It is recorded in Stats.filterCost
    * as elapsed-realtime milliseconds.
    */
   @Override
   public void newTextureReady(int texture, TextureSource source, boolean newData) {
      long startTime = SystemClock.elapsedRealtime();
      synchronized (this.getLockObject()) {
         if (this.detectDestroy) {
            this.startGestureDetect();
            this.detectDestroy = false;
         }

         super.newTextureReady(texture, source, newData);
         // filters taken out of the chain are released here, on the render thread
         List<PlayerListener> pending = new ArrayList<>(this.destroyList);
         for (PlayerListener filter : pending) {
            filter.destroy();
         }

         this.destroyList.removeAll(pending);
      }

      long cost = SystemClock.elapsedRealtime() - startTime;
      Stats.Holder.INSTANCE.filterCost.record(cost);
   }

   public void onDeviceOrientationChanged(int orientation) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.changeDeviceOrientation(orientation);
      }

   }

   @Override
   public void onDrawFrame() {
      super.onDrawFrame();
   }

   /**
    * Face results from the beauty filter go only to the sticker filter here. setMMCVInfo is the
    * separate path that fans results out and stores them.
    */
   @Override
   public void onFaceDetectComplete(FaceDetectResult result) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.setMMCVInfo(result);
      }

   }

   public void onMessage(String message) {
      if (this.mEngineMessageListener != null) {
         this.mEngineMessageListener.xeEngineMessage(message);
      }

   }

   public void releaseSoundPlayer() {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.releaseSoundPlayer();
      }

   }

   public void removeGestureType(String gestureType) {
      this.gestureTriggerSet.remove(gestureType);
   }

   /**
    * This and the other makeup and beauty-value updates return false and do nothing unless beauty
    * type 2 is active.
    */
   public boolean removeMakeup(String makeupType) {
      return this.currentBeautyType == 2 ? this.mBeautyFilter.removeMakeup(makeupType) : false;
   }

   public boolean removeMakeupStyle(String makeupType, String style) {
      return this.currentBeautyType == 2 ? this.mBeautyFilter.removeMakeupStyle(makeupType, style) : false;
   }

   public void removeMaskModel(MaskModel model) {
   }

   /**
    * Stops expression detection and body detection if the model turned them on.
    * clearMaskWithModelType then clears the models of that type and stops audio.
    */
   public void removePL3DEngineMaskModel(MaskModel model) {
      int modelType = model.getModelType();
      if (model.getAdditionalInfo() != null) {
         if (model.getAdditionalInfo().isExpressionDetectEnable()) {
            this.stopExpressDetect();
         }

         if (model.getAdditionalInfo().isBodyDetectEnable()) {
            this.setBodyDetect(false);
         }
      }

      this.clearMaskWithModelType(modelType);
   }

   public void removeSticker(String stickerId) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.removeSticker(stickerId);
      }

   }

   public void selectFilter(PlayerListener filter) {
   }

   public void selectFilter(String lookupPath) {
      if (this.mBeautyFilter != null) {
         this.mBeautyFilter.changeLookupFilter(lookupPath);
      }

   }

   /**
    * The raw value goes to the sticker filter. The beauty filter receives it through
    * setFaceBeautyValue, which scales it and records it in Stats.
    */
   public void setBigEye(float value) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.setBigEye(value);
      }

      this.setFaceBeautyValue("big_eye", value);
   }

   /**
    * Has no effect until enableBlur has created the blur filter. The size is applied only when
    * both sides are positive. The radius is kept only within 1 to 25, so 30 leaves the previous
    * radius in place.
    */
   public void setBlurSize(int radius, int width, int height) {
      if (this.gaussianBlurFilterExt != null) {
         if (width > 0 && height > 0) {
            this.gaussianBlurFilterExt.setRenderSize(width, height);
         }

         if (radius >= 1 && radius <= 25) {
            this.gaussianBlurFilterExt.fixedBlurRadius = radius;
         }
      }

   }

   /**
    * This is a static switch on BodyLandHelper rather than state of this pipeline.
    */
   public void setBodyDetect(boolean enable) {
      BodyLandHelper.setUseBodyLand(enable);
   }

   /**
    * Enabling adds a single terminal ImageAdjustFilter. Disabling removes it and queues it for
    * destruction on the render thread instead of destroying it here.
    */
   public void setDeblurEnable(boolean enable) {
      if (enable) {
         if (this.mImageAdjustFilter == null) {
            this.mImageAdjustFilter = new ImageAdjustFilter();
            this.addTerminalFilter(this.mImageAdjustFilter);
         }
      } else if (this.mImageAdjustFilter != null) {
         this.removeDstFilter(this.mImageAdjustFilter);
         this.destroyList.add(this.mImageAdjustFilter);
         this.mImageAdjustFilter = null;
      }

   }

   /**
    * Parameters are dropped unless setDeblurEnable(true) has created the filter, so that call must
    * come first.
    */
   public void setDeblurParams(float intensity, float highLight, float midLight) {
      if (this.mImageAdjustFilter != null) {
         this.mImageAdjustFilter.isExtern = true;
         this.mImageAdjustFilter.intensity = intensity;
         this.mImageAdjustFilter.highLightMerge = highLight;
         this.mImageAdjustFilter.midLightMerge = midLight;
      }

   }

   public void setEnableSound(boolean enable) {
      this.stickerAdjustFilter.setEnableSound(enable);
   }

   /**
    * The value is multiplied by a per-type factor, which is 1 for every type, so thin_face at 0.5
    * stays 0.5. Stats records the value even when the beauty filter is null.
    */
   public void setFaceBeautyValue(String type, float value) {
      float scaled = value * ("big_eye".equals(type) ? this.getBigEyeScaleFactor()
              : "thin_face".equals(type) ? this.getThinFaceScaleFactor() : 1.0F);
      if (this.mBeautyFilter != null) {
         this.mBeautyFilter.updateFaceBeautyValue(type, scaled);
      }

      beautyEvent(type, scaled);
   }

   public void setFaceDetectedListener(FaceDetectedListener listener) {
      this.mFaceDetectedListener = listener;
   }

   public void setFaceGiftShowListener(FaceGiftShowListener listener) {
      this.mFaceGiftShowListener = listener;
   }

   public void setFinishListener(StickerAdjustFilter.StickerMaskFinishListener listener) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.setFinishListener(listener);
      }

   }

   public void setFlip(FlipType type) {
   }

   /**
    * Values above 1 are taken as percentages, and the result is then scaled by lookupScale. For
    * example, 80 with a lookupScale of 0.9 becomes 0.8 × 0.9 = 0.72, while exactly 1.0 is left as
    * 1.0.
    */
   public void setLookupIntensity(float intensity) {
      if (intensity > 1.0F) {
         intensity /= 100.0F;
      }

      if (this.mBeautyFilter != null) {
         this.mBeautyFilter.updateLookupFilterIntensity(intensity * AdaptConfig.Holder.INSTANCE.lookupScale);
      }

   }

   /**
    * The result is pushed to every FaceDetectFilter in the group and to the face-warp filter. The
    * listener fires only when at least one face is present, and the latest result is stored even
    * when it is null.
    */
   @Override
   public void setMMCVInfo(FaceDetectResult info) {
      int size = this.getFilters().size();
      for(int i = 0; i < size; ++i) {
         if (this.getFilters().get(i) instanceof FaceDetectFilter) {
            ((FaceDetectFilter)this.getFilters().get(i)).setMMCVInfo(info);
         }
      }

      if (this.faceWarpFilter != null) {
         this.faceWarpFilter.setMMCVInfo(info);
      }

      if (this.mFaceDetectedListener != null && info != null && info.getFaceCount() > 0) {
         this.mFaceDetectedListener.faceDetectd();
      }

      this.mMMcvInfo = info;
   }

   /**
    * Reads the shared AdaptConfig. Any positive deblur mode enables deblur; for example, mode 3
    * passes 0 intensity with the configured highlight and midlight values, and mode 5 enables the
    * filter with all three set to 0.
    */
   public void setMediaConfig() {
      AdaptConfig config = AdaptConfig.Holder.INSTANCE;
      if (config.deblurMode > 0) {
         this.setDeblurEnable(true);
         // modes 4 and 7 use the intensity, 1, 3 and 7 the highlight, 2, 3 and 7 the midlight value
         int mode = config.deblurMode;
         boolean useIntensity = mode == 4 || mode == 7;
         boolean useHighLight = mode == 1 || mode == 3 || mode == 7;
         boolean useMidLight = mode == 2 || mode == 3 || mode == 7;
         this.setDeblurParams(useIntensity ? config.deblurIntensity : 0.0F,
                 useHighLight ? config.deblurHighLight : 0.0F,
                 useMidLight ? config.deblurMidLight : 0.0F);
      } else {
         this.setDeblurEnable(false);
      }

      if (AdaptConfig.Holder.INSTANCE.lutMode == 1) {
         if (AdaptConfig.Holder.INSTANCE == null) {
            throw null;
         }

         this.setLutFilterEnable(true, null);
      } else {
         this.setLutFilterEnable(false, "");
      }

   }

   /**
    * Disabling takes the LUT filter out of the chain and queues it for destruction on the render
    * thread.
    */
   private void setLutFilterEnable(boolean enable, String lutPath) {
      if (!enable && this.mLutFilter != null) {
         this.removeDstFilter(this.mLutFilter);
         this.destroyList.add(this.mLutFilter);
         this.mLutFilter = null;
      }

   }

   public void setRecordFileListener(PlayerControl.EventListener listener) {
      this.mRecordFileListener = listener;
   }

   public void setSkinLightingLevel(float level) {
      this.setFaceBeautyValue("skin_whitening", level);
   }

   public void setSkinSmoothLevel(float level) {
      this.setFaceBeautyValue("skin_smooth", level);
   }

   public void setStickerStateListener(MLAdjustFilter.StickerStateListener listener) {
      this.mStickerStateListener = listener;
   }

   public void setThinFace(float value) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.setThinFace(value);
      }

      this.setFaceBeautyValue("thin_face", value);
   }

   public void setVoiceBytes(byte[] bytes) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.setVoiceBytes(bytes);
      }

   }

   public void setWarpScaleFactor(float factor) {
      if (this.mBeautyFilter != null) {
         this.mBeautyFilter.changeWarpScaleFactor(factor);
      }

   }

   public void setXeEngineMessageListener(XeEngineMessageListener listener) {
      XEEngineHelper.get();
      this.mEngineMessageListener = listener;
   }

   /**
    * The recording thread is created and started once. The sticker filter's sound input is
    * attached on every call, so an input that appears later is picked up by the next call.
    */
   public void startAudioRecord() {
      if (this.stickerAdjustFilter != null) {
         if (this.mAudioThread == null) {
            this.mAudioThread = new AudioRecordThread(null, null, 1024);
            this.mAudioThread.start();
         }

         SoundInputFilter soundInput = this.stickerAdjustFilter.mSoundInput;
         if (soundInput != null) {
            this.mAudioThread.setSoundInputFilter(soundInput);
         }

      }
   }

   public void startExpressDetect(String expression) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.startExpressDetect(expression);
      }

   }

   /**
    * Starts synchronous detection in mode 0, but only while some gesture type is registered.
    */
   public void startGestureDetect() {
      if (this.gestureTriggerSet != null && this.gestureTriggerSet.size() > 0) {
         this.startGestureDetect(false, 0);
      }

   }

   /**
    * mAudioThread is cleared after stopThread returns, so the next startAudioRecord creates a
    * fresh thread.
    */
   public void stopAudioRecord() {
      AudioRecordThread audioThread = this.mAudioThread;
      if (audioThread != null) {
         try {
            audioThread.stopThread();
            this.mAudioThread = null;
         } catch (Exception ignored) {
         }
      }

   }

   public void stopExpressDetect() {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.stopExpressDetect();
      }

   }

   public void stopGestureDetect() {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.stopGestureDetect();
      }

   }

   /**
    * Stats records the switch as 1 or 0.
    */
   public void switchSmoothFilter(boolean enable) {
      if (this.mBeautyFilter != null) {
         this.mBeautyFilter.switchSmoothFilter(enable);
      }

      Stats.Holder.INSTANCE.smoothSwitch = enable ? 1 : 0;
   }

   public boolean updateBeautyValue(String type, String key, float value) {
      return this.currentBeautyType == 2 ? this.mBeautyFilter.updateByteDanceFaceBeautyValue(type, key, value) : false;
   }

   public boolean updateMakeupStyleValue(String type, String key, float value) {
      return this.currentBeautyType == 2 ? this.mBeautyFilter.updateMakeupStyleValue(type, key, value) : false;
   }

   public boolean updateMakeupValue(String type, String key, float value) {
      return this.currentBeautyType == 2 ? this.mBeautyFilter.updateMakeupValue(type, key, value) : false;
   }

   /**
    * The detection interval is reset to 500 each time detection starts.
    */
   public void startGestureDetect(boolean async, int mode) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.startGestureDetect(async, mode);
         this.stickerAdjustFilter.setGestureDetectInterval(500);
      }

   }

   public void stopGestureDetect(boolean release) {
      if (this.stickerAdjustFilter != null) {
         this.stickerAdjustFilter.stopGestureDetect();
      }

   }

   /**
    * Stores the latest value per known type for reporting; other type strings are ignored.
    */
   private void beautyEvent(String type, float value) {
      if ("big_eye".equals(type)) {
         Stats.Holder.INSTANCE.bigEye = value;
      } else if ("thin_face".equals(type)) {
         Stats.Holder.INSTANCE.thinFace = value;
      } else if ("skin_whitening".equals(type)) {
         Stats.Holder.INSTANCE.skinWhitening = value;
      } else if ("skin_smooth".equals(type)) {
         Stats.Holder.INSTANCE.skinSmooth = value;
      }

   }

   /**
    * Always sets type 2 and switches the beauty filter, even when type 2 is already active, unlike
    * the enum overload which skips an unchanged type.
    */
   public void changeDokiBeautyFilter(boolean enable) {
      if (this.mBeautyFilter != null) {
         this.currentBeautyType = 2;
         this.mBeautyFilter.switchBeauty(2);
      }

   }

   /**
    * Fired from setMMCVInfo whenever a result reports at least one face.
    */
   public interface FaceDetectedListener {
      void faceDetectd();
   }

   /**
    * The int overload receives a sticker id and the String overload a gesture type.
    */
   public interface FaceGiftShowListener {
      void onFaceGiftShow(int id);

      void onFaceGiftShow(String gestureType);
   }

   /**
    * Receives sticker render and gesture callbacks forwarded from the sticker filter.
    */
   public interface StickerStateListener {
      void gestureDetected(String gesture);

      void onPreGestureAdded(String gesture);

      void stickerRenderFinish(int code, Sticker sticker);
   }

   /**
    * Receives each string passed to onMessage.
    */
   public interface XeEngineMessageListener {
      void xeEngineMessage(String message);
   }

   /**
    * The render chain is built immediately, so every method can rely on the beauty and sticker
    * filters existing.
    */
   public MLAdjustFilter(Context context) {
      this.initFilter(context);
   }

   /**
    * Warp type 0 removes the warp filter and links the beauty filter straight to the sticker
    * filter again. Any other type inserts the warp filter between them once, limited to one face,
    * then updates its type and values on every call. Each link is detached before the new one is
    * attached, so a frame never reaches the sticker filter twice.
    */
   private void changeByteDanceFaceWarp(int warpType, float thinFace, float bigEye) {
      if (warpType == 0) {
         if (this.faceWarpFilter != null) {
            this.mBeautyFilter.removeTarget(this.faceWarpFilter);
            this.faceWarpFilter.removeTarget(this.stickerAdjustFilter);
            this.mBeautyFilter.addTarget(this.stickerAdjustFilter);
            this.faceWarpFilter.destroy();
            this.faceWarpFilter = null;
         }
      } else {
         if (this.faceWarpFilter == null) {
            this.faceWarpFilter = new BeautyFaceWarpFilter();
            this.faceWarpFilter.setMaxFaces(1);
            this.mBeautyFilter.removeTarget(this.stickerAdjustFilter);
            this.mBeautyFilter.addTarget(this.faceWarpFilter);
            this.faceWarpFilter.addTarget(this.stickerAdjustFilter);
         }

         this.faceWarpFilter.setWarpType(warpType);
         this.faceWarpFilter.changeFaceBeautyValue("thin_face", thinFace);
         this.faceWarpFilter.changeFaceBeautyValue("big_eye", bigEye);
      }

   }

   /**
    * The warp request goes to the beauty filter; nothing happens while it is null.
    */
   private void changeMomoFaceWarp(int warpType, float thinFace, float bigEye) {
      if (this.mBeautyFilter != null) {
         this.mBeautyFilter.changeFaceWarp(warpType, thinFace, bigEye);
      }

   }

   /**
    * Each passthrough is queued for destruction and its field cleared only when resetFilter puts
    * the real filter back. Clearing the field lets a later changeOriginFilter create a fresh
    * passthrough.
    */
   private void changeBeautyFilter() {
      if (this.mNothingFilter != null && this.resetFilter(this.mNothingFilter, this.mBeautyFilter)) {
         this.destroyList.add(this.mNothingFilter);
         this.mNothingFilter = null;
      }

      if (this.mNothingFilter1 != null && this.resetFilter(this.mNothingFilter1, this.stickerAdjustFilter)) {
         this.destroyList.add(this.mNothingFilter1);
         this.mNothingFilter1 = null;
      }

   }

   /**
    * A passthrough is made only when none is in place, so repeated calls never wrap the chain
    * twice. It is kept only if resetFilter succeeds, which leaves the field null and the swap
    * retried on the next call otherwise.
    */
   private void changeOriginFilter() {
      if (this.mNothingFilter == null) {
         NothingFilter beautyReplacement = new NothingFilter();
         if (this.resetFilter(this.mBeautyFilter, beautyReplacement)) {
            this.mNothingFilter = beautyReplacement;
         }
      }

      if (this.mNothingFilter1 == null) {
         NothingFilter stickerReplacement = new NothingFilter();
         if (this.resetFilter(this.stickerAdjustFilter, stickerReplacement)) {
            this.mNothingFilter1 = stickerReplacement;
         }
      }

   }

   /**
    * The list is copied before destructGroupFilter, so every former member can still be queued for
    * destruction on the render thread.
    */
   private void resetFilters() {
      ArrayList filters = new ArrayList(this.getFilters());
      this.destructGroupFilter();
      this.destroyList.addAll(filters);
   }
}
