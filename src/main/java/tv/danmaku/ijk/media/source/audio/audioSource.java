/*
 * An abstract base for audio capture sources that holds a status code, a requested and a current
 * AudioQuality, and two ordered lists of PCM listeners. Subclasses push captured buffers through
 * postPcmData or postExtPcmData, which pass them to every non-null listener in the order they were
 * registered. Listeners can be added and removed at any time. stopAudioCapture and release clear
 * only the plain PCM list, so extended listeners stay registered.
 */
package tv.danmaku.ijk.media.source.audio;

import com.talvetra.mediacore.audio.AudioQuality;
import com.talvetra.mediacore.sink.SinkBase;

import java.util.ArrayList;
import java.util.List;

public abstract class audioSource {

    public int mStatus;
    public AudioQuality mAudioQuality;
    public AudioQuality mAudioRequestedQuality;

    public List<SinkBase.PcmDateCallback> mPcmDateCallback;
    public List<SinkBase.ExtPcmDateCallback> mExtPcmDateCallback;

    /**
     * Each quality comes from clone(). The setters below write only mAudioQuality, so
     * mAudioRequestedQuality keeps the default values.
     */
    public audioSource() {
        mAudioRequestedQuality = AudioQuality.DEFAULT_AUDIO_QUALITY.clone();
        mAudioQuality = mAudioRequestedQuality.clone();
        mPcmDateCallback = new ArrayList<>();
        mExtPcmDateCallback = new ArrayList<>();
        mStatus = 0;
    }

    /**
     * Does nothing in the base class. Capture starts only in a subclass that overrides this.
     */
    public void startAudioCapture() {
    }

    public void stopAudioCapture() {
        mPcmDateCallback.clear();
    }

    public void setPcmDataCallback(SinkBase.PcmDateCallback pcmCallback) {
        // Null callbacks and duplicates, compared with equals, are ignored. Registering the same
        // listener twice leaves one entry, so it gets each buffer once.
        if (null != mPcmDateCallback && null != pcmCallback && !mPcmDateCallback.contains(pcmCallback)) {
            mPcmDateCallback.add(pcmCallback);
        }
    }

    public void removePcmDataCallback(SinkBase.PcmDateCallback pcmCallback) {
        if (null != mPcmDateCallback && null != pcmCallback && mPcmDateCallback.contains(pcmCallback)) {
            mPcmDateCallback.remove(pcmCallback);
        }
    }

    public void setExtPcmDataCallback(SinkBase.ExtPcmDateCallback pcmCallback) {
        if (null != mExtPcmDateCallback && null != pcmCallback && !mExtPcmDateCallback.contains(pcmCallback)) {
            mExtPcmDateCallback.add(pcmCallback);
        }
    }

    public void removeExtPcmDataCallback(SinkBase.ExtPcmDateCallback pcmCallback) {
        if (null != mExtPcmDateCallback && null != pcmCallback && mExtPcmDateCallback.contains(pcmCallback)) {
            mExtPcmDateCallback.remove(pcmCallback);
        }
    }

    /**
     * A callback must not add or remove listeners while it is being called, because the for-each
     * iterator over the ArrayList would then throw ConcurrentModificationException.
     */
    public void postPcmData(long timestamp, byte[] pcm, int size, boolean echoCanceled) {
        for(SinkBase.PcmDateCallback pcmCallback : mPcmDateCallback) {
            if(null != pcmCallback) {
                pcmCallback.onPcmDateCallback(timestamp, pcm, size, echoCanceled);
            }
        }
    }

    public void postExtPcmData(byte[] pcm, int size, long extra) {
        for(SinkBase.ExtPcmDateCallback pcmCallback : mExtPcmDateCallback) {
            if(null != pcmCallback) {
                pcmCallback.onPcmDateCallback(pcm, size, extra);
            }
        }
    }


    /**
     * Values are stored as given, with no range check.
     */
    public void setAudioChannelNum(int mChannelNum) {
        mAudioQuality.channelNum = mChannelNum;
    }


    public void setAudioEncodingBitRate(int mEncBitRate) {
        mAudioQuality.bitRate = mEncBitRate;
    }


    public void setAudioSamplingRate(int mEncAudioSamplingRate) {
        mAudioQuality.samplingRate = mEncAudioSamplingRate;
    }


    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public AudioQuality getAudioQuality(){
        return mAudioQuality;
    }

    public int getStatus() {
        return mStatus;
    }

    public void release() {
        mPcmDateCallback.clear();
    }
}
