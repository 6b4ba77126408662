/*
 * Adds no methods beyond those RtcCore declares.
 */
package player.control.rtc;

public interface RtcLivePlayerControl extends RtcCore {
}
