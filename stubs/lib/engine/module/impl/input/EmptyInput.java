// Stand-in for the momo media engine's empty video input (lib.engine, scrambled; the media SDK is not served): the input a link pusher is given when the camera is off; it opens no camera, has no filter host and draws nothing.
package lib.engine.module.impl.input;

import app.player.api.FilterHost;
import player.control.api.BasicPlayerControl;

public class EmptyInput extends AgoraCore implements BasicPlayerControl {

    public EmptyInput() {
        super(null, null, null, null, null);
    }

    @Override
    public FilterHost getState() {
        return null;
    }

    @Override
    public void onEvent(Object event) {
        output = event;
    }

    @Override
    public void prepare() {
        output = null;
    }
}
