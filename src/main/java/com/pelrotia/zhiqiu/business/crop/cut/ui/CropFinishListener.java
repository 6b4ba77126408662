package com.pelrotia.zhiqiu.business.crop.cut.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.util.ThreadUtils;
import g.p0.a.j.a;

public class CropFinishListener implements a {
    public final CropAvatarActivity activity;

    public CropFinishListener(CropAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Uri resultUri, int cropOffsetX, int cropOffsetY, int cropImageWidth, int cropImageHeight) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", resultUri));
        if (!activity.isFinishing()) {
            activity.dismissLoadingDialog();
            ThreadUtils.removeCallbacks(activity.finishRunnable);
            activity.finish();
        }
    }

    @Override
    public void b(@NonNull Throwable t) {
    }
}
