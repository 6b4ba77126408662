// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): the thread that records the microphone for sound stickers; there is no microphone here, so it hands on no samples.
package com.dorviria.mcamera.util.fft;

import com.dorviria.mcamera.mask.SoundInputFilter;

public class AudioRecordThread extends Thread {

    public final int bufferSize;
    private volatile boolean running = true;
    private volatile SoundInputFilter soundInputFilter;

    public AudioRecordThread(Object recorder, Object listener, int bufferSize) {
        super("AudioRecordThread");
        this.bufferSize = bufferSize;
        setDaemon(true);
    }

    public void setSoundInputFilter(SoundInputFilter filter) {
        soundInputFilter = filter;
    }

    @Override
    public void run() {
        synchronized (this) {
            while (running) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void stopThread() {
        synchronized (this) {
            running = false;
            notifyAll();
        }
    }
}
