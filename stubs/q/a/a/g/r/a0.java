// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): GL settings of a filter group (obfuscated q.a.a.g.r.a0).
package q.a.a.g.r;

public class a0 {
    /** Output flag the group's filters draw with. */
    public int f;
}
