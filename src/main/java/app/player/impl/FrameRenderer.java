/*
 * Empties drawFrame, so the superclass drawFrame runs only through renderNow, right after
 * onDrawFrame.
 */
package app.player.impl;

import q.a.a.f.e;

public class FrameRenderer extends e {

    public FrameRenderer( ) {
        super();
        d = false;
    }

    @Override
    public void drawFrame() {

    }

    public void renderNow() {
        onDrawFrame();
        super.drawFrame();
    }

}
