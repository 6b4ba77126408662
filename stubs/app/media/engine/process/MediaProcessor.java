// Stand-in for the media SDK's camera engine's media processor (Momo media SDK, not served by Maven Central): pauses and resumes with the render thread, processes nothing.
package app.media.engine.process;

import android.os.Message;

import app.media.camera.renderer.RenderListener;

/**
 * Processes the camera media of a render thread; its render listener hears each message the
 * thread handled, and resumes the processor when the thread resumes.
 */
public class MediaProcessor {

    public boolean paused;
    public int lastMessageWhat;

    public void resume() {
        paused = false;
    }

    /** The render graph of the processor's render thread, told each message the thread handled. */
    public static class Listener extends RenderListener {

        public MediaProcessor owner;

        public Listener(MediaProcessor owner) {
            this.owner = owner;
        }

        public void onRenderMessage(Message msg) {
            MediaProcessor processor = owner;
            if (processor == null || msg == null) {
                return;
            }
            // Message 265 means the render thread is being destroyed.
            if (msg.what == 265) {
                processor.paused = true;
            }
            processor.lastMessageWhat = msg.what;
        }
    }
}
