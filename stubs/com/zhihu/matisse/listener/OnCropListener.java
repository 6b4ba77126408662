// Stand-in for Matisse (com.zhihu.android:matisse fork with a crop step, not served by Maven Central): crop result callback.
package com.zhihu.matisse.listener;

import android.net.Uri;

public interface OnCropListener {
    void onSuccess(Uri uri);

    void onError();
}
