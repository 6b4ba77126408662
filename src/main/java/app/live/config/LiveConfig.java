package app.live.config;

import camera.config.CameraConfig;

/**
 * The camera config of a live room push: who pushes (local user id and name), the room, whether
 * the push is mixed with other users, and the audio format.
 */
public class LiveConfig extends CameraConfig {
    public int localUid;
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
    public int audioSampleRate = 44100;
    public int audioChannels = 1;
}
