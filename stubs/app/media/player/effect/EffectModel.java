// Stand-in for the media SDK's edit effect model (Momo media SDK, not served by Maven Central): the media path with its video and audio effects, turned to and from the engine's JSON command string.
package app.media.player.effect;

import com.google.gson.Gson;

public class EffectModel {

    private static final Gson GSON = new Gson();

    private String mediaPath;

    private VideoEffects videoEffects;

    private AudioEffects audioEffects;

    /** The model as the engine's command string; null for a null model. */
    public static String toEffectCmd(EffectModel model) {
        if (model == null) {
            return null;
        }
        try {
            return GSON.toJson(model);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Parses a command string; null when it is empty or not a model. */
    public static EffectModel getEffectModel(String cmd) {
        if (cmd == null || cmd.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(cmd, EffectModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public VideoEffects getVideoEffects() {
        return videoEffects;
    }

    public void setVideoEffects(VideoEffects videoEffects) {
        this.videoEffects = videoEffects;
    }

    public AudioEffects getAudioEffects() {
        return audioEffects;
    }

    public void setAudioEffects(AudioEffects audioEffects) {
        this.audioEffects = audioEffects;
    }
}
