/*
 * Image-load callback for a photo preview fragment: once an image arrives it hides the loading and
 * video-play views, and showVideoCover hides the loader and reveals the play view only when the
 * photo has a video URL.
 */
package app.photo;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.pelrotia.imagepreview.view.BasePhotoFragment;

import app.callback.ImageLoadCallback;

public class PhotoLoadHandler implements ImageLoadCallback {

    public final BasePhotoFragment fragment;

    public PhotoLoadHandler(BasePhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void onImageLoaded(Drawable drawable) {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.videoPlayView.setVisibility(View.GONE);
    }

    public void showVideoCover() {
        fragment.loadingView.setVisibility(View.GONE);
        String videoUrl = fragment.photoInfo.getVideoUrl();
        // A null or empty URL keeps the play view hidden; otherwise it fades to full opacity over
        // 1000 ms, starting from its current alpha.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            fragment.videoPlayView.setVisibility(View.VISIBLE);
            ViewCompat.animate(fragment.videoPlayView)
                    .alpha(1f)
                    .setDuration(1000)
                    .start();
        } else {
            fragment.videoPlayView.setVisibility(View.GONE);
        }
    }
}
