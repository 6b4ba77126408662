// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): "original" check box callback.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
