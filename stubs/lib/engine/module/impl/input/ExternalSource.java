// Stand-in for the momo media engine's external video input (lib.engine, scrambled; the media SDK is not served): an input whose frames the app hands in rather than a camera.
package lib.engine.module.impl.input;

import player.control.api.PlayerCore;

public interface ExternalSource extends PlayerCore {
}
