package app.audio.playback;

import com.talvetra.mediabase.MultiAudioPlayer.AudioFileDecode;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoders an AudioPlayer mixes; writers lock the list while changing it.
 */
public class AudioMixer {
    public final List<AudioFileDecode> decodes = new ArrayList<>();
}
