/*
 * Declares isStopped() for objects that report whether they have stopped.
 */
package camera.render;

public interface Stoppable {

    boolean isStopped();
}
