// Stand-in for the media SDK's edit audio mixer settings (Momo media SDK, not served by Maven Central): the volume ratios of the source sound and the music; mixes nothing.
package app.media.player;

public class AudioParams {
    public float sourceRatio = 1.0F;
    public float musicRatio;
}
