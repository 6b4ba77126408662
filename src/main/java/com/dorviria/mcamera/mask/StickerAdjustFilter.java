// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): sticker / mask filter, passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import android.content.Context;

import imaging.gl.pipeline.filter.PlayerListener;

/** Draws face stickers and masks over the frame; without the SDK the frame passes through. */
public class StickerAdjustFilter extends PlayerListener {

    public final Context context;

    public StickerAdjustFilter(Context context) {
        this.context = context;
    }
}
