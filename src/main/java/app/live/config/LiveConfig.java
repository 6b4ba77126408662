package app.live.config;

import camera.config.CameraConfig;

/**
 * The camera config of a live room push: who pushes (the local user's name; the id and audio
 * format are the camera config's), the room, and whether the push is mixed with other users.
 */
public class LiveConfig extends CameraConfig {
    public String localName;
    /** The room id as a number, the id the room callbacks report. */
    public long roomIdValue;
    /** Extra play URL sent with the stream. */
    public String extra;
    /** Push frame rate; 0 means the default of 15. */
    public int fps;
    /** True when the push is mixed (merged) with other users' streams. */
    public boolean hasMerge;
    public boolean isLandscape;
}
