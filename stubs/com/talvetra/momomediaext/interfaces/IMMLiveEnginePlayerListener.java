// Stand-in for Momo live SDK (not served by Maven Central): callbacks of a playing engine.
package com.talvetra.momomediaext.interfaces;

import com.talvetra.momomediaext.utils.MMLiveTranscoding;

public interface IMMLiveEnginePlayerListener {
    void onError(int errorType, int errorCode);
    void onCompletion();
    void onPrepared();
    void onBufferingStart();
    void onBufferingEnd();
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
    void onFirstFrameRendering();
    void onRecvUserInfo(MMLiveTranscoding transcoding);
    void onVideoMediacodecChanged(int flag);
}
