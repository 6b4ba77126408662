// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): the camera texture input of the graph.
package q.a.a.f;

import android.graphics.SurfaceTexture;

import q.a.a.g.PlayerListener;

/** Feeds the camera's texture into the graph, turned and mirrored as the camera needs. */
public class Nv21Input extends PlayerListener {

    public int textureId;
    public SurfaceTexture surfaceTexture;
    public int rotation;
    /** 1 no mirror (back camera), 2 mirrored (front camera). */
    public int flip;

    public void loadTexture(int textureId, SurfaceTexture surfaceTexture) {
        this.textureId = textureId;
        this.surfaceTexture = surfaceTexture;
    }

    public void changeCurRotation(int rotation) {
        this.rotation = rotation;
    }

    public void flipPosition(int flip) {
        this.flip = flip;
    }

    /** Sends the loaded texture through the graph. */
    public void render() {
        newTextureReady(textureId, this, true);
    }
}
