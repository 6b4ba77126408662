/*
 * Declares RenderTarget, an interface with no members.
 */
package camera.render;

public interface RenderTarget {
}
