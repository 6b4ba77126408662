// Stand-in for Matisse (com.zhihu.android:matisse fork, not served by Maven Central): selection result callback.
package com.zhihu.matisse.listener;

import android.app.Activity;
import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    /**
     * @param activity the picker activity
     * @param uriList  selected content uris
     * @param pathList file paths of the same items, in the same order
     */
    void onSelected(Activity activity, List<Uri> uriList, List<String> pathList);
}
