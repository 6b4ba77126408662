// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): skin-smoothing compose filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

/** The skin-smoothing compose filter; without the SDK's GPU code the frame passes through unchanged. */
public class BaseSkinComposeFilter extends PlayerListener {
}
