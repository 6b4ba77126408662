// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): blends stickers over the frame; passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import imaging.gl.pipeline.filter.PlayerListener;

public class StickerBlendFilter extends PlayerListener {

    /** Told when a sticker's state, play state, distortion or trigger changes. */
    public interface StickerStateChangeListener {
        void distortionStateChanged(boolean distorted, float x, float y, float width, float height);

        void faceDetected(boolean detected);

        void playStateChanged(int id, boolean playing);

        void stickerGestureTypeChanged(String gestureType, boolean triggered);

        void stickerStateChanged(int id, int state);
    }
}
