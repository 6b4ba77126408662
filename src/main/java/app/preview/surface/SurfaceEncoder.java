/*
 * Extends the renderer to feed a MediaCodec video encoder through the codec's input surface. start
 * configures the codec from config.format and hands its input surface to the parent as the draw
 * target. The saveCapture slot, between draw and swap, stamps a presentation time and drains ready
 * output. A ready frame or forceEnd signals end of input, drains until the end-of-stream buffer,
 * then releases the surface, codec and EGL surface.
 */
package app.preview.surface;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import sdk.av.egl.EglContextHolder;
import media.encode.model.FrameData;
import media.encode.model.VideoOptions;

import java.io.IOException;

@TargetApi(18)
public class SurfaceEncoder extends GlRenderer {
  public VideoOptions config;
  /**
   * True while the codec runs; drainEncoder does nothing unless it is set.
   */
  public boolean started2;
  public int trackIndex;
  public Surface inputSurface;
  public MediaCodec encoder;
  /**
   * First nanosecond timestamp seen, -1 until then; it is the zero point for presentation times.
   */
  public long ptsBase;
  public boolean forceEnd;

  public SurfaceEncoder() {
    config = new VideoOptions();
    started2 = false;
    trackIndex = -1;
    ptsBase = -1;
    forceEnd = false;
  }

  @Override
  public void drawFrame(FrameData frameData) {
    // After an end-of-stream drain, surface and eglSurface are null, so the parent call below
    // skips teardown and returns without drawing.
    if (frameData.ready || forceEnd) {
      drainEncoder(frameData.gl, true);
    }
    super.drawFrame(frameData);
  }

  @Override
  public void saveCapture(EGLSurface targetSurface, FrameData frameData) {
    // A timestamp other than -1 is multiplied by 1000, so 33000 becomes 33,000,000 ns. Otherwise
    // times count from the first timestampNano: 5,000,000,000 then 5,033,000,000 give 0 and
    // 33,000,000.
    if (frameData.timestamp != -1) {
      EGLExt.eglPresentationTimeANDROID(frameData.gl.display, targetSurface, frameData.timestamp * 1000);
    } else {
      if (ptsBase == -1) {
        ptsBase = frameData.timestampNano;
      }
      EGLExt.eglPresentationTimeANDROID(frameData.gl.display, targetSurface, frameData.timestampNano - ptsBase);
    }
    // Non-final drain: it returns as soon as no output is ready within the timeout.
    drainEncoder(null, false);
  }

  @Override
  public void start() {
    forceEnd = false;
    try {
      // The format is read here, so setSize must come before start to change the encoded size.
      MediaFormat createFormat = createFormat(config.format);
      encoder = MediaCodec.createEncoderByType(config.format.mimeType);
      // Flag 1 configures the codec as an encoder.
      encoder.configure(createFormat, null, null, 1);
      Surface createInputSurface = encoder.createInputSurface();
      inputSurface = createInputSurface;
      surface = createInputSurface;
      tag += surface;
      // The parent's viewport size follows the codec format so drawing fills the encoded frame.
      width = config.format.width;
      height = config.format.height;
      encoder.start();
      started2 = true;
    } catch (IOException e) {
      // An IOException from codec creation becomes unchecked and leaves both started flags false.
      throw new IllegalStateException(e);
    }
    // Reached only when the codec was created and started.
    started = true;
  }

  @Override
  public void setSize(int newWidth, int newHeight) {
    width = newWidth;
    height = newHeight;
    VideoOptions.Format format = config.format;
    format.width = newWidth;
    format.height = newHeight;
  }

  public MediaFormat createFormat(VideoOptions.Format format) {
    MediaFormat createVideoFormat = MediaFormat.createVideoFormat(format.mimeType, format.width, format.height);
    createVideoFormat.setInteger("bitrate", format.bitRate);
    createVideoFormat.setInteger("frame-rate", format.frameRate);
    createVideoFormat.setInteger("i-frame-interval", format.iFrameInterval);
    // input comes from a surface
    createVideoFormat.setInteger("color-format", 2130708361);
    return createVideoFormat;
  }

  /**
   * Synchronized, so calls from different threads use the codec one at a time.
   */
  public final synchronized boolean drainEncoder(EglContextHolder eglContextHolder, boolean endOfStream) {
    if (started2) {
      if (endOfStream) {
        encoder.signalEndOfInputStream();
      }
      android.media.MediaCodec.BufferInfo bufferInfo = new android.media.MediaCodec.BufferInfo();
      while (true) {
        // Waits up to 1000 microseconds for an output buffer.
        int dequeueOutputBuffer = encoder.dequeueOutputBuffer(bufferInfo, 1000);
        if (dequeueOutputBuffer >= 0) {
          // codec config data
          if ((bufferInfo.flags & 2) != 0) {
            bufferInfo.size = 0;
          }
          encoder.getOutputBuffer(dequeueOutputBuffer);
          encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
          // end of stream reached: release everything
          if ((bufferInfo.flags & 4) != 0) {
            if (inputSurface != null) {
              inputSurface.release();
              inputSurface = null;
            }
            if (encoder != null) {
              encoder.stop();
              encoder.release();
              encoder = null;
            }
            // The EGL surface is destroyed only when a context holder is passed; a drain with null
            // just clears the field.
            if (!(eglSurface == null || eglContextHolder == null)) {
              EGL14.eglDestroySurface(eglContextHolder.display, eglSurface);
            }
            surface = null;
            eglSurface = null;
            started2 = false;
            return false;
          }
        } else if (dequeueOutputBuffer != -2) {
          if (dequeueOutputBuffer == -1 && !endOfStream) {
            return false;
          }
        } else {
          // -2 marks an output format change; the format is read and the loop continues.
          encoder.getOutputFormat();
        }
      }
    }
    return false;
  }
}
