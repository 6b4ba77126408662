/*
 * Creates and drives one GLThread that renders into a SurfaceTexture for a GLTextureView, holding
 * the view only weakly. startRenderThread builds the thread on first call, starts it, pushes the
 * view's current size and forwards tasks from pendingTasks to the thread's event queue. Later
 * calls return that same thread. setViewSize and queueOnRenderThread work through the thread's
 * lock, flags and eventQueue, so they need the thread to exist. finalize asks the thread to exit.
 */
package app.render.texture;

import android.graphics.SurfaceTexture;

import com.dorviria.widget.GLTextureView;

import app.egl.EglHelper;
import app.engine.thread.GLThread;
import app.render.Renderable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GlRenderManager implements Renderable {
    /**
     * Held weakly so this manager does not keep the view alive; if the view is gone, the initial
     * size push is skipped.
     */
    public WeakReference<GLTextureView> view;
    /**
     * Tasks added here before the thread starts are forwarded when it starts; the list is not
     * cleared afterwards.
     */
    public List<Runnable> pendingTasks = new ArrayList();

    public GLThread renderThread;
    /**
     * Must be set before startRenderThread, which throws NullPointerException otherwise.
     */
    public GLTextureView.SurfaceCallback rendererCallback;
    /**
     * When null, startRenderThread uses a DefaultContextFactory(2) instead.
     */
    public GLThread.ContextFactory configChooser;

    public GlRenderManager(GLTextureView view) {
        this.view = new WeakReference(view);
    }

    public GLThread startRenderThread(SurfaceTexture surface) {
        // Once the thread exists, the surface argument is ignored and the existing thread is
        // returned.
        if (this.renderThread != null) {
            return this.renderThread;
        } else {
            EglHelper eglHelper = EglHelper.DEFAULT;
            GLTextureView.SurfaceCallback renderer = this.rendererCallback;
            GLThread.ContextFactory configChooser = this.configChooser;
            new GLThread.ConfigChooser(true, 2);
            GLThread.ConfigChooser chooser = new GLThread.ConfigChooser(true, 2);
            if (renderer == null) {
                throw new NullPointerException("renderer has not been set");
            } else if (surface == null) {
                throw new NullPointerException("surface has not been set");
            } else {
                GLThread mGLThread;
                // The two branches differ only in where the context factory comes from.
                if (configChooser == null) {
                    configChooser = new GLThread.DefaultContextFactory(2);
                    GLThread.DefaultWindowSurfaceFactory windowSurfaceFactory = new GLThread.DefaultWindowSurfaceFactory();
                    mGLThread = new GLThread(chooser, (GLThread.ContextFactory) configChooser, windowSurfaceFactory, renderer, 0, surface, eglHelper);
                    this.renderThread = mGLThread;
                    // Started before setViewSize, which blocks on the thread's lock until the
                    // running thread answers.
                    mGLThread.start();
                    GLTextureView textureView = null;

                    if (this.view != null) {
                        textureView = (GLTextureView) this.view.get();
                    }

                    if (textureView != null) {
                        this.setViewSize(textureView.getWidth(), textureView.getHeight());
                    }

                    // Tasks are queued after the size push, so they run behind the surface setup.
                    Iterator taskIterator = this.pendingTasks.iterator();

                    while (taskIterator.hasNext()) {
                        Runnable r = (Runnable) taskIterator.next();
                        this.queueOnRenderThread(r);
                    }

                    return this.renderThread;
                } else {
                    mGLThread = new GLThread(chooser, (GLThread.ContextFactory) configChooser, new GLThread.DefaultWindowSurfaceFactory(), renderer, 0, surface, eglHelper);
                    this.renderThread = mGLThread;
                    mGLThread.start();
                    GLTextureView textureView = null;

                    if (this.view != null) {
                        textureView = (GLTextureView) this.view.get();
                    }

                    if (textureView != null) {
                        this.setViewSize(textureView.getWidth(), textureView.getHeight());
                    }

                    Iterator taskIterator = this.pendingTasks.iterator();

                    while (taskIterator.hasNext()) {
                        Runnable r = (Runnable) taskIterator.next();
                        this.queueOnRenderThread(r);
                    }

                    return this.renderThread;
                }
            }
        }
    }

    /**
     * Called only after renderThread is assigned; notifyAll wakes the render thread if it is
     * waiting on the lock for work.
     */
    private void queueOnRenderThread(Runnable r) {
        GLThread thread = this.renderThread;
        if (r == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        synchronized (thread.lock) {
            thread.eventQueue.add(r);
            thread.lock.notifyAll();
        }
    }

    /**
     * Does nothing before the thread exists.
     */
    public final void setViewSize(int width, int height) {
        GLThread thread = this.renderThread;
        if (thread != null) {
            // Mark the surface as available and wait until the render thread has set it up
            synchronized (thread.lock) {
                thread.hasSurface = true;
                thread.eglSurfaceCreated = false;
                thread.lock.notifyAll();
                // Blocks until the thread has created its EGL surface, stops waiting for one, or
                // exits; an interrupt is recorded and the wait resumes.
                while (thread.waitingForSurface && !thread.eglSurfaceCreated && !thread.exited) {
                    try {
                        thread.lock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Resize and redraw requests are made after the lock is released.
            this.renderThread.onWindowResize(width, height);
            this.renderThread.requestRender();
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (this.renderThread != null) {
            this.renderThread.requestExit();
        }
    }
}
