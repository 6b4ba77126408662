package app.player.stats;

import camera.event.EngineCallback;
import camera.event.EngineListener;
import camera.event.EngineObserver;
import camera.stream.output.Sink;
import lib.engine.core.log.upload.LogUploadListener;

/**
 * Extends three event interfaces, so one object receives all of their callbacks. The setters hand
 * it a clock, stats, status info and sink.
 */
public  interface PlayerEngine extends EngineListener, EngineObserver, EngineCallback {
    void setClock(PlaybackClock clock);

     void setStats(PlayerStats playerStats);

    void setStatusInfo(StatusInfo roomStatusInfo);

    void setSink(Sink filterListener);

    void setPriority(int priority);

    void setRetryLimit(int retryLimit);

    void setBufferSize(int bufferSize);

    void start();

    void stop();

    /** Where the engine's log lines go for upload; the reporters here report through their own report(). */
    default void setLogUploadListener(LogUploadListener listener) {
    }


}
