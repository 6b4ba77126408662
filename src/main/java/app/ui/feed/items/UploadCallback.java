/*
 * Tracks one media upload for a MediaItemCell's progress overlay. Transfer events go to the shared
 * dispatchers, while success and failure update the overlay on the main thread. On success the
 * returned guid goes to the callback.
 */
package app.ui.feed.items;

import android.view.View;

import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.databinding2.ImageProgressBinding;
import app.net.config.transfer.ProgressDispatch;
import app.net.config.transfer.TransferStateDispatch;
import app.net.config.upload.UploadListener;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import okhttp3.Call;

public class UploadCallback implements UploadListener {

    public final MediaItemCell holder;
    public final ImageProgressBinding binding;
    public final SingleCallback callback;

    public UploadCallback(MediaItemCell holder, ImageProgressBinding binding, SingleCallback callback) {
        this.holder = holder;
        this.binding = binding;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        // The cast is unchecked; data that is not a ResponseData throws here.
        ResponseData<UploadResourceEntity> response = (ResponseData<UploadResourceEntity>) data;
        // View changes must run on the main thread, so they are posted to its handler.
        ThreadUtils.mainHandler.post(() -> {
            // fourthImage is shown only when the cell's media is a video.
            binding.fourthImage.setVisibility(CommonUtils.isVideo(holder.media) ? View.VISIBLE : View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            if (callback != null) {
                callback.accept(response.getData().getGuid());
            }
        });
    }

    @Override
    public void onEnd(Call task) {
        TransferStateDispatch.dispatchEnd(this, task);
    }

    @Override
    public void onStart(Call task) {
        TransferStateDispatch.dispatchStart(this, task);
    }

    @Override
    public void onBytes(long current, long offset) {
        ProgressDispatch.dispatchBytes(this, current, offset);
    }

    @Override
    public void onProgress(int progress) {
        ProgressDispatch.dispatchProgress(this, progress);
    }

    @Override
    public void onFail(Exception e) {
        // On failure only the progress bar is hidden; the callback is not called.
        ThreadUtils.mainHandler.post(() -> binding.progressBar.setVisibility(View.GONE));
    }
}
