package vendor.resource.prepare.callback;

import app.media.resource.callback.PrepareCompletedCallback;

/** Told once the requested model resources are checked: resource key to whether it is ready. */
public interface ResourcePreparedCallback extends PrepareCompletedCallback {
}
