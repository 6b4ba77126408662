/*
 * Extends PlayerCore without adding any methods of its own.
 */
package player.control.api;

public interface LivePlayerControl extends PlayerCore {
}
