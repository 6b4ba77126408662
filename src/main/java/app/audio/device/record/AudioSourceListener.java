/*
 * Adds no members of its own to PlayerControl.
 */
package app.audio.device.record;

import app.player.callback.PlayerControl;

public interface AudioSourceListener extends PlayerControl {
}
