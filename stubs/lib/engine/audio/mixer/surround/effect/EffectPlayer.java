// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): plays the sound effects mixed into the pushed audio.
package lib.engine.audio.mixer.surround.effect;

import app.player.callback.PlayManagerAdapter;

public class EffectPlayer {

    public final EffectDecoders decoders = new EffectDecoders();

    public volatile PlayManagerAdapter effectListener;
}
