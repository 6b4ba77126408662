// Stand-in for the Agora RTC SDK's video canvas (io.agora.rtc.video; the SDK is not served by Maven Central): the view, render mode and user a video is bound to.
package io.agora.rtc.video;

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
