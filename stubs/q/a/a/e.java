// Stand-in for the GPU image-processing library's rendered group (obfuscated q.a.a.e; not served by Maven Central): a filter group the renderer asks to draw once per frame.
package q.a.a;

public class e extends q.a.a.i.a {

    /** Draws the group's pending input; without a GPU there is nothing more to draw. */
    public void onDrawFrame() {
    }
}
