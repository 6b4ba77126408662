/*
 * Holds the capture, display, encode, merge and audio settings for the media engine as public
 * fields with defaults, read and written through getters and setters. No setter checks its
 * arguments, so zero or negative sizes, rates and counts are kept as given.
 */
package com.talvetra.momomediaext;

import android.graphics.Bitmap;

public class MomoMediaEngineConfig {
    // 启用手动对焦
    public boolean enableTouchFocus = false;
    // 可见画面的宽高
    public int visualWidht = 540;
    public int visualHeight = 960;
    // 画面的宽高
    public int cameraWidth = 720;
    /**
     * 720 by 1280 keeps the 9:16 ratio of the 540 by 960 defaults used for the other sizes.
     */
    public int cameraHeight = 1280;
    // 裸流的宽高
    public int encodeWidth = 540;
    public int encodeHeight = 960;
    // 编码输出的宽高
    public int videoWidth = 540;
    /**
     * videoWidth and videoHeight have no setter here, so they stay 540 by 960 unless a caller
     * assigns the public fields.
     */
    public int videoHeight = 960;

    public int mergeWidth = 540;
    public int mergeHeight = 960;

    // 画面帧率
    public int cameraFps = 20;
    // 编码帧率
    public int encodeFps = 20;

    /**
     * gopSize defaults to 1 and changes only through setVideoEncodeGop or a direct field write.
     */
    public int gopSize = 1;
    // 视频码率
    public int videoBitrate = 1500 * 1000;

    // 音频码率
    public int audioBitrate = 64 * 1000;

    // 音频采样率
    public int sampleRate = 44100;
    // 音频通道数
    public int audioChannel = 2;

    public void setAutoAdjustBitrate(boolean enable, int minimum, int maximum) {
    }

    /**
     * Camera and encode rates get the same value, so any separate encode rate is lost;
     * setVideoFPS(25) makes both 25.
     */
    public void setVideoFPS(int fps) {
        this.cameraFps = fps;
        this.encodeFps = cameraFps;
    }


    public void setCameraResolution(int width, int height) {
        this.cameraWidth = width;
        this.cameraHeight = height;
    }

    public void setVisualResolution(int width, int height) {
        this.visualWidht = width;
        this.visualHeight = height;
    }

    /**
     * Writes the encode size, leaving videoWidth and videoHeight unchanged.
     */
    public void setVideoResolution(int width, int height) {
        this.encodeWidth = width;
        this.encodeHeight = height;
    }

    public void setTouchFocus(boolean bEnable) {
        this.enableTouchFocus = bEnable;
    }

    public void setAudioSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setAudioChannels(int channels) {
        this.audioChannel = channels;
    }


    public boolean isEnableTouchFocus() {
        return enableTouchFocus;
    }

    public int getVisualWidht() {
        return visualWidht;
    }

    public int getVisualHeight() {
        return visualHeight;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public int getEncodeWidth() {
        return encodeWidth;
    }

    public int getEncodeHeight() {
        return encodeHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getCameraFps() {
        return cameraFps;
    }

    public int getEncodeFps() {
        return encodeFps;
    }

    public int getGopSize() {
        return gopSize;
    }


    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }


    public int getSampleRate() {
        return sampleRate;
    }


    public int getAudioChannel() {
        return audioChannel;
    }

    public void setWatermark(Bitmap watermarkBitmap, int pivotX, int pivotY) {
    }


    public int getMergeWidth() {
        return mergeWidth;
    }

    public int getMergeHeight() {
        return mergeHeight;
    }


    public void enablePureAudioPush(boolean enable) {
    }


    /**
     * The merge size is independent of the encode size, though both default to 540 by 960.
     */
    public void setMergeVideoResolution(int width, int height) {
        this.mergeWidth = width;
        this.mergeHeight = height;
    }

    public void setVideoEncodeGop(int gop) {
        this.gopSize = gop;

    }

}
