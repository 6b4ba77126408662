/*
 * Abstract stage whose only contract is a release method for subclasses.
 */
package app.preview.encoder;

public abstract class EncoderStage {
  public abstract void release();
}
