/*
 * Builds a looping MediaPlayer from the raw silent resource at volume 0.01 per channel; it is not
 * started here, and a failure is printed and may leave player null.
 */
package app.badge.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.pelrotia.zhiqiu.launcherbadge.R;

public class SilentPlayer {
    public MediaPlayer player;

    public SilentPlayer(Context context) {
        try {
            player = MediaPlayer.create(context, R.raw.silent);
            player.setVolume(0.01F, 0.01F);
            player.setLooping(true);
        } catch (Exception oe) {
            oe.printStackTrace();
        }
    }
}
