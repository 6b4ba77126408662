package com.pelrotia.zhiqiu.business.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import shared.app.core.common.util.HandlerUtils;

/**
 * Success sets the result, cancels the timeout and finishes. Failure cancels the timeout and
 * finishes without a result.
 */
public class CropAvatarActivity$CropResultListener implements BitmapCropCallback {
    public final CropAvatarActivity activity;

    public CropAvatarActivity$CropResultListener(CropAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri uri, int imageWidth, int imageHeight, int offsetX, int offsetY) {
        // The result is set even when the activity is already finishing.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", uri));
        if (!activity.isFinishing()) {
            activity.dismissLoadingDialog();
            HandlerUtils.removeCallbacks(activity.finishRunnable);
            activity.finish();
        }
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
        // No result is set, so the caller gets RESULT_CANCELED as on the cancel button.
        if (!activity.isFinishing()) {
            activity.dismissLoadingDialog();
            HandlerUtils.removeCallbacks(activity.finishRunnable);
            activity.finish();
        }
    }
}
