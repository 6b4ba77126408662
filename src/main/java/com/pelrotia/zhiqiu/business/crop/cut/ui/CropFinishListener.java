/*
 * Receives uCrop's crop outcome for CropAvatarActivity. On success it records the cropped URI as
 * RESULT_OK; on either outcome it dismisses the loading dialog, removes the fallback runnable and
 * finishes, unless the activity is already finishing.
 */
package com.pelrotia.zhiqiu.business.crop.cut.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.util.ThreadUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;

public class CropFinishListener implements BitmapCropCallback {
    public final CropAvatarActivity activity;

    public CropFinishListener(CropAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int cropOffsetX, int cropOffsetY, int cropImageWidth, int cropImageHeight) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", resultUri));
        if (!activity.isFinishing()) {
            activity.dismissLoadingDialog();
            // Removing finishRunnable keeps the fallback from later setting a result with
            // sourceUri and finishing again.
            ThreadUtils.removeCallbacks(activity.finishRunnable);
            activity.finish();
        }
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        // No result is set, so the caller gets RESULT_CANCELED as on the cancel button.
        if (!activity.isFinishing()) {
            activity.dismissLoadingDialog();
            ThreadUtils.removeCallbacks(activity.finishRunnable);
            activity.finish();
        }
    }
}
