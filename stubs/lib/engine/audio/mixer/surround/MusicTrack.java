// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the accompaniment track of the surround-music mixer; mixes nothing, keeps its settings.
package lib.engine.audio.mixer.surround;

import camera.pipeline.MusicStatusListener;

public class MusicTrack {

    /** Told when any track starts, finishes or fails; one listener for all tracks. */
    public static volatile MusicStatusListener statusListener;

    public volatile int pitch;

    public volatile float volume = 1.0f;

    /** Play position in ms. */
    public volatile int position;
}
