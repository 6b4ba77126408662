// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the decoders of the sound effects being played, by effect id.
package lib.engine.audio.mixer.surround.effect;

import com.talvetra.mediabase.MultiAudioPlayer.AudioFileDecode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.player.callback.PlayManagerAdapter;

public class EffectDecoders {

    public final Map<Integer, AudioFileDecode> decoders = new ConcurrentHashMap<>();

    public volatile PlayManagerAdapter effectListener;

    /** The decoder of the effect, null when the effect is not playing. */
    public AudioFileDecode get(int effectId) {
        return decoders.get(effectId);
    }
}
