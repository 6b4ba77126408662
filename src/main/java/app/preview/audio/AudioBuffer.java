/*
 * Pairs a byte array and its size with a per-instance noise suppressor.
 */
package app.preview.audio;

import com.talvetra.momo.audio.ns.AudioNS;

public class AudioBuffer {
  public byte[] data;
  public int size;
  public AudioNS noiseSuppressor ;

  public AudioBuffer() {
    noiseSuppressor = new AudioNS();
  }

}
