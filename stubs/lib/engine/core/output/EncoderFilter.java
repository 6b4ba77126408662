// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the render filter that feeds the video encoder; without a GPU nothing is drawn into it.
package lib.engine.core.output;

import app.media.engine.filter.RenderFilter;

public class EncoderFilter extends RenderFilter {
}
