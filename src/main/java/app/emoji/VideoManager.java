/*
 * Keeps one GSYVideoBaseManager per string key, so each player key has its own media manager.
 * Static helpers pause every manager, release one, or leave full screen. getInstance creates a
 * manager on first use, and the helpers look managers up through it, so an unknown key creates and
 * stores a new one.
 */
package app.emoji;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.pelrotia.zhiqiu.R;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.util.HashMap;
import java.util.Map;

public class VideoManager extends GSYVideoBaseManager {

    /**
     * Nothing in this class removes entries; releaseVideo releases the player but leaves the
     * manager in the map.
     */
    public static Map<String, VideoManager> instances = new HashMap<>();

    public VideoManager() {
        init();
    }

    /**
     * Synchronized so that two threads asking for a new key do not each create a manager.
     */
    public static synchronized VideoManager getInstance(String key) {
        VideoManager manager = instances.get(key);
        if (manager == null) {
            manager = new VideoManager();
            instances.put(key, manager);
        }

        return manager;
    }

    public static void pauseAll() {
        if (instances.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : instances.entrySet()) {
                // Each entry is paused with its own key, so pause resolves back to that same
                // manager and only notifies its listener.
                entry.getValue().pause(entry.getKey());
            }
        }
    }

    public void pause(String key) {
        if (VideoManager.getInstance(key).listener() != null) {
            VideoManager.getInstance(key).listener().onVideoPause();
        }
    }

    public static void releaseVideo(String key) {
        GSYVideoBaseManager manager = VideoManager.getInstance(key);
        // The listener's onCompletion runs before the media player is released.
        if (manager.listener() != null) {
            manager.listener().onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    public static boolean closeIfShowing(Context context, String key) {
        boolean retval = false;
        // Full screen is detected by finding the fl_video_shot view under the activity's content
        // root; the result is true only when that view exists.
        ViewGroup vp = (ViewGroup) (CommonUtil.scanForActivity(context)).findViewById(Window.ID_ANDROID_CONTENT);
        if( (vp.findViewById(R.id.fl_video_shot)) != null ){
            retval = true;
            CommonUtil.hideNavKey(context);
            if (VideoManager.getInstance(key).lastListener() != null) {
                VideoManager.getInstance(key).lastListener().onBackFullscreen();//推出全屏
            }
        }
        return retval;
    }
}
