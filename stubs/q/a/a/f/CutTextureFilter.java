// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): cuts a band (lowerLimit to upperLimit rows) out of the frame; without a GPU the frame passes through.
package q.a.a.f;

import q.a.a.g.PlayerListener;

public class CutTextureFilter extends PlayerListener {
    public int lowerLimit;
    public int upperLimit;
}
