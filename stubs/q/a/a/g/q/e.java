// Stand-in for the GPU image-processing library's default (pass-through) filter (obfuscated q.a.a.g.q.e; not served by Maven Central).
package q.a.a.g.q;

public class e extends q.a.a.g.b {
}
