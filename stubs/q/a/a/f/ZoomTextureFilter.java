// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): scales the frame to its render size; without a GPU the frame passes through.
package q.a.a.f;

import q.a.a.g.PlayerListener;

public class ZoomTextureFilter extends PlayerListener {
    /** Off until a zoom other than 1 is asked for. */
    public boolean enabled;
}
