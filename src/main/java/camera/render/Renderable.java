/*
 * Declares prepare() and an untyped getOutput() for implementers.
 */
package camera.render;

public interface Renderable {

    void prepare();
    Object getOutput();
}
