package liveroom.adapter;

import java.util.List;

/**
 * An abstract class rather than an interface, so an implementer cannot extend another class.
 */
public abstract class VolumeListener {
    /**
     * 音量变化
     * @param levels TimedVolume 列表
     */
    public abstract void onVolumeChanged(List<TimedVolume> levels);
}
