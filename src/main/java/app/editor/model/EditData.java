package app.editor.model;

import app.media.player.effect.VideoEffects;

/**
 * What the video editor prepares: the video, optional music played from startTime to endTime
 * (ms), both volumes in percent, and the video effects (cuts and time scales).
 */
public class EditData {
    public String mediaPath;
    public String musicPath;
    public int startTime;
    public int endTime;
    public int videoVolumePercent;
    public int musicVolumePercent;
    public VideoEffects videoEffects;
}
