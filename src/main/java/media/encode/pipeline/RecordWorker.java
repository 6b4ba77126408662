/*
 * Holds the state shared between the pipeline and the render thread: the running flag the loop
 * polls, a lock used to wake waiters, the frame dispatcher built in the constructor, and the
 * options object.
 */
package media.encode.pipeline;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.os.Build;
import sdk.av.egl.EglContextHolder;
import media.encode.listener.EncodeParams;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RecordWorker {

    // 渲染循环是否继续
    public boolean running = false;
    // 锁
    public final Object lock = new Object();
    // 输出板块
    public FrameDispatcher listener;
    // 合成器配置
    public EncodeParams params;
    public Thread thread;
    public RenderHolder renderThread;

    public RecordWorker() {
        super();
        // The dispatcher exists from construction, so RecordPipeline can register listeners before
        // any thread starts.
        listener = new FrameDispatcher();
    }

    /**
     * Clears running, then unbinds the current context from this thread before destroying context
     * and surface and terminating the display.
     */
    public final void releaseEgl(EglContextHolder holder) {
        running = false;
        EGL14.eglMakeCurrent(holder.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);

        EGL14.eglDestroyContext(holder.display, holder.context);
        EGL14.eglDestroySurface(holder.display, holder.surface);
        EGL14.eglTerminate(holder.display);
    }
}
