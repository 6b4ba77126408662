// Stand-in for the GPU image-processing library's output endpoint (project.android.imageprocessing, obfuscated q.a.a.l.a; not served by Maven Central): without a GPU a drawn frame goes nowhere.
package q.a.a.l;

/**
 * End of an image graph that draws the frames it gets.
 */
public class a extends q.a.a.g.b {

    public int drawnFrames;

    public void drawFrame() {
        drawnFrames++;
    }
}
