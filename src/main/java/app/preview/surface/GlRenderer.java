/*
 * Draws each incoming frame's texture onto a window surface through EGL and an OpenGL ES shader,
 * and can save a PNG snapshot. Drawing happens only after start and once a target surface object
 * is set. The EGL surface and shader are created on the first such frame and kept until a ready
 * frame destroys them. Each draw makes the surface current, sets the viewport, draws, calls
 * saveCapture, then swaps, so subclasses can act in that slot before the swap.
 */
package app.preview.surface;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import sdk.av.egl.EglContextHolder;
import app.media.gl.matrix.MatrixUtils;
import app.media.gl.program.ShaderDrawer;
import app.media.gl.program.ShaderProgram;
import media.encode.model.FrameData;
import app.media.record.listener.Listener;
import app.tools.image.io.StringDecoder;

import java.io.File;

public class GlRenderer implements Listener<FrameData> {
  public ShaderProgram program;
  public int rotation;
  public Object surface;
  public EGLSurface eglSurface;
  public int width;
  public int height;
  public boolean captureRequested;
  public String capturePath;
  public String tag  = getClass().getSimpleName() + "---";
  public boolean started = false;

  public GlRenderer() {
    rotation = 2;
  }

  @Override
  public void drawFrame(FrameData frameData) {
    // A ready frame is a teardown signal: it frees the window surface and shader and draws
    // nothing.
    if (frameData.ready && eglSurface != null) {
      EGL14.eglDestroySurface(frameData.gl.display, eglSurface);
      eglSurface = null;
      if (program != null) {
        GLES20.glDeleteProgram(program.programId);
        program = null;
      }
      return;
    }
    if (!started || surface == null) {
      return;
    }
    // The matrix is built only here, from rotation, frame size and the output size at creation
    // time; a later setSize changes the viewport but not this matrix.
    if (eglSurface == null) {
      EglContextHolder holder = frameData.gl;
      EGLSurface surface = EGL14.eglCreateWindowSurface(holder.display, holder.config, this.surface, new int[]{EGL14.EGL_NONE}, 0);
      eglSurface = surface;
      program = new ShaderDrawer();
      program.init();
      ShaderProgram program = this.program;
      int frameWidth = frameData.width;
      int frameHeight = frameData.height;
      program.textureWidth = frameWidth;
      program.textureHeight = frameHeight;
      MatrixUtils.getMatrix(program.matrix, rotation, frameWidth, frameHeight, width, height);
      MatrixUtils.flip(program.matrix, false, true);
    }
    EglContextHolder gl = frameData.gl;
    // A failed make-current only reads the EGL error, and drawing still proceeds.
    if (!EGL14.eglMakeCurrent(gl.display, eglSurface, eglSurface, gl.context)) {
      EGL14.eglGetError();
    }
    GLES20.glViewport(0, 0, width, height);
    program.draw(frameData.textureId);
    EGLSurface currentSurface = eglSurface;
    saveCapture(currentSurface, frameData);
    if (currentSurface != null) {
      try {
        EGL14.eglSwapBuffers(frameData.gl.display, currentSurface);
      } catch (Exception ex) {
      }
    }
  }

  public void saveCapture(EGLSurface targetSurface, FrameData frameData) {
    // One-shot: the flag is cleared first, so each request yields a single capture.
    if (captureRequested) {
      captureRequested = false;
      // Example: "out/" becomes "out", and the file becomes "out/capture_<millis>.png".
      if (capturePath.endsWith("/")) {
        capturePath = capturePath.substring(0, capturePath.length() - 1);
      }
      String filePath = capturePath + File.separator + "capture_" + System.currentTimeMillis() + ".png";
      StringDecoder.saveImage(StringDecoder.readPixels(width, height), filePath, width, height);
    }
  }

  public void start() {
    started = true;
  }

  /**
   * Only records the output size; it reaches the viewport on the next drawn frame.
   */
  public void setSize(int newWidth, int newHeight) {
    width = newWidth;
    height = newHeight;
  }
}
