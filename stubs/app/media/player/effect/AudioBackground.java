// Stand-in for the media SDK's background music track of an edit (Momo media SDK, not served by Maven Central): file, volume ratio, start and end (ms), looped or not.
package app.media.player.effect;

public class AudioBackground {

    private String bgPath;

    private float ratio;

    private int start;

    private int end;

    private boolean cycle;

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }
}
