// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): an output of the pipeline (preview, pusher, recorder) and the node it draws from.
package lib.engine.module.impl.output;

import imaging.gl.pipeline.filter.PlayerListener;

public class OutputTarget {

    /** The node the output takes its frames from: the main input's last filter. */
    public volatile PlayerListener source;
}
