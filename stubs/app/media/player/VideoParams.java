// Stand-in for the media SDK's edit source-sound player settings (Momo media SDK, not served by Maven Central): the volume ratio of the video's own sound; plays nothing.
package app.media.player;

public class VideoParams {
    public float audioRatio = 1.0F;
}
