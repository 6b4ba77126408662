package app.media.resource.callback;

import java.util.Map;

/** Told once the requested model resources are checked: resource key to whether it is ready. */
public interface PrepareCompletedCallback {
    void onPrepared(Map<Integer, Boolean> resultMap);
}
