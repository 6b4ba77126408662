// Stand-in for the media engine's surround (accompaniment) mixer (momo media core; not served by any registry): mixes nothing; release only marks it released.
package app.engine.util;

public class SurroundMixer {

    public volatile boolean released;

    public void release() {
        released = true;
    }
}
