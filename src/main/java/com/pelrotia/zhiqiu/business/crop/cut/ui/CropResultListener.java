/*
 * Adapts a SingleCallback to Matisse's OnCropListener. A crop URI's path goes to the callback, a
 * null URI is ignored, and a failure shows the crop-failure toast.
 */
package com.pelrotia.zhiqiu.business.crop.cut.ui;

import android.net.Uri;

import com.pelrotia.zhiqiu.R;
import com.zhihu.matisse.listener.OnCropListener;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public final class CropResultListener implements OnCropListener {

    public final SingleCallback callback;

    public CropResultListener(SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Uri uri) {
        if (uri == null) {
            return;
        }
        callback.accept(uri.getPath());
    }

    @Override
    public void onError() {
        ToastUtils.showToast(ViewUtils.getString(R.string.tip_crop_fail));
    }
}
