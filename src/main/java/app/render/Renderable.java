/*
 * Marker interface with no methods, implemented by GlRenderManager.
 */
package app.render;

public interface Renderable {
}
