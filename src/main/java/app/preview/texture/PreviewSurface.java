/*
 * Immutable value holding a record texture view, its surface texture, and their width and height,
 * all fixed at construction and exposed as EncodeParams.
 */
package app.preview.texture;

import android.graphics.SurfaceTexture;

import com.dorviria.renderrecorder.widget.RecordTextureView;

import media.encode.listener.EncodeParams;

public class PreviewSurface implements EncodeParams {

    public final RecordTextureView view;

    public final SurfaceTexture texture;

    public final int width;

    public final int height;

    public PreviewSurface(RecordTextureView view, SurfaceTexture texture, int width, int height) {
      this.view = view;
      this.texture = texture;
      this.width = width;
      this.height = height;
    }

  }
