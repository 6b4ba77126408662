package app.player;

public class DecodeConfig {
    /** Picks the alternate camera and pipeline (buffered preview callbacks). */
    public boolean alternateMode = false;
    public int previewWidth = 640;
    public int previewHeight = 480;

    public enum DecodeMode {
        HARD_DECODE, SOFT_DECODE
    }
}
