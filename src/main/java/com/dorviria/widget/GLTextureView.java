/*
 * Hosts GL rendering in a TextureView by handing the view's SurfaceTexture to a GlRenderManager,
 * held in type, and to its GLThread. The TextureView callbacks drive that thread's life:
 * availability starts it or points it at the new texture, a size change passes the size on and
 * asks for a frame, destruction waits for the thread to let go of the surface before stopping it,
 * and detaching from the window stops it as well. The renderer callback and context factory are
 * kept on the manager, and touches reach the handler set here through MTextureView.
 */
package com.dorviria.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import app.render.Renderable;
import app.render.texture.GlRenderManager;
import app.engine.surface.RenderListener;
import app.engine.thread.GLThread;
import app.engine.view.event.TouchEventHandler;

@Deprecated
public class GLTextureView extends MTextureView implements TextureView.SurfaceTextureListener {
    public RenderListener surfaceListener;
    public TouchEventHandler touchEventHandler;
    public Renderable type;

    public interface SurfaceCallback {
        void onSurfaceAvailable();

        void onSurfaceDestroyed();

        void onSurfaceSizeChanged(int width, int height);

        void onSurfaceUpdated();
    }

    public GLTextureView(Context context) {
        super(context);
        // type is only ever assigned a GlRenderManager, which is what lets every method below cast
        // it back without a check.
        this.type = new GlRenderManager(this);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.type = new GlRenderManager(this);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GlRenderManager glRenderManager = (GlRenderManager) this.type;
        if (glRenderManager.renderThread != null) {
            glRenderManager.renderThread.stop();
        }
    }

    public TouchEventHandler getEventHandler() {
        return this.touchEventHandler;
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Uses whatever thread startRenderThread returns for this surface, gives it the new size,
        // then requests one redraw so the resized surface gets a frame.
        GLThread renderThread = ((GlRenderManager) this.type).startRenderThread(surface);
        renderThread.setSize(width, height);
        renderThread.requestRender();
    }

    public void onSurfaceTextureUpdated(SurfaceTexture paramSurfaceTexture) {
        if (this.type == null) {
            throw null;
        }
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        GlRenderManager glRenderManager = (GlRenderManager) this.type;
        GLThread renderThread = glRenderManager.renderThread;
        // The first available texture starts a thread; after that the running thread is reused and
        // only retargeted to the new texture and view size.
        if (renderThread == null) {
            glRenderManager.startRenderThread(surface);
        } else {
            // mark the surface as changed when a different texture arrives
            if (renderThread.surfaceTexture != surface) {
                renderThread.surfaceChanged = true;
            }
            renderThread.surfaceTexture = surface;
            glRenderManager.setViewSize(width, height);
        }
        // The listener is told after the thread has been set up, so it can rely on the render
        // thread existing.
        if (this.surfaceListener != null) {
            this.surfaceListener.onSurfaceAvailable();
        }
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GlRenderManager glRenderManager = (GlRenderManager) this.type;
        GLThread renderThread = glRenderManager.renderThread;
        if (renderThread != null) {
            // Clearing hasSurface and notifying wakes the render thread; lock.wait releases the
            // lock so that thread can set waitingForSurface or exited. Only after that handshake
            // is stop called.
            boolean interrupted = false;
            synchronized (renderThread.lock) {
                renderThread.hasSurface = false;
                renderThread.lock.notifyAll();
                // wait until the render thread waits for a surface or has exited
                while (!renderThread.waitingForSurface && !renderThread.exited) {
                    try {
                        renderThread.lock.wait();
                    } catch (InterruptedException e) {
                        // The interrupt is remembered and restored after the wait; the loop keeps waiting.
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            glRenderManager.renderThread.stop();
        }
        if (this.surfaceListener != null) {
            this.surfaceListener.onSurfaceDestroyed();
        }
        // Returning true tells TextureView to release the SurfaceTexture itself after this
        // returns.
        return true;
    }

    public void setGLRender(SurfaceCallback render) {
        GlRenderManager glRenderManager = (GlRenderManager) this.type;
        // Stored on the manager for threads started later and on the current thread, if any, so
        // the change applies immediately.
        glRenderManager.rendererCallback = render;
        GLThread renderThread = glRenderManager.renderThread;
        if (renderThread != null) {
            renderThread.renderer = render;
        }
    }

    public void setGLContextFactory(GLThread.ContextFactory factory) {
        ((GlRenderManager) this.type).configChooser = factory;
    }

    public void setSurfaceListener(RenderListener listener) {
        this.surfaceListener = listener;
    }

    public void setTouchEventHandler(TouchEventHandler touchEventHandler) {
        this.touchEventHandler = touchEventHandler;
    }
}
