package app.gpu.filter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Base of the GPU filters: an enable switch, the output size, and work (uniform values, new
 * lookup pictures) queued to run on the GL thread before the next draw.
 */
public class BaseFilter {

    public boolean enabled;
    public int outputWidth;
    public int outputHeight;

    private final LinkedList<Runnable> drawTasks = new LinkedList<>();

    /** Uniform values set so far, by location. */
    public final Map<Integer, float[]> uniforms = new HashMap<>();

    public boolean init() {
        return true;
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Queues work for the GL thread; it runs at the next draw. */
    public void runOnDraw(Runnable task) {
        synchronized (drawTasks) {
            drawTasks.add(task);
        }
    }

    /** Runs the queued work, as a draw does first. */
    public void runPendingOnDraw() {
        while (true) {
            Runnable task;
            synchronized (drawTasks) {
                task = drawTasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    public void setFloatVec2(final int location, final float x, final float y) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                uniforms.put(location, new float[]{x, y});
            }
        });
    }

    public void destroy() {
        enabled = false;
        synchronized (drawTasks) {
            drawTasks.clear();
        }
    }

    /** Told with the texture a filter has drawn, e.g. to encode it. */
    public interface EncoderListener {
        void encodeFrame(int texture);
    }
}
