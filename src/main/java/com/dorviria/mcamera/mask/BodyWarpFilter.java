// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): body-slimming warp filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

/** The body-slimming warp filter; without the SDK's GPU code the frame passes through unchanged. */
public class BodyWarpFilter extends PlayerListener {
}
