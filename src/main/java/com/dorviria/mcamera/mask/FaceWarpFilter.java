// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): face-slimming warp filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

/** The face-slimming warp filter; without the SDK's GPU code the frame passes through unchanged. */
public class FaceWarpFilter extends PlayerListener {
}
