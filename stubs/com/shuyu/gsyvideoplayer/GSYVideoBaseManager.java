// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served by Maven Central): owns one player and
// forwards its events to the current player view.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge, IPlayerManager.Callback {
    protected Context context;
    protected Handler mainThreadHandler;
    protected WeakReference<GSYMediaPlayerListener> listener;
    protected WeakReference<GSYMediaPlayerListener> lastListener;
    public IPlayerManager playerManager;
    public boolean needMute;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int currentVideoWidth;
    protected int currentVideoHeight;

    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    /** The library's default engine, ijkplayer. */
    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop) {
        if (context == null) {
            return;
        }
        if (playerManager == null) {
            playerManager = getPlayManager();
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        playerManager.setNeedMute(needMute);
        // The player is built synchronously on the calling thread in this stub, unlike the
        // library, which hands prepare, set-display and release to its media handler as messages.
        playerManager.initVideoPlayer(context, url, mapHeadData, loop, this);
    }

    @Override
    public void setDisplay(Surface holder) {
        if (playerManager != null) {
            playerManager.showDisplay(holder);
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
    }

    @Override
    public void start() {
        if (playerManager != null) playerManager.start();
    }

    @Override
    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) playerManager.seekTo(time);
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    private void post(Runnable runnable) {
        if (mainThreadHandler == null) {
            init();
        }
        mainThreadHandler.post(runnable);
    }

    @Override
    public void onPrepared() {
        post(() -> {
            if (listener() != null) listener().onPrepared();
        });
    }

    @Override
    public void onCompletion() {
        post(() -> {
            if (listener() != null) listener().onAutoCompletion();
        });
    }

    @Override
    public void onSeekComplete() {
        post(() -> {
            if (listener() != null) listener().onSeekComplete();
        });
    }

    @Override
    public void onBufferingUpdate(int percent) {
        post(() -> {
            if (listener() != null) listener().onBufferingUpdate(percent);
        });
    }

    @Override
    public void onInfo(int what, int extra) {
        post(() -> {
            if (listener() != null) listener().onInfo(what, extra);
        });
    }

    @Override
    public void onError(int what, int extra) {
        post(() -> {
            if (listener() != null) listener().onError(what, extra);
        });
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        currentVideoWidth = width;
        currentVideoHeight = height;
        post(() -> {
            if (listener() != null) listener().onVideoSizeChanged();
        });
    }
}
