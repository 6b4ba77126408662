/*
 * Adds preview-renderer control to ImageTarget. The constructor queues MSG_ON_CREATE right after
 * the base constructor's MSG_START, so onStart is handled before onCreate. setRotation and
 * setMirrored wrap a small Message inside MSG_POSTMESSAGE. onMessage unpacks it on the render
 * thread and applies it to the RenderThread's previewRenderer. onRenderSize and onTargetChanged
 * keep the renderer listener in step with size and target changes.
 */
package camera.render;

import android.os.Message;

import com.google.ar.core.Session;

import app.media.camera.config.Size2;
import app.media.camera.filter.ArFilter;
import render.timer.RenderThread;
import app.media.camera.renderer.ImageRenderer;
import app.media.camera.renderer.PreviewRenderer;
import app.media.camera.renderer.RenderListener;

public abstract class PreviewRenderThread extends ImageTarget {

    public RenderListener renderer;

    public PreviewRenderThread(String name) {
        super(name);
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_ON_CREATE));
    }

    @Override
    public void setRotation(int rotation) {
        // A fresh Message only carries the values; 7 is the code that onMessage applies as
        // rotation.
        Message message = new Message();
        message.what = 7;
        message.arg1 = rotation;
        // This is queued in order. Two quick calls run oldest first: setRotation(90) then
        // setRotation(180) leaves 180 applied.
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_POSTMESSAGE, message));
    }

    public void setMirrored(boolean mirrored) {
        Message message = new Message();
        message.what = 6;
        // The boolean travels in arg1 as 1 or 0, and onMessage treats only 1 as mirrored.
        message.arg1 = mirrored ? 1 : 0;
        handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_POSTMESSAGE, message));
    }

    @Override
    public void onMessage(Message msg) {
        // Codes 6, 7 and 8 cast this to RenderThread, so they assume the instance is one; any
        // other code is ignored.
        switch (msg.what) {
            case 7: {
                int rotation = msg.arg1;
                PreviewRenderer previewRenderer = ((RenderThread) this).previewRenderer;
                if (previewRenderer != null) {
                    previewRenderer.rotation = rotation;
                    previewRenderer.update();
                }
                break;
            }
            case 6: {
                boolean mirrored = msg.arg1 == 1;
                PreviewRenderer previewRenderer = ((RenderThread) this).previewRenderer;
                if (previewRenderer != null) {
                    previewRenderer.mirrored = mirrored;
                    previewRenderer.update();
                }
                break;
            }
            // Code 8 copies the thread's AR session and mode, plus the image renderer's size, into
            // its AR filter while holding rendererLock. Nothing happens if either the renderer or
            // the filter is null.
            case 8: {
                RenderThread thread = (RenderThread) this;
                synchronized (thread.rendererLock) {
                    if (thread.imageRenderer != null) {
                        ImageRenderer imageRenderer = thread.imageRenderer;
                        Session session = thread.arSession;
                        int arMode = thread.arMode;
                        ArFilter arFilter = imageRenderer.arFilter;
                        if (arFilter != null) {
                            Size2 size = imageRenderer.size;
                            int width = size.width;
                            int height = size.height;
                            arFilter.session = session;
                            arFilter.width = width;
                            arFilter.height = height;
                            arFilter.arMode = arMode;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRenderSize(Size2 size) {
        super.onRenderSize(size);
        // update renderer size
        if (renderer != null) {
            renderer.setSize(size);
        }
    }

    @Override
    public void onTargetChanged() {
        // update renderer listener
        if (renderer != null) {
            // The renderer is reset and then becomes the listener that RenderHandler adds target
            // and capture filters to.
            renderer.reset();
            listener = renderer;
        }
    }

}
