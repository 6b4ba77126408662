// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): an output of the pipeline (preview, pusher, recorder) and the node it draws from.
package lib.engine.module.impl.output;

import app.player.VideoPlayer;
import imaging.gl.pipeline.filter.PlayerListener;

public class OutputTarget {

    /** The node the output takes its frames from: the main input's last filter. */
    public volatile PlayerListener source;

    /** The pusher node the output follows, when a link pusher is registered. */
    public volatile VideoPlayer outputNode;
}
