// Stand-in for the GPU image-processing library's filter chain (project.android.imageprocessing, obfuscated q.a.a.i.a; not served by Maven Central): passes frames through unchanged.
package q.a.a.i;

/**
 * A chain of filters a filter host renders through.
 */
public class a extends q.a.a.g.b {
}
