/*
 * No-op implementation of IMMLiveEnginePlayerListener: every callback has an empty body and the
 * class keeps no state, so a caller can pass it as-is or subclass it and override only the player
 * events it needs.
 */
package com.talvetra.momomediaext.adapter;

import com.talvetra.momomediaext.interfaces.IMMLiveEnginePlayerListener;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;

/**
 * MMLiveEngine播放器接口的空回调实现
 **/
public class MMLiveEnginePlayListener implements IMMLiveEnginePlayerListener {

    /**
     * Errors are swallowed here; a subclass must override this to see errorType and errorCode.
     */
    @Override
    public void onError(int errorType, int errorCode) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingEnd() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {

    }

    @Override
    public void onFirstFrameRendering() {

    }

    @Override
    public void onRecvUserInfo(MMLiveTranscoding transcoding) {

    }

    @Override
    public void onVideoMediacodecChanged(int flag) {

    }
}
