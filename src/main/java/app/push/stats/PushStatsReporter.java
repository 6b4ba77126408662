/*
 * Builds the report strings that describe a live push session and hands event messages to the base
 * reporter. Stats callbacks arrive at onEvent, which maps groups of type codes to push event names
 * and builds a brace-wrapped message from the current time and stats values. It reports only when
 * both the name and the message are non-empty. startPush, stopPush and pushWatch each fill a
 * numbered StatRecord variant and return its text. pushWatch runs repeatedly and reports
 * per-interval deltas by keeping the previous cumulative counters in the last* fields, which
 * setStats zeros when it attaches a new stats source. Most messages are built only when the passed
 * object passes isValidStat and its toString equals streamId.
 */
package app.push.stats;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;

import app.live.media.log.Log2;
import app.config.DeviceStats;
import app.config.PlayerState;
import app.config.ReportFormatter;
import app.base.stats.TraceLog;
import app.player.stats.PlayerEngine;
import app.player.stats.PlayerStats;
import app.live.core.report.BaseStatsReporter;
import app.live.core.report.record.StatRecord;
import app.live.core.report.record.StatRecordFull;
import app.live.core.report.record.StatRecordImpl;
import app.live.core.report.record.StatRecordLite;
import app.live.media.pusher.AudioTimingInfo;

/**
 * 推流数据统计上报器
 */
public class PushStatsReporter extends BaseStatsReporter implements PlayerEngine {
    /**
     * Counts consecutive pushWatch samples with no new written bytes while isHighQuality holds. It
     * is volatile, read by getStableFlag, and drops back to 0 on any sample that breaks the run or
     * in setStats.
     */
    public volatile long stableFrameCount;
    /**
     * Cumulative counter values from the previous pushWatch sample, subtracted from the current
     * readings to get per-interval deltas. lastLostPackets holds the read-bytes counter and
     * lastDropCount holds the cache count.
     */
    public long lastCounterW0, lastDropCount, lastLostPackets, lastAudioEncoderSize, lastVideoEncoderSize, lastRecvBytes, lastSendBytes;
    /**
     * lastUptime is the previous uptime reading used in field 17 of pushWatch. renderStartTime is
     * stamped at buffer start and subtracted at buffer stop to give the stall length.
     */
    public long lastUptime, renderStartTime;
    /**
     * Baselines for the delta fields 34, 35 and 36 of pushWatch, taken from gop length, height and
     * total delay.
     */
    public long lastStatA = 0, lastStatB = 0, lastStatC = 0;
    /**
     * Read once in the constructor and sent as field 5 of the stopPush record.
     */
    public String sessionId = "";
    /**
     * Event names used by onEvent; each is assigned once in the constructor.
     */
    public String bitRateAdaptStartEvent, bitRateAdaptStopEvent, pushBufferStartEvent, pushBufferStopEvent, pushLevelChangeEvent, pushDropStartEvent, pushDropStopEvent;
    /**
     * Wall-clock time of the previous pushWatch sample, or of construction or setStats, used to
     * measure the interval length in field 17.
     */
    public long startTime;
    /**
     * Number of completed PlayerStats samples in pushWatch. It is written to field 49 before being
     * incremented, so the first sample reports 0.
     */
    public long watchCount = 0;

    /**
     * streamId goes to the base reporter, and every handler compares it with obj.toString() to
     * ignore objects that belong to other streams.
     */
    public PushStatsReporter(String streamId) {
        super(streamId);
        watchEvent = "v2.pushLiveAidWatch";
        startEvent = "v2.pushLiveAidStart";
        stopEvent = "v2.pushLiveAidStop";
        bitrateChangeEvent = "v2.pushBitrateChange";
        startTime = System.currentTimeMillis();
        sessionId = ReportFormatter.readDnsServer();
        bitRateAdaptStartEvent = "v2.bitRateAdaptStart";
        bitRateAdaptStopEvent = "v2.bitRateAdaptStop";
        pushBufferStartEvent = "v2.pushBufferStart";
        pushBufferStopEvent = "v2.pushBufferStop";
        pushLevelChangeEvent = "v2.pushLevelChange";
        pushDropStartEvent = "v2.pushDropStart";
        pushDropStopEvent = "v2.pushDropStop";

        watchEvent = "v2.pushWatch";
        startEvent = "v2.pushStart";
        stopEvent = "v2.pushStop";
        bitrateChangeEvent = "v2.pushBitrateChange";
    }

    /**
     * Handles stats callbacks. The message stays empty whenever the stream filter fails, and an
     * empty message suppresses the report even though an event name was chosen.
     */
    @Override
    public void onEvent(int type, int code, Object obj) {
        // The base class processes every event first; this override only adds push-specific
        // reports.
        super.onEvent(type, code, obj);
        // Both start empty, and the check before report needs both to be non-empty, so type codes
        // not listed below never produce a report.
        String event = "";
        String message = "";
        switch (type) {
            case 4099:
            case 8194:
            case 12295:
                // Buffer start stamps renderStartTime for the matching stop. The delay is read
                // from the attached stats field, not from obj, and falls back to 0: for example
                // "{T,350}" where T is the current millis.
                if (isValidStat(obj) && streamId.equals(obj.toString())) {
                    renderStartTime = System.currentTimeMillis();
                    message = "{" + renderStartTime + ",";
                    message += isValidStat(stats) ? stats.getDelay() : 0L;
                    message += "}";
                }
                event = pushBufferStartEvent;
                break;
            case 4100:
            case 8195:
            case 12296:
                if (isValidStat(obj) && streamId.equals(obj.toString())) {
                    message = "{" + System.currentTimeMillis() + ",";
                    // Second value is the stall length: a start at T and a stop at T+1200 give
                    // 1200. If no start was seen, renderStartTime is still 0, so this becomes the
                    // full current time.
                    message += (System.currentTimeMillis() - renderStartTime) + ",";
                    message += isValidStat(stats) ? stats.getDelay() : 0L;
                    message += "}";
                }
                event = pushBufferStopEvent;
                break;
            case 12293:
                // Bitrate-adapt messages are built only when mode, read from formatBitrate 4122 in
                // setStats, is 0.
                if (mode == 0) {
                    if (isValidStat(obj) && streamId.equals(obj.toString())) {
                        message = "{" + System.currentTimeMillis() + "}";
                    }
                }
                event = bitRateAdaptStartEvent;
                break;
            case 12294:
                if (mode == 0) {
                    if (isValidStat(obj) && streamId.equals(obj.toString())) {
                        message = "{" + System.currentTimeMillis() + "}";
                    }
                }
                event = bitRateAdaptStopEvent;
                break;
            case 12300:
                event = pushDropStartEvent;
                message = formatDropInfo(obj, false);
                break;
            case 12301:
                event = pushDropStopEvent;
                message = formatDropInfo(obj, true);
                break;
            case 8198:
                // Linked-render events take their name only when formatLinkedRender returns text,
                // but the debug line below is written in every case.
                message = formatLinkedRender(obj, code);
                if (!TextUtils.isEmpty(message)) {
                    event = "v2.confRenderStart";
                }
                Log2.getInstance().debug("devuser", "linked_render confRenderStart " + code + "/" + message);
                break;
            case 8199:
                message = formatLinkedRender(obj, code);
                if (!TextUtils.isEmpty(message)) {
                    event = "v2.confRenderStop";
                }
                Log2.getInstance().debug("devuser", "linked_render confRenderStop " + code + "/" + message);
                break;
            case 8197:
            case 12302:
                // code 1 maps to "down"; any other code maps to "up".
                String linkLevel = code == 1 ? "down" : "up";
                if (isValidStat(obj) && streamId.equals(obj.toString())) {
                    // This local shadows the stats field for the rest of this case.
                    PlayerStats stats = (PlayerStats) obj;
                    int videoWaitTime = (int) stats.getWaitTime();
                    int videoDelay = (int) stats.getDelay();
                    int videoGopLength = (int) stats.getGopSize();
                    int videoEncoderTime = (int) stats.getEncodeTime();
                    String qualityLevel = stats.formatStat(4103, 0, null);
                    // Example with wait 40, delay 300, gop 60, encode time 12 and code 1:
                    // "{T,40,300,60,12,down,Q}", where Q is the formatStat 4103 string.
                    message = "{" + System.currentTimeMillis() + "," + videoWaitTime + "," + videoDelay + ","
                            + videoGopLength + "," + videoEncoderTime + "," + linkLevel + "," + qualityLevel + "}";
                } else {
                    message = "";
                }
                event = pushLevelChangeEvent;
                Log2.getInstance().debug("PushLevelChange", "DYNAMIC_SCALING " + message);
                break;
        }
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(message)) {
            report(event, message);
        }
    }

    /**
     * Returns 1 only when type is 100 and at least two stable samples have been counted; obj is
     * not used.
     */
    @Override
    public long getStableFlag(Object obj, int type) {
        return type == 100 && this.stableFrameCount >= 2 ? 1 : 0;
    }

    /**
     * Returns "{time,wait,delay,gop,encodeTime}" only in mode 0 for a PlayerStats matching
     * streamId; in every other case it returns an empty string.
     */
    @Override
    public String getEncodeInfo(Object obj) {
        String message = "";
        if (mode == 0) {
            if (isValidStat(obj) && streamId.equals(obj.toString())) {
                if (obj instanceof PlayerStats) {
                    PlayerStats stats = (PlayerStats) obj;
                    int videoWaitTime = (int) stats.getWaitTime();
                    int videoDelay = (int) stats.getDelay();
                    int videoGopLength = (int) stats.getGopSize();
                    int videoEncoderTime = (int) stats.getEncodeTime();
                    message = "{" + System.currentTimeMillis() + ","
                            + videoWaitTime + "," + videoDelay + ","
                            + videoGopLength + "," + videoEncoderTime + "}";
                }
            }
        }
        return message;
    }

    /**
     * Returns null, not an empty string, when the filter fails or formatStat returns null. The
     * result is logged either way.
     */
    @Override
    public String getExtInfo(Object obj, int code) {
        String message = null;
        if (isValidStat(obj) && streamId.equals(obj.toString())) {
            if (obj instanceof PlayerStats) {
                PlayerStats stats = (PlayerStats) obj;
                String info = stats.formatStat(code, 0, null);
                long uptime = System.currentTimeMillis();
                if (info != null) {
                    message = "{" + uptime + "," + info + "}";
                }
            }
        }
        Log2.getInstance().debug("devuser", "pushSomethingExt " + message);
        return message;
    }

    /**
     * Builds the 16-field start record; returns an empty string when pushStats is not a
     * PlayerStats.
     */
    @Override
    public String startPush(Object pushStats) {
        String reportResult = "";
        String url = streamId;
        Log2.getInstance().info("watchaid", "" + pushStats);
        // Clears the shared PlayerState so the counters pushWatch reads accumulate from the start
        // of this session.
        PlayerState.Instance.state.reset();
        boolean isHevc = false;
        if (pushStats instanceof PlayerStats) {
            StatRecord stats = new StatRecordImpl();
            if (isValidStat(pushStats)) {
                PlayerStats s = (PlayerStats) pushStats;
                // The URL field falls back to streamId unless the stats carry a non-empty protocol
                // string.
                if (!TextUtils.isEmpty(s.getProtocol())) {
                    url = s.getProtocol();
                }
            }
            // 检查是否有支持 HEVC 的编码器
            int codecCount = MediaCodecList.getCodecCount();
            // Decoders are skipped. The inner break leaves the type list at the first "video/hevc"
            // match, and the outer break then stops the codec scan.
            for (int codecIndex = 0; codecIndex < codecCount; codecIndex++) {
                MediaCodecInfo capabilities = MediaCodecList.getCodecInfoAt(codecIndex);
                if (true == capabilities.isEncoder()) {
                    String[] types = capabilities.getSupportedTypes();
                    for (int j = 0; j < types.length; j++) {
                        if (types[j].equalsIgnoreCase("video/hevc")) {
                            isHevc = true;
                            break;
                        }
                    }
                    if (isHevc) {
                        break;
                    }
                }
            }
            stats.put(0, System.currentTimeMillis() + "");
            stats.put(1, isValidStat(pushStats) ? ((PlayerStats) pushStats).getUrl() : "0.0.0.0");
            stats.put(2, isValidStat(pushStats) ? ((PlayerStats) pushStats).getTotalBytes() + "" : " ");
            stats.put(3, isValidStat(pushStats) ? ((PlayerStats) pushStats).getDroppedFrames() + "" : " ");
            stats.put(4, isValidStat(pushStats) ? ((PlayerStats) pushStats).getSendTime() + "" : " ");
            stats.put(5, isValidStat(pushStats) ? ((PlayerStats) pushStats).getPacketLoss() + "" : " ");
            stats.put(6, isValidStat(linkInfo) ? linkInfo.getWifi() + "" : " ");
            stats.put(7, "0");
            stats.put(8, url);
            stats.put(9, isValidStat(linkInfo) ? linkInfo.getPushType() + "" : " ");
            stats.put(10, isValidStat(linkInfo) ? linkInfo.getServerIP() + "" : " ");
            stats.put(11, isValidStat(pushStats) ? ((PlayerStats) pushStats).getVideoWidth() + "" : " ");
            stats.put(12, isValidStat(pushStats) ? ((PlayerStats) pushStats).getNetworkLevel() + "" : " ");
            stats.put(13, isHevc ? "1" : "0");
            stats.put(14, isValidStat(pushStats) ? ((PlayerStats) pushStats).getAudioBitrate() + "" : " ");
            stats.put(15, isValidStat(pushStats) ? ((PlayerStats) pushStats).getErrorCount() + "" : " ");
            reportResult = stats.toString();
            Log2.getInstance().debug("devuser", "startPush [" + pushStats.toString() + "] " + reportResult);
        }
        return reportResult;
    }

    /**
     * Builds the 8-field stop record. When pushState is null or not a PlayerStats, it returns the
     * text of an empty StatRecordLite.
     */
    @Override
    public String stopPush(Object pushState, int state) {
        Log2.getInstance().info("watchaid", "" + pushState);
        long uploadLatency = 0;
        StatRecord stats = new StatRecordLite();
        if (pushState != null) {
            if (pushState instanceof PlayerStats) {
                // Non-positive latency is reported as 0.
                uploadLatency = isValidStat(pushState) ? ((PlayerStats) pushState).getLatency() : 0;
                if (uploadLatency <= 0) {
                    uploadLatency = 0;
                } else {
                    uploadLatency = ((PlayerStats) pushState).getLatency();
                }
                String url = streamId;
                if (isValidStat(pushState)) {
                    PlayerStats s = (PlayerStats) pushState;
                    if (!TextUtils.isEmpty(s.getProtocol())) {
                        url = s.getProtocol();
                    }
                }
                // uploadTime stays -1 unless formatBitrate 4125 returns 1. Then the 4124 value is
                // treated as a start timestamp and turned into elapsed millis, so a value of
                // now-5000 gives 5000, while 0 stays 0.
                long uploadTime = -1;
                boolean isPushDataTransProcessRecovered = ((PlayerStats) pushState).formatBitrate(4125, 0, null) == 1;
                if (isPushDataTransProcessRecovered) {
                    uploadTime = isValidStat(pushState) ? ((PlayerStats) pushState).formatBitrate(4124, 0, null) : 0;
                    if (uploadTime != 0) {
                        uploadTime = System.currentTimeMillis() - uploadTime;
                    }
                }
                stats.put(0, System.currentTimeMillis() + "");
                stats.put(1, isValidStat(linkInfo) ? linkInfo.getError() + "" : " ");
                stats.put(2, uploadLatency + "");
                stats.put(3, isValidStat(pushState) ? ((PlayerStats) pushState).getUrl() : "0.0.0.0");
                stats.put(4, url);
                stats.put(5, sessionId);
                stats.put(6, uploadTime + "");
                stats.put(7, isValidStat(linkInfo) ? linkInfo.getWifi() + "" : " ");
            }
        }
        String reportResult = stats.toString();
        Log2.getInstance().debug("devuser", "stopPush [" + pushState + "] " + reportResult);
        return reportResult;
    }

    /**
     * Called once per sampling interval. Most numeric fields are deltas against the previous call,
     * and the shared PlayerState accumulators are cleared at the end.
     */
    @Override
    public String pushWatch(Object pushStats) {
        Log2.getInstance().info("watchaid", "" + pushStats);
        // Shared singleton whose counters and ranges fill between samples. It is read here and
        // then reset.
        PlayerState state = PlayerState.Instance.state;
        TraceLog.log("FeaturesCost", "===");
        StatRecordFull stats = new StatRecordFull();
        if (pushStats != null) {
            if (pushStats instanceof PlayerStats) {
                // Each cumulative reading falls back to 0 when the stats are not valid.
                long sentBytes = isValidStat(pushStats) ? ((PlayerStats) pushStats).getOutputBytes() : 0;
                long recvBytes = isValidStat(pushStats) ? ((PlayerStats) pushStats).getVideoBitrate() : 0;
                long audioCount = isValidStat(pushStats) ? ((PlayerStats) pushStats).getAudioEncoderSize() : 0;
                long videoCount = isValidStat(pushStats) ? ((PlayerStats) pushStats).getVideoEncoderSize() : 0;
                long readBytes = isValidStat(pushStats) ? ((PlayerStats) pushStats).getReadBytes() : 0;
                long readCount = isValidStat(pushStats) ? ((PlayerStats) pushStats).getCacheCount() : 0;
                long writeBytes = isValidStat(pushStats) ? ((PlayerStats) pushStats).getWriteBytes() : 0;
                long curUptime = isValidStat(pushStats) ? ((PlayerStats) pushStats).getUptime() : 0;
                String scaleLevel = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4107, 0, null) : "0";
                String upFlow = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4132, 0, null) : "0";
                long curTime = System.currentTimeMillis();
                // New written bytes this interval. Like every delta here it is cur > last ? cur -
                // last : 0, so a counter that restarts yields 0, not a negative value.
                long counterW0 = (writeBytes > lastCounterW0) ? (writeBytes - lastCounterW0) : 0;
                // 连续多次没有新增写入且为高质量模式时累计计数
                if (counterW0 == 0 && isHighQuality(pushStats)) {
                    stableFrameCount++;
                } else {
                    stableFrameCount = 0;
                }
                String encoderStatus = state.cpuUsage + "," + state.memUsage + "," + state.batteryLevel + "," + state.thermalState;
                stats.put(0, System.currentTimeMillis() + "");
                // Example: lastSendBytes 10000 and sentBytes 14500 give 4500.
                stats.put(1, (sentBytes > lastSendBytes ? (sentBytes - lastSendBytes) : 0) + "");
                stats.put(2, (recvBytes > lastRecvBytes ? (recvBytes - lastRecvBytes) : 0) + "");
                stats.put(3, isValidStat(pushStats) ? ((PlayerStats) pushStats).getGopSize() + "" : " ");
                stats.put(4, (audioCount > lastAudioEncoderSize ? (audioCount - lastAudioEncoderSize) : 0) + "");
                stats.put(5, (videoCount > lastVideoEncoderSize ? (videoCount - lastVideoEncoderSize) : 0) + "");
                stats.put(6, (readBytes > lastLostPackets ? (readBytes - lastLostPackets) : 0) + "");
                stats.put(7, isValidStat(pushStats) ? ((PlayerStats) pushStats).getKeyFrames() + "" : " ");
                stats.put(8, isValidStat(pushStats) ? ((PlayerStats) pushStats).getMuxTime() + "" : " ");
                stats.put(9, isValidStat(pushStats) ? ((PlayerStats) pushStats).getAverageFps() + "" : " ");
                stats.put(10, (readCount > lastDropCount ? (readCount - lastDropCount) : 0) + "");
                stats.put(11, counterW0 + "");
                stats.put(12, isValidStat(pushStats) ? ((PlayerStats) pushStats).getVideoFps() + "" : " ");
                stats.put(13, isValidStat(pushStats) ? ((PlayerStats) pushStats).getInputCount() + "" : " ");
                stats.put(14, "" + (int) DeviceStats.getInstance().coreCount);
                stats.put(15, isValidStat(linkInfo) ? linkInfo.getMemory() : " ");
                stats.put(16, isValidStat(pushStats) ? ((PlayerStats) pushStats).getFrameRate() + "" : " ");
                // Uptime advance minus wall time elapsed: lastUptime 20000, curUptime 25000 and
                // 4800 ms since startTime give 200. A zero uptime reports 0.
                stats.put(17, ((curUptime != 0) ? (curUptime - lastUptime - (curTime - startTime)) : 0) + "");
                stats.put(18, isValidStat(pushStats) ? ((PlayerStats) pushStats).getWaitTime() + "" : " ");
                stats.put(19, isValidStat(pushStats) ? ((PlayerStats) pushStats).getCodecName() + "" : " ");
                // Fields 20, 21, 24 and 25 are counts and sums gathered in the shared ranges since
                // the previous sample.
                stats.put(20, state.sendRange.count + "");
                stats.put(21, (state.sendRange.sum) + "");
                stats.put(22, isValidStat(netInfo) ? netInfo.getPlayerLevel() + "" : " ");
                stats.put(23, isValidStat(netInfo) ? netInfo.getStreamIndex() + "" : " ");
                stats.put(24, state.recvRange.count + "");
                stats.put(25, (state.recvRange.sum) + "");
                stats.put(26, isValidStat(pushStats) ? ((PlayerStats) pushStats).getJitter() + "" : " ");
                stats.put(27, isValidStat(pushStats) ? ((PlayerStats) pushStats).getBufferCount() + "" : " ");
                stats.put(28, isValidStat(pushStats) ? ((PlayerStats) pushStats).getStatus() + "" : " ");
                stats.put(29, isValidStat(pushStats) ? ((PlayerStats) pushStats).getUploadSpeed() + "" : " ");
                stats.put(30, isValidStat(pushStats) ? ((PlayerStats) pushStats).getVideoWidth() + "" : " ");
                stats.put(31, isValidStat(pushStats) ? ((PlayerStats) pushStats).getNetworkLevel() + "" : " ");
                stats.put(32, isValidStat(pushStats) ? ((PlayerStats) pushStats).getRetryCount() + "" : " ");
                stats.put(33, isValidStat(pushStats) ? ((PlayerStats) pushStats).getOutputCount() + "" : " ");
                long curGopLength = isValidStat(pushStats) ? ((PlayerStats) pushStats).getGopLength() : 0;
                stats.put(34, (curGopLength > lastStatA ? (curGopLength - lastStatA) : 0) + "");
                long curTotalLength = isValidStat(pushStats) ? ((PlayerStats) pushStats).getHeight() : 0;
                stats.put(35, (curTotalLength > lastStatB ? (curTotalLength - lastStatB) : 0) + "");
                long totalDelay = isValidStat(pushStats) ? ((PlayerStats) pushStats).getTotalDelay() : 0;
                stats.put(36, (totalDelay > lastStatC ? (totalDelay - lastStatC) : 0) + "");
                // Baselines move forward right after their deltas are written, so the next sample
                // measures only new growth.
                lastStatA = curGopLength;
                lastStatB = curTotalLength;
                lastStatC = totalDelay;
                stats.put(37, isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4117, 0, null) : " ");
                stats.put(38, isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4118, 0, null) + "" : " ");
                stats.put(39, isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4119, 0, null) + "" : " ");
                stats.put(40, isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4120, 0, null) + "" : " ");
                stats.put(41, isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4123, 0, null) + "" : " ");
                stats.put(42, encoderStatus);
                stats.put(43, "-1");
                stats.put(44, isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4106, 0, null) : " ");
                // Sums of four shared ranges joined into one comma-separated field.
                stats.put(45, state.audioRange.sum + "," + state.videoRange.sum + "," + state.lossRange.sum + "," + state.dropRange.sum);
                stats.put(46, state.frameSkip + "");
                stats.put(47, scaleLevel);
                stats.put(48, state.retryCount + "");
                stats.put(49, watchCount + "");
                stats.put(50, upFlow);
                long codecToken = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4133, 0, null) : 0;
                long curRealFps = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4134, 0, null) : 0;
                // 正值按 1000 换算
                stats.put(52, (codecToken > 0 ? codecToken / 1000 : codecToken) + "");
                stats.put(53, (curRealFps > 0 ? curRealFps / 1000 : curRealFps) + "");
                // Success rate defaults to "100" when the stats are not valid.
                String successRate = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatStat(4128, 0, null) : "100";
                long dropFrameCount = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4126, 0, null) : 0;
                long reportBytes = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4127, 0, null) : 0;
                long encodeStat = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4130, 0, null) : 0;
                long sendStat = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4131, 0, null) : 0;
                stats.put(54, "" + successRate);
                stats.put(55, dropFrameCount + "");
                stats.put(56, "" + reportBytes);
                stats.put(57, encodeStat + "");
                stats.put(58, state.useHardwareEncoder ? "1" : "0");
                stats.put(59, "" + sendStat);
                // The shared state is reset only after every field has read it, and the last*
                // baselines are updated after that. Reversing either order would report zeros or
                // doubled intervals.
                state.reset();
                lastSendBytes = sentBytes;
                lastRecvBytes = recvBytes;
                lastAudioEncoderSize = audioCount;
                lastVideoEncoderSize = videoCount;
                lastLostPackets = readBytes;
                lastDropCount = readCount;
                lastCounterW0 = writeBytes;
                lastUptime = curUptime;
                // The next interval in field 17 is measured from this sample's clock reading.
                startTime = curTime;
                watchCount++;
                Log2.getInstance().debug("NetUtils", "pushWatch " + stats.toString());
            }
        }
        // These range resets also run when pushStats is null or not a PlayerStats, so a skipped
        // sample still discards the accumulated ranges.
        state.sendRange.reset();
        state.recvRange.reset();
        state.audioRange.reset();
        state.videoRange.reset();
        state.lossRange.reset();
        state.dropRange.reset();
        state.counterRange.reset();
        long quicModing = isValidStat(pushStats) ? ((PlayerStats) pushStats).formatBitrate(4135, 0, null) : 0;
        // Fires formatStat 4108 only when stableFrameCount is exactly 3. The count keeps rising
        // past 3 during a stable run, so this happens once per run while formatBitrate 4135 is 0.
        if (quicModing == 0 && stableFrameCount == 3) {
            if (isValidStat(pushStats)) {
                ((PlayerStats) pushStats).formatStat(4108, 0, null);
            }
        }
        // Returns the record text even when no fields were filled.
        return stats.toString();
    }

    /**
     * True only when formatBitrate 4115 returns exactly 256; any object that is not a PlayerStats
     * gives false.
     */
    public final boolean isHighQuality(Object obj) {
        boolean isHighQuality = false;
        if (obj instanceof PlayerStats) {
            long qualityResult = ((PlayerStats) obj).formatBitrate(4115, 0, null);
            isHighQuality = (qualityResult == 256);
        }
        return isHighQuality;
    }

    /**
     * Returns "{timestamp,firstFrame}" for this stream, or an empty string, which suppresses the
     * event in onEvent. code is passed straight through to formatStat 4105.
     */
    public final String formatLinkedRender(Object obj, int code) {
        // obj must be non-null, because the log line below calls toString before the stream filter
        // runs.
        String message = "";
        Log2.getInstance().debug("devuser", "logLinkedRenderAndStop [" + obj.toString() + "] " + code + "/" + streamId);
        if (isValidStat(obj) && streamId.equals(obj.toString())) {
            // The caller's code becomes the second argument to formatStat 4105, for example
            // "{T,F}" where F is its result.
            String firstFrame = ((PlayerStats) obj).formatStat(4105, code, null);
            message = "{" + System.currentTimeMillis() + "," + firstFrame + "}";
        }
        return message;
    }

    /**
     * Used by the drop start and drop stop events. It builds text only in mode 0 for an
     * AudioTimingInfo matching streamId, and otherwise returns an empty string.
     */
    public final String formatDropInfo(Object obj, boolean addExtra) {
        String message = "";
        if (mode == 0) {
            if (isValidStat(obj) && streamId.equals(obj.toString())) {
                if (obj instanceof AudioTimingInfo) {
                    AudioTimingInfo info = (AudioTimingInfo) obj;
                    int videoWaitTime = (int) info.getWaitTime();
                    int videoDelay = (int) info.getDelay();
                    int videoGopLength = (int) info.getGopSize();
                    int videoEncoderTime = (int) info.getEncodeTime();
                    int videoExtraValue = info.extraValue;
                    long curTime = System.currentTimeMillis();
                    // Drop stop passes true and gets extraValue as a sixth value, for example
                    // "{T,40,300,60,12,7}". Drop start omits it.
                    if (addExtra) {
                        message = "{" + curTime + "," + videoWaitTime + "," + videoDelay + ","
                                + videoGopLength + "," + videoEncoderTime + "," + videoExtraValue + "}";
                    } else {
                        message = "{" + curTime + "," + videoWaitTime + "," + videoDelay + ","
                                + videoGopLength + "," + videoEncoderTime + "}";
                    }
                }
            }
        }
        return message;
    }

    /**
     * Attaches the stats source, registers this object so its events reach onEvent, and reads mode
     * from formatBitrate 4122.
     */
    @Override
    public void setStats(PlayerStats stats) {
        this.stats = stats;
        stats.setStatListener(this);
        mode = (int) stats.formatBitrate(4122, 0, null);
        // Zeroed baselines mean the first pushWatch after attaching reports each cumulative
        // counter in full as its delta.
        lastSendBytes = 0;
        lastRecvBytes = 0;
        lastAudioEncoderSize = 0;
        lastVideoEncoderSize = 0;
        lastLostPackets = 0;
        lastDropCount = 0;
        lastCounterW0 = 0;
        lastUptime = 0;
        stableFrameCount = 0;
        lastStatA = 0;
        lastStatB = 0;
        lastStatC = 0;
        startTime = System.currentTimeMillis();
    }

    /**
     * Push state changes need no report here, so this callback does nothing.
     */
    @Override
    public void onPushStateChanged(int code, int clazz, Object obj) {
    }

    /**
     * Push errors need no report here, so this callback does nothing.
     */
    @Override
    public void onPushError(int code, int clazz, Object obj) {
    }
}
