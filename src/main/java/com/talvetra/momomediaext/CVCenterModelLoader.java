/*
 * Finds computer-vision model files and passes their paths to helper classes or to a listener.
 * Each public load method asks ResourcePrepareManager to prepare one integer resource id. In the
 * callback it reads that id's success flag from the result map, looks up files by key in
 * ModelResourceManager, then either configures a helper or reports a code to modelLoadeListener.
 * load137FaceDetectModel reports to a ModelLoadCallback instead, and skips preparing when its
 * files already exist. The face-rig path shares the faceRigIsLoadingOrIsLoaded flag with release,
 * which unregisters the handler and clears the flag.
 */
package com.talvetra.momomediaext;

import com.core.glcore.util.BodyLandHelper;
import com.core.glcore.util.FaceRigAnim;
import com.core.glcore.util.FaceRigHandler;
import com.core.glcore.util.FacerigHelper;
import com.core.glcore.util.SegmentHelper;
import com.galravan.mdlog.MDLog;
import com.talvetra.momomediaext.filter.beauty.ByteDanceHelper;
import com.talvetra.resdownloader.ModelLoadCallback;
import com.talvetra.resdownloader.manager.ModelResourceManager;

import vendor.gesture.model.loader.GestureModelLoader;
import vendor.resource.prepare.ResourcePrepareManager;
import vendor.resource.prepare.callback.ResourcePreparedCallback;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *描述：视频模型相关加载
 **/
public class CVCenterModelLoader {
    private static final String TAG = "CVCENTER_";

    /**
     * Set before a face-rig prepare starts and kept true after success, so repeated or overlapping
     * loadFaceRigModel calls return early; it is reset on failure and by release.
     */
    public boolean faceRigIsLoadingOrIsLoaded;
    /**
     * May be null; every callback checks it before reporting, so with no listener the reports are
     * simply dropped.
     */
    public CVCenterModelLoadeListener modelLoadeListener = null;

    /**
     * Receives results keyed by an integer code; the load methods pass their resource id as the
     * code, except load240FaceDetectModel, which prepares id 15 but reports 13.
     */
    public interface CVCenterModelLoadeListener {
        void onCVLoadFinish(int model);

        /**
         * lists holds the fd model path at index 0 and the fa model path at index 1.
         */
        void onCVFaceLoadFinish(int model, List<String> lists);

        void onCVLoadError(int model);
    }

    public CVCenterModelLoader(CVCenterModelLoadeListener modelLoadeListener) {
        this.modelLoadeListener = modelLoadeListener;
    }


    public void load240FaceDetectModel(){
        if(checkReturn())
            return;

        // The callback needs a non-null entry for 15 in the map, since res is unboxed by the if
        // test and a missing entry would throw NullPointerException.
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {

                Boolean res = map.get(15);
                if (res) {
                    final File multiface_fa = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
                    final File fd_230_model = ModelResourceManager.getInstance().getResource("mmcv_android_fd_240_model");
                    // FdModel  -- Fa Model 已经加载完成
                    if (fd_230_model != null && fd_230_model.exists() && multiface_fa != null && multiface_fa.exists()) {
                        // Example: with both files present, the listener receives [fd_240 path, fa
                        // path] under code 13.
                        List<String> mli_ai_path = new ArrayList<>();
                        mli_ai_path.add(0, fd_230_model.getAbsolutePath());
                        mli_ai_path.add(1, multiface_fa.getAbsolutePath());
                        if (modelLoadeListener != null) {
                            modelLoadeListener.onCVFaceLoadFinish(13, mli_ai_path);
                        }
                    } else {
                        MDLog.e(TAG, "MMCV模型加载失败");
                        if (modelLoadeListener != null) {
                            modelLoadeListener.onCVLoadError(13);
                        }
                    }
                } else {
                    if (modelLoadeListener != null) {
                        modelLoadeListener.onCVLoadError(13);
                    }
                }
            }
        },15);
    }

    /**
     * fdAndFaModelPaths.get(0)  Fd  Model
     * fdAndFaModelPaths.get(1)  Fa  Model
     */
    public void load137FaceDetectModel(final ModelLoadCallback callbackAdapter) {
        if(checkReturn())
            return;

        // The files are checked before any prepare: if both already exist, onSuccess fires at once
        // and no prepare is issued.
        final File multiface_fa = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
        final File mace_fd_model = ModelResourceManager.getInstance().getResource("mmcv_android_mace_fd_model");

        final List<String> fdAndFaModelPaths = new ArrayList<>();
        // FdModel  -- Fa Model 已经加载完成
        if (mace_fd_model != null && mace_fd_model.exists() && multiface_fa != null && multiface_fa.exists()) {
            fdAndFaModelPaths.add(0, mace_fd_model.getAbsolutePath());
            fdAndFaModelPaths.add(1, multiface_fa.getAbsolutePath());

            if (callbackAdapter != null) {
                callbackAdapter.onSuccess();
            }

        } else {
            // Otherwise id 12 is prepared; the callback does not read the map flag but looks the
            // files up again, so success depends only on both files existing afterwards.
            ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
                @Override
                public void onPrepared(Map<Integer, Boolean> map) {
                    final File multiface_fa = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
                    final File mace_fd_model = ModelResourceManager.getInstance().getResource("mmcv_android_mace_fd_model");

                    // FdModel  -- Fa Model 已经加载完成
                    if (mace_fd_model != null && mace_fd_model.exists() && multiface_fa != null && multiface_fa.exists()) {
                        fdAndFaModelPaths.add(0, mace_fd_model.getAbsolutePath());
                        fdAndFaModelPaths.add(1, multiface_fa.getAbsolutePath());

                        if (callbackAdapter != null) {
                            callbackAdapter.onSuccess();
                        }

                    } else {
                        MDLog.e(TAG, "MMCV模型加载失败");
                        if (callbackAdapter != null) {
                            // Failure is reported as code 12 with the same message that is logged.
                            callbackAdapter.onFailed(12, "MMCV模型加载失败");
                        }
                    }


                }
            }, 12);
        }
    }

    /**
     * 加载肢体检测模型
     */
    public void loadBodyLandModel(){
        if(checkReturn())
            return;

        // Id 5: success only switches BodyLandHelper on and sets its model path, with no finish
        // callback, while a false flag reports onCVLoadError(5).
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {

                Boolean res=map.get(5);
                if(res){
                    File bodyland_model=ModelResourceManager.getInstance().getResource("mmcv_android_bodylandmark_model");
                    // If the flag is true but the file is missing, nothing is configured or
                    // reported.
                    if(bodyland_model!=null&&bodyland_model.exists()){
                        BodyLandHelper.setUseBodyLand(true);

                        BodyLandHelper.setModelTypeAndPath(true,bodyland_model.getAbsolutePath());
                    }
                }else{
                    if(modelLoadeListener!=null){
                        modelLoadeListener.onCVLoadError(5);
                    }
                }
            }
        }, 5);
    }

    public void loadGestureModel() {
        if(checkReturn())
            return;

        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {
                // With a true flag and the file present, the model goes into the shared
                // GestureModelLoader and onCVLoadFinish(2) follows; a true flag with a missing
                // file sends nothing.
                Boolean res = map.get(2);
                if (res) {
                    File model = ModelResourceManager.getInstance().getResource("mmcv_android_od_model");
                    if (model != null && model.exists()) {
                        GestureModelLoader.Holder.INSTANCE.loadModel(model.getAbsolutePath());
                        if (modelLoadeListener != null) {
                            modelLoadeListener.onCVLoadFinish(2);
                        }
                    }
                } else {
                    if (modelLoadeListener != null) {
                        modelLoadeListener.onCVLoadError(2);
                    }
                }
            }
        }, 2);
    }

    public void loadHandGestureModel(){
        if(checkReturn())
            return;

        // Id 10 loads into the same GestureModelLoader instance as loadGestureModel and never
        // calls the listener, even when the prepare fails.
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {
                Boolean res=map.get(10);
                if(res){
                    File model=ModelResourceManager.getInstance().getResource("mmcv_android_handgesture_model");
                    if(model!=null&&model.exists()){
                        GestureModelLoader.Holder.INSTANCE.loadModel(model.getAbsolutePath());
                    }
                }
            }
        },10);
    }

    public void loadFaceDetectModel() {
        if(checkReturn())
            return;

        // Same flow as load240FaceDetectModel, with id 13 and the live fd model file, sending
        // [live fd path, fa path] under code 13.
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {

                Boolean res = map.get(13);
                if (res) {
                    final File multiface_fa = ModelResourceManager.getInstance().getResource("mmcv_android_fa_model");
                    final File live_fd_model = ModelResourceManager.getInstance().getResource("mmcv_android_live_fd_model");
                    // FdModel  -- Fa Model 已经加载完成
                    if (live_fd_model != null && live_fd_model.exists() && multiface_fa != null && multiface_fa.exists()) {
                        List<String> mli_ai_path = new ArrayList<>();
                        mli_ai_path.add(0, live_fd_model.getAbsolutePath());
                        mli_ai_path.add(1, multiface_fa.getAbsolutePath());
                        if (modelLoadeListener != null) {
                            modelLoadeListener.onCVFaceLoadFinish(13, mli_ai_path);
                        }
                    } else {
                        MDLog.e(TAG, "MMCV模型加载失败");
                        if (modelLoadeListener != null) {
                            modelLoadeListener.onCVLoadError(13);
                        }
                    }
                } else {
                    if (modelLoadeListener != null) {
                        modelLoadeListener.onCVLoadError(13);
                    }
                }
            }
        }, 13);
    }

    public void loadSegmentModel() {
        if(checkReturn())
            return;

        // Id 3 sets SegmentHelper's model path on success; only a failed prepare is reported, as
        // code 3.
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {

                Boolean res = map.get(3);
                if (res) {
                    final File model = ModelResourceManager.getInstance().getResource("mmcv_android_mace_moment_sg_model");
                    if (model != null && model.exists()) {
                        SegmentHelper.setModelPath(model.getAbsolutePath());
                    }
                } else {
                    if (modelLoadeListener != null) {
                        modelLoadeListener.onCVLoadError(3);
                    }
                }
            }
        }, 3);
    }

    public void loadFaceRigModel() {
        if(checkReturn())
            return;

        // A load that is pending or done returns here; because the flag is set before prepare, a
        // second call made before the callback runs also returns.
        if (faceRigIsLoadingOrIsLoaded)
            return;

        faceRigIsLoadingOrIsLoaded=true;
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {
                Boolean res=map.get(9);
                if(res){
                    File faceRigModel=ModelResourceManager.getInstance().getResource("mmcv_android_facerigv3_model");
                    if(faceRigModel!=null&&faceRigModel.exists()){
                        // Registers the handler that later supplies model bytes; the flag stays
                        // true so later calls skip reloading.
                        loadFacerigV3Modle();
                        faceRigIsLoadingOrIsLoaded=true;
                        return;
                    }
                }

                // Reached on a false flag or a missing file; the flag is cleared so a later call
                // can retry, and no listener call is made.
                faceRigIsLoadingOrIsLoaded=false;
            }
        },9);
    }

    private void loadFacerigV3Modle() {
        // The handler gives FacerigHelper model bytes on request; its save, start, stop, status
        // and detect hooks do nothing.
        FacerigHelper.registerFaceRigHandler(new FaceRigHandler() {
            @Override
            public void onSaveFadeRigFeature(byte[] bytes) {

            }

            @Override
            public byte[] onAssembleFaceRigFeature() {
                // An empty array, not null, is returned as the assembled feature.
                return new byte[0];
            }

            @Override
            public void onStartFaceRigModel() {

            }

            @Override
            public byte[] onLoadFaceRigModel() {
                // Each load hook fetches the file through getResourceThenLoad and reads it whole
                // on every call, yielding null if the file is absent.
                File model = ModelResourceManager.getInstance().getResourceThenLoad("mmcv_android_facerigv3_model");
                return readModelData(model);
            }

            @Override
            public byte[] onLoadFaModel() {
                File model = ModelResourceManager.getInstance().getResourceThenLoad("mmcv_android_fa_model");
                return readModelData(model);
            }

            @Override
            public byte[] onLoadFdModel() {
                File model = ModelResourceManager.getInstance().getResourceThenLoad("mmcv_android_mace_fd_model");
                return readModelData(model);
            }

            @Override
            public void onStopFaceRigModel() {

            }

            @Override
            public void onFaceRigStatusChanged(boolean isActive, FaceRigAnim currentAnim) {

            }

            @Override
            public void onFaceDetect(int times) {

            }


            // Returns the file's bytes, or null when the file is null or absent or when opening or
            // reading throws; the error is logged and close failures are ignored.
            private byte[] readModelData(File model) {
                byte[] data = null;

                if (model != null && model.exists()) {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(model);
                        // The buffer is sized from available() and filled by a single read call.
                        data = new byte[fis.available()];
                        fis.read(data);
                    } catch (Throwable e) {
                        MDLog.printErrStackTrace(TAG, e);
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                return data;
            }
        });
    }

    public void loadByteDanceResource(){
        if(checkReturn())
            return;

        // Id 115 passes the model's getPath value, not its absolute path, to the helper; a failed
        // prepare reports code 115.
        ResourcePrepareManager.getInstance().prepare(new ResourcePreparedCallback() {
            @Override
            public void onPrepared(Map<Integer, Boolean> map) {
                Boolean res=map.get(115);
                if(res){
                    File byteDanceModel=ModelResourceManager.getInstance().getResource("mmcv_android_byte_model");
                    if(byteDanceModel!=null&&byteDanceModel.exists()){
                        ByteDanceHelper.setModelPath(byteDanceModel.getPath());
                    }
                }else{
                    if(modelLoadeListener!=null){
                        modelLoadeListener.onCVLoadError(115);
                    }
                }
            }
        },115);
    }

    /**
     * Always returns false, so the guard at the top of each load method never stops a load.
     */
    private boolean checkReturn() {
        return false;
    }

    public void release(){
        // Clearing the flag after unregistering lets the next loadFaceRigModel call prepare and
        // register a handler again.
        FacerigHelper.unregisterFaceRigHandler();
        faceRigIsLoadingOrIsLoaded=false;
    }
}
