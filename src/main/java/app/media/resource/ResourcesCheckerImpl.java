package app.media.resource;

import com.talvetra.resdownloader.manager.ModelResourceManager;

import app.media.resource.callback.PrepareCompletedCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the vision models of a resource key ready and tells the callback which keys are. A key is
 * ready when all its model files are on disk (ModelResourceManager); there is no model server to
 * download missing ones from, so a missing model is reported as not ready.
 */
public class ResourcesCheckerImpl {

    private static final ResourcesCheckerImpl INSTANCE = new ResourcesCheckerImpl();

    /** Model files of each resource key. */
    private static final Map<Integer, String[]> MODELS = new HashMap<>();

    static {
        MODELS.put(2, new String[]{"mmcv_android_od_model"});
        MODELS.put(3, new String[]{"mmcv_android_mace_moment_sg_model"});
        MODELS.put(5, new String[]{"mmcv_android_bodylandmark_model"});
        MODELS.put(9, new String[]{"mmcv_android_facerigv3_model"});
        MODELS.put(10, new String[]{"mmcv_android_handgesture_model"});
        MODELS.put(12, new String[]{"mmcv_android_mace_fd_model", "mmcv_android_fa_model"});
        MODELS.put(13, new String[]{"mmcv_android_live_fd_model", "mmcv_android_fa_model"});
        MODELS.put(15, new String[]{"mmcv_android_fd_240_model", "mmcv_android_fa_model"});
        MODELS.put(115, new String[]{"mmcv_android_byte_model"});
    }

    public static ResourcesCheckerImpl getInstance() {
        return INSTANCE;
    }

    /** Checks the models of each key and calls back with the result of every key asked for. */
    public void prepare(PrepareCompletedCallback callback, int... keys) {
        Map<Integer, Boolean> result = new HashMap<>();
        for (int key : keys) {
            result.put(key, isReady(key));
        }
        if (callback != null) {
            callback.onPrepared(result);
        }
    }

    public boolean isReady(int key) {
        String[] names = MODELS.get(key);
        if (names == null) {
            return false;
        }
        for (String name : names) {
            File file = ModelResourceManager.getInstance().getResource(name);
            if (file == null || !file.exists()) {
                return false;
            }
        }
        return true;
    }
}
