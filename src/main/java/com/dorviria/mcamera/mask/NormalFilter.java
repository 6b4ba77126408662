// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): filter that leaves the frame as it is, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

/** The filter that leaves the frame as it is; without the SDK's GPU code the frame passes through unchanged. */
public class NormalFilter extends PlayerListener {
}
