// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served by Maven Central): the decoding player.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

public interface IPlayerManager {
    /**
     * The library's method takes a Message, a list of player options and a cache manager instead
     * of these arguments, and has no Callback interface of this kind.
     */
    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, Callback callback);

    void showDisplay(Surface surface);

    void setNeedMute(boolean needMute);

    void start();

    void stop();

    void pause();

    boolean isPlaying();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setLooping(boolean looping);

    void release();

    /** Player events. */
    interface Callback {
        void onPrepared();

        void onCompletion();

        void onSeekComplete();

        void onBufferingUpdate(int percent);

        void onInfo(int what, int extra);

        void onError(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }
}
