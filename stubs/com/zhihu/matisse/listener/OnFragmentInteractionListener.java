// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): preview page tap callback.
package com.zhihu.matisse.listener;

public interface OnFragmentInteractionListener {
    /** The preview image was tapped. */
    void onClick();
}
