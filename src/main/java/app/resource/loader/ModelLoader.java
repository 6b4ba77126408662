/*
 * Wires each downloaded model into the rendering side. Every load method first returns if
 * release() has run, then calls ResourcesCheckerImpl.prepare with a resource key. In the
 * asynchronous callback it re-checks the holder and the result for that key, looks up the model
 * file by name, and hands the path to a helper or to the engine session while holding a lock on
 * the engine. loadMaceFaceModels skips the prepare step when both files already exist.
 * faceRigRegistered keeps the FaceRig handler from being registered twice.
 */
package app.resource.loader;

import com.core.glcore.util.BodyLandHelper;
import com.core.glcore.util.FacerigHelper;
import com.core.glcore.util.SegmentHelper;
import com.galravan.mdlog.MDLog;
import com.talvetra.resdownloader.ModelLoadCallback;
import com.talvetra.resdownloader.manager.ModelResourceManager;

import app.core.camera.detect.GestureDetectorManager;
import app.core.camera.detect.HandGestureDetectorManager;
import app.media.engine.process.RenderEngine;
import app.media.resource.ResourcesCheckerImpl;
import app.media.resource.callback.PrepareCompletedCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 模型下载成功后的处理逻辑
 */
public final class ModelLoader extends BaseModelLoader {

  /**
   * Set before the asynchronous prepare, so a second call while one is pending returns early;
   * every failed path in the callback and release() set it back to false.
   */
  public boolean faceRigRegistered;

  public ModelLoader(FaceModelHolder faceModelHolder) {
    super(faceModelHolder);
  }

  /**
   * 身体识别
   */
  @Override
  public final void loadBodyLandmark() {
    if (isReleased()) {
      return;
    }
    ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
      @Override
      public final void onPrepared(Map<Integer, Boolean> resultMap) {
        // The holder is read again inside the callback because release() may have nulled it while
        // prepare was running.
        FaceModelHolder holder = faceModelHolder;
        if (holder == null) {
          return;
        }
        // The key read here is the same id passed to prepare below.
        Boolean result = resultMap.get(5);
        if (!result) {
          return;
        }
        File file = ModelResourceManager.getInstance().getResource("mmcv_android_bodylandmark_model");
        if (file == null || !file.exists()) {
          return;
        }
        String path = file.getAbsolutePath();
        RenderEngine engine = holder.engine;
        // Every loader callback locks the same engine object, so path checks and model loads on
        // the engine never overlap.
        synchronized (engine) {
          if (engine.session.checkModelPath(path)) {
            BodyLandHelper.setModelTypeAndPath(true, path);
          }
        }
      }
    }, 5);
  }

  /**
   * MACE模型
   */
  @Override
  public final void loadMaceFaceModels(final ModelLoadCallback callback) {
    if (isReleased()) {
      return;
    }
    File faModel = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
    File fdModel = ModelResourceManager.getInstance().getResource("mmcv_android_mace_fd_model");
    final List<String> paths = new ArrayList<>();
    // Fast path: when both files already exist, the paths are set synchronously and onSuccess is
    // called directly. The fd model goes first and the fa model second, the same order
    // loadFaceModels uses.
    if (fdModel != null && fdModel.exists() && faModel != null && faModel.exists()) {
      paths.add(0, fdModel.getAbsolutePath());
      paths.add(1, faModel.getAbsolutePath());
      faceModelHolder.setModelPaths(paths);
      callback.onSuccess();
    } else {
      // On the slow path the result map is not read; only whether both files exist after prepare
      // decides success, and a failure is reported as onFailed(12, ...).
      ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
        @Override
        public final void onPrepared(Map<Integer, Boolean> resultMap) {
          FaceModelHolder holder = faceModelHolder;
          if (holder == null) {
            return;
          }
          File faModelv4 = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
          File fdModelv4 = ModelResourceManager.getInstance().getResource("mmcv_android_mace_fd_model");
          if (fdModelv4 != null && fdModelv4.exists() && faModelv4 != null && faModelv4.exists()) {
            paths.add(0, fdModelv4.getAbsolutePath());
            paths.add(1, faModelv4.getAbsolutePath());
            holder.setModelPaths(paths);
            if (callback != null) {
              callback.onSuccess();
            }
          } else {
            MDLog.e("SDK_VIDEO_SDK", "MMCV模型加载失败");
            if (callback != null) {
              callback.onFailed(12, "MMCV模型加载失败");
            }
          }
        }
      }, 12);
    }
  }

  /**
   * 人脸识别模型
   */
  @Override
  public final void loadFaceModels() {
    if (isReleased()) {
      return;
    }
    ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
      @Override
      public final void onPrepared(Map<Integer, Boolean> resultMap) {
        FaceModelHolder holder = faceModelHolder;
        if (holder == null) {
          return;
        }
        // Unlike loadMaceFaceModels, this method has no callback, so a missing file is only
        // logged.
        Boolean result = resultMap.get(12);
        if (!result) {
          return;
        }
        File faModel =
            ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
        File fdModel =
            ModelResourceManager.getInstance().getResource("mmcv_android_mace_fd_model");
        if (fdModel != null && fdModel.exists() && faModel != null && faModel.exists()) {
          List<String> paths = new ArrayList<>();
          paths.add(0, fdModel.getAbsolutePath());
          paths.add(1, faModel.getAbsolutePath());
          holder.setModelPaths(paths);
        } else {
          MDLog.e("SDK_VIDEO_SDK", "MMCV模型加载失败");
        }
      }
    }, 12);
  }

  /**
   * 加载 od 模型
   */
  @Override
  public final void loadOdModel() {
    if (isReleased()) {
      return;
    }
    ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
      @Override
      public final void onPrepared(Map<Integer, Boolean> resultMap) {
        FaceModelHolder holder = faceModelHolder;
        if (holder == null) {
          return;
        }
        Boolean result = resultMap.get(2);
        if (!result) {
          return;
        }
        File file = ModelResourceManager.getInstance().getResource("mmcv_android_od_model");
        if (file == null || !file.exists()) {
          return;
        }
        String path = file.getAbsolutePath();
        RenderEngine engine = holder.engine;
        synchronized (engine) {
          // If the session rejects the path or the detector cannot load it, errorListener receives
          // errorCodeBase + 1011; the hand-gesture loader below uses + 1012 for the same kind of
          // failure.
          if (!engine.session.checkModelPath(path)
              || !GestureDetectorManager.Holder.INSTANCE.loadModel(path)) {
            MDLog.e("ImageProcess", "Load gesture mode failed !!!");
            if (engine.errorListener != null) {
              engine.errorListener.onError(engine.errorCodeBase + 1011, "Load Gesture Mode Failed !!!!");
            }
          }
        }
      }
    }, 2);
  }

  /**
   * 手势识别
   */
  @Override
  public final void loadHandGestureModel() {
    if (isReleased()) {
      return;
    }
    ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
      @Override
      public final void onPrepared(Map<Integer, Boolean> resultMap) {
        FaceModelHolder holder = faceModelHolder;
        if (holder == null) {
          return;
        }
        Boolean result = resultMap.get(10);
        if (!result) {
          return;
        }
        File file = ModelResourceManager.getInstance().getResource("mmcv_android_handgesture_model");
        if (file == null || !file.exists()) {
          return;
        }
        String path = file.getAbsolutePath();
        RenderEngine engine = holder.engine;
        synchronized (engine) {
          if (!engine.session.checkModelPath(path)
              || !HandGestureDetectorManager.Holder.INSTANCE.loadModel(path)) {
            MDLog.e("ImageProcess", "Load new hand gesture mode failed !!!!");
            if (engine.errorListener != null) {
              engine.errorListener.onError(engine.errorCodeBase + 1012, "Load New Hand Gesture Mode Failed !!!!");
            }
          }
        }
      }
    }, 10);
  }

  /**
   * 人像分割
   */
  @Override
  public final void loadMomentSegmentModel() {
    if (isReleased()) {
      return;
    }
    ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
      @Override
      public final void onPrepared(Map<Integer, Boolean> resultMap) {
        FaceModelHolder holder = faceModelHolder;
        if (holder == null) {
          return;
        }
        Boolean result = resultMap.get(3);
        if (!result) {
          return;
        }
        File file = ModelResourceManager.getInstance().getResource("mmcv_android_mace_moment_sg_model");
        if (file == null || !file.exists()) {
          return;
        }
        String path = file.getAbsolutePath();
        RenderEngine engine = holder.engine;
        synchronized (engine) {
          // Only the presence of a session is checked here; the path itself goes to the static
          // SegmentHelper.
          if (engine.session == null) {
            throw new NullPointerException();
          }
          SegmentHelper.setModelPath(path);
        }
      }
    }, 3);
  }

  /**
   * FaceRig 模型
   */
  @Override
  public final void loadFaceRigModel() {
    if (isReleased()) {
      return;
    }
    // A registration that is pending or already done makes later calls return here.
    if (faceRigRegistered) {
      return;
    }
    faceRigRegistered = true;
    ResourcesCheckerImpl.getInstance().prepare(new PrepareCompletedCallback() {
      @Override
      public final void onPrepared(Map<Integer, Boolean> resultMap) {
        FaceModelHolder holder = faceModelHolder;
        if (holder == null) {
          faceRigRegistered = false;
          return;
        }
        Boolean result = resultMap.get(9);
        if (!result) {
          faceRigRegistered = false;
          return;
        }
        File file = ModelResourceManager.getInstance().getResource("mmcv_android_facerigv3_model");
        if (file == null || !file.exists()) {
          faceRigRegistered = false;
          return;
        }
        // This loader is passed to the handler, but the handler does not keep it.
        FacerigHelper.registerFaceRigHandler(new FaceRigHandlerImpl(ModelLoader.this));
        faceRigRegistered = true;
      }
    }, 9);
  }

  /**
   * 释放资源
   */
  @Override
  public final void release() {
    // Nulling the holder makes later load calls return at once and any pending callbacks bail out;
    // the FaceRig handler is also unregistered.
    faceModelHolder = null;
    FacerigHelper.unregisterFaceRigHandler();
    faceRigRegistered = false;
  }

  public final boolean isReleased() {
    return faceModelHolder == null;
  }
}
