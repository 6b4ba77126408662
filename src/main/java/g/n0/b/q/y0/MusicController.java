package g.n0.b.q.y0;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubShareFragment;

/**
 * App-wide control of the background music played by the note pages.
 */
public class MusicController {

    private static final MusicController INSTANCE = new MusicController();

    public static MusicController getInstance() {
        return INSTANCE;
    }

    /**
     * Stops whatever note music is playing, e.g. before the study room opens the microphone.
     */
    public void pause() {
        ProfileNoteSubShareFragment.sendMusicStopEvent();
    }
}
