// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): a group filter, its filters run one after another (obfuscated q.a.a.g.l).
package q.a.a.g;

import java.util.List;

import imaging.gl.pipeline.filter.FilterLine;

public class l_2 extends FilterLine {

    public l_2(List<? extends b> filters) {
        super(filters);
    }
}
