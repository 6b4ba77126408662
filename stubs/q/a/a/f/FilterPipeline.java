// Stand-in for the GPU image-processing library (project.android.imageprocessing, obfuscated q.a.a; not served by Maven Central): runs the graph from its input once per frame.
package q.a.a.f;

import q.a.a.g.b;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilterPipeline {

    public int width;
    public int height;

    public b input;
    private boolean built;

    public void setInput(b input) {
        this.input = input;
    }

    public void build() {
        built = input != null;
    }

    /** Renders one frame from the input through every filter. */
    public void process() {
        if (built && input instanceof Nv21Input) {
            ((Nv21Input) input).render();
        }
    }

    /** Takes the filter out of the graph: no node hands frames to it any more. */
    public void removeFilter(b filter) {
        if (filter == null) {
            return;
        }
        for (b node : nodes()) {
            node.removeTarget(filter);
        }
    }

    /** Destroys every node reachable from the input. */
    public void destroy() {
        for (b node : nodes()) {
            node.destroy();
        }
        input = null;
        built = false;
    }

    private Set<b> nodes() {
        Set<b> seen = new LinkedHashSet<>();
        List<b> todo = new ArrayList<>();
        if (input != null) {
            todo.add(input);
        }
        while (!todo.isEmpty()) {
            b node = todo.remove(todo.size() - 1);
            if (seen.add(node)) {
                todo.addAll(node.targets);
            }
        }
        return seen;
    }
}
