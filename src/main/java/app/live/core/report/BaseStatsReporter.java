package app.live.core.report;

import java.util.Timer;
import java.util.TimerTask;

import app.live.media.log.Log2;
import app.player.stats.PlaybackClock;
import app.player.stats.PlayerStats;
import app.player.stats.PlayerEngine;
import app.player.stats.StatusInfo;
import camera.stream.output.Sink;

/**
 * Stats reporter of one stream: start() writes the start record and then a watch record every
 * watch interval, stop() the stop record, each once stats are set. Subclasses build the records from the stats they were
 * given; every record goes to the log under its event name.
 */
public abstract class BaseStatsReporter implements PlayerEngine {

    public final String streamId;
    public String watchEvent;
    public String startEvent;
    public String stopEvent;
    public String bitrateChangeEvent;
    public PlayerStats stats;
    public StatusInfo linkInfo;
    public Sink netInfo;
    public PlaybackClock clock;
    /** Push mode the stats report (0 = the mode with bitrate adaptation and encode info). */
    public int mode;
    public int priority;
    public int retryLimit;
    public int bufferSize;
    public long watchIntervalMs = 10000;
    public Timer watchTimer;

    public BaseStatsReporter(String streamId) {
        this.streamId = streamId;
    }

    /** A stat object can be read once it is there. */
    public boolean isValidStat(Object obj) {
        return obj != null;
    }

    public void report(String event, String message) {
        Log2.getInstance().write(event, message);
    }

    public abstract String startPush(Object pushStats);

    public abstract String stopPush(Object pushState, int state);

    public abstract String pushWatch(Object pushStats);

    @Override
    public void onEvent(int type, int code, Object obj) {
    }

    @Override
    public void setClock(PlaybackClock clock) {
        this.clock = clock;
    }

    @Override
    public void setStatusInfo(StatusInfo statusInfo) {
        this.linkInfo = statusInfo;
    }

    @Override
    public void setSink(Sink sink) {
        this.netInfo = sink;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    @Override
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public synchronized void start() {
        if (watchTimer != null) {
            return;
        }
        if (isValidStat(stats)) {
            report(startEvent, startPush(stats));
        }
        watchTimer = new Timer("stats-" + streamId, true);
        watchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isValidStat(stats)) {
                    report(watchEvent, pushWatch(stats));
                }
            }
        }, watchIntervalMs, watchIntervalMs);
    }

    @Override
    public synchronized void stop() {
        if (watchTimer == null) {
            return;
        }
        watchTimer.cancel();
        watchTimer = null;
        if (isValidStat(stats)) {
            report(stopEvent, stopPush(stats, 0));
        }
    }
}
