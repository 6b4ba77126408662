// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): eye-enlarging face filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

/** The eye-enlarging face filter; without the SDK's GPU code the frame passes through unchanged. */
public class BigEyeFilter extends PlayerListener {
}
