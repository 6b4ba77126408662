/*
 * Read-only getters for stream and playback figures such as frame rates, bitrates, byte counts,
 * delays, GOP data, errors and retries. setStatListener takes a PlayerEngine, whose own setStats
 * takes a PlayerStats, so the two can hold references to each other. The interface fixes no units
 * for these values.
 */
package app.player.stats;

public interface PlayerStats {

    void setStatListener(PlayerEngine listener);

    long getFrameRate();

    int getBufferCount();

    String getCodecName();

    int getStatus();

    long getAudioEncoderSize();

    int getNetworkLevel();

    long getVideoEncoderSize();

    long getEncodeTime();

    long getSendTime();

    int getVideoWidth();

    long getLatency();

    public long getDroppedFrames();

    int getHeight();

    String getUrl();

    long getStartTime();

    long getWriteBytes();

    long getReadBytes();

    int getErrorCount();

    String getProtocol();

    long getAverageFps();

    long getUptime();

    long getCacheCount();

    int getRetryCount();

    long getWaitTime();

    long getDelay();

    long getTotalDelay();

    /**
     * formatStat and formatBitrate take the same (int, int, Object) arguments, but one returns a
     * String and the other a long.
     */
    String formatStat(int duration, int width, Object args);

    long getGopSize();

    long getPacketLoss();

    int getGopLength();

    long formatBitrate(int duration, int width, Object args);

    long getVideoBitrate();

    int getJitter();

    int getVideoFps();

    int getAudioBitrate();

    int getKeyFrames();

    long getTotalBytes();

    int getUploadSpeed();

    long getOutputBytes();

    long getMuxTime();

    int getInputCount();

    int getOutputCount();

}
