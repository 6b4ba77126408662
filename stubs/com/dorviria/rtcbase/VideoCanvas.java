// Stand-in for the RTC base library's video canvas (com.dorviria.rtcbase, the maker's WebRTC build; not served by any registry): the view, render mode and user a remote or local video is bound to.
package com.dorviria.rtcbase;

import android.view.View;

public class VideoCanvas {

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
