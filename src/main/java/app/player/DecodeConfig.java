package app.player;

public interface DecodeConfig {
    /**
     * The interface holds nothing but this enum of two decode modes.
     */
    public enum DecodeMode {
        HARD_DECODE, SOFT_DECODE
    }
}
