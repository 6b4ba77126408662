// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): the end of the graph that draws onto the screen surface; there is no screen here.
package q.a.a.f;

import q.a.a.g.PlayerListener;

public class ScreenEndpoint extends PlayerListener {
}
