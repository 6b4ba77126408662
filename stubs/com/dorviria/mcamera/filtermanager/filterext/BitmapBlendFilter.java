// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): blends a picture over the frame; without a GPU the frame passes through.
package com.dorviria.mcamera.filtermanager.filterext;

import imaging.gl.pipeline.filter.PlayerListener;

public class BitmapBlendFilter extends PlayerListener {
}
