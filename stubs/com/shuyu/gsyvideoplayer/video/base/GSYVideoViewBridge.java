// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served by Maven Central): what a player view needs
// from its manager.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

/**
 * Narrower than the library's bridge, which also covers speed, buffering percent and cache.
 */
public interface GSYVideoViewBridge {
    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop);

    void setDisplay(Surface holder);

    void releaseMediaPlayer();

    void start();

    void pause();

    void seekTo(long time);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();
}
