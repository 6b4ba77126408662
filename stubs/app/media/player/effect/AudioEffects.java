// Stand-in for the media SDK's audio effects of an edit (Momo media SDK, not served by Maven Central): the source track's volume and the background music tracks.
package app.media.player.effect;

import java.util.List;

public class AudioEffects {

    /** The video's own sound; volume is a ratio (1 = unchanged). */
    public static class AudioSource {
        public float volume = 1.0F;
    }

    private AudioSource audioSource;

    private List<AudioBackground> audioBackgrounds;

    public AudioSource getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(AudioSource audioSource) {
        this.audioSource = audioSource;
    }

    public List<AudioBackground> getAudioBackgrounds() {
        return audioBackgrounds;
    }

    public void setAudioBackgrounds(List<AudioBackground> audioBackgrounds) {
        this.audioBackgrounds = audioBackgrounds;
    }
}
