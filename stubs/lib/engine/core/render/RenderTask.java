// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): a task the render pipeline runs on its GL thread.
package lib.engine.core.render;

public interface RenderTask extends Runnable {
}
