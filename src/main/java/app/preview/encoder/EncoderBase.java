/*
 * Abstract base holding a single tag string, null until assigned.
 */
package app.preview.encoder;

public abstract class EncoderBase {
  public String tag = null;
}
