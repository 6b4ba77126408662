/*
 * Turns the running counters in StatsState, plus values read from the PlayerState, DeviceStats,
 * BatteryMetrics and FrameLoop singletons, into one-line report strings. Each describe method
 * fills the report object it is given and returns that object's toString, which calls joinFields;
 * it returns null and leaves the object untouched when stats is null. Some describe methods
 * compute per-interval deltas against prev* snapshot fields in StatsState and advance those
 * snapshots, while others copy values and end with stats.resetCounters(), so the order of calls
 * decides what each report sees. The remaining helpers read the DNS server through getprop, draw
 * random ids, hex-encode MD5 digests and test strings for characters outside printable ASCII.
 */
package app.config;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.talvetra.medialog.BatteryMetrics;

import app.helper.DialogManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Random;

public final class ReportFormatter {

    public static String cachedDnsServer = null;
    public static String cachedLocalAddress = null;

    /**
     * Copies stream and error values from stats into out, adds an HEVC encoder flag and the first
     * non-loopback IPv4 address, then resets the counters. Both the codec scan and the interface
     * scan run on every call.
     */
    public static String describeSession(StatsState stats, SessionReport out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.videoId = stats.localIp;
        out.width = stats.width;
        out.height = stats.height;
        out.bitrate = stats.bitrate;
        out.frameRate = stats.frameRate;
        out.codec = PlayerState.Instance.instance.codec;
        out.duration = stats.totalGap;
        out.sourceUrl = stats.sourceUrl;
        out.startTime = stats.startTime;
        out.localAddress = "0.0.0.0";
        out.stallCount = stats.stallCount;
        out.stallTime = stats.stallTime;

        // The scan stops at the first encoder that lists the HEVC MIME type; decoders are skipped,
        // so a device that can only decode HEVC is reported as 0.
        boolean hevcSupported = false;
        int codecCount = MediaCodecList.getCodecCount();
        outer:
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (true == info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                        hevcSupported = true;
                        break outer;
                    }
                }
            }
        }
        out.hevcSupported = hevcSupported ? 1 : 0;
        out.errorCode = stats.errorCode;
        out.errorCount = stats.errorCount;
        // A null from refreshedInstance() makes throw null raise a NullPointerException. By then
        // out already holds the fields copied above, but no string is returned and the counters
        // are not reset.
        if (BatteryMetrics.refreshedInstance() == null) {
            throw null;
        }

        // first non-loopback IPv4 address of any interface, empty if none
        String hostAddress = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            search:
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        hostAddress = address.getHostAddress();
                        break search;
                    }
                }
            }
        } catch (SocketException e) {
            // On failure the stack trace is printed and hostAddress keeps its empty value, so the
            // report is still produced.
            e.printStackTrace();
        }
        out.hostAddress = hostAddress;
        out.networkType = stats.networkType;
        out.sessionCount = stats.sessionCount;

        // The counters are reset only after every value has been copied into out, so the report
        // shows them as they stood before this call.
        stats.resetCounters();
        return out.toString();
    }

    /**
     * Builds the short report from stats; some values move under other names, such as sequence
     * taking sentBytes, codec taking lastId and hostAddress taking the player codec from
     * PlayerState.
     */
    public static String describeShort(StatsState stats, ShortReport out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.duration = stats.duration;
        out.sequence = stats.sentBytes;
        out.videoId = stats.localIp;
        out.sourceUrl = stats.sourceUrl;
        out.appVersion = stats.appTag;
        out.codec = stats.lastId;
        out.hostAddress = PlayerState.Instance.instance.codec;
        out.networkType = stats.networkType;
        out.sessionCount = stats.sessionCount;

        // fall back to the pending duration when none was recorded; the pending value is consumed
        int idleDiff = PlayerState.Instance.instance.pendingDuration;
        PlayerState.Instance.instance.pendingDuration = 0;
        if (out.duration == 0 && idleDiff != 0) {
            out.duration = idleDiff;
        }

        stats.resetCounters();
        return out.toString();
    }

    /**
     * Builds the full periodic report. Most counters in StatsState are running totals, so each
     * value here is the growth since the previous call: the current total minus its prev*
     * snapshot, after which the snapshot moves to the current total. describeBuffer and
     * describeConnection advance some of the same snapshots and the same reportSequence, so
     * calling them in between shrinks the deltas seen here. This method does not call
     * resetCounters.
     */
    public static String describeFull(StatsState stats, FullReport out) {
        if (stats == null) {
            return null;
        }

        out.timestamp = System.currentTimeMillis();
        // The player position is stored first so that the position delta below measures how far
        // playback moved since the previous snapshot.
        stats.lastPosition = PlayerState.Instance.instance.position;

        // Example: a stallTotal of 1500 and a prevStallTotal of 1200 give a stallDiff of 300; if
        // the total was reset to 100, the diff is -1100 and becomes 0 after clamping.
        long stallDiff = stats.stallTotal - stats.prevStallTotal;
        long posDiff = stats.lastPosition - stats.prevPosition;
        long playDiff = stats.playTotal - stats.prevPlayTotal;
        long seekCountDiff = stats.seekCount - stats.prevSeekCount;
        long seekTimeDiff = stats.seekTime - stats.prevSeekTime;
        long loadDiff = stats.loadTotal - stats.prevLoadTotal;

        // Snapshots advance before clamping, so a negative delta from a counter that went
        // backwards is dropped instead of being carried into the next report.
        stats.prevStallTotal = stats.stallTotal;
        stats.prevPosition = stats.lastPosition;
        stats.prevPlayTotal = stats.playTotal;
        stats.prevSeekCount = stats.seekCount;
        stats.prevSeekTime = stats.seekTime;
        stats.prevLoadTotal = stats.loadTotal;

        out.stallDuration = Math.max(0, stallDiff);
        out.bufferDuration = Math.max(0, posDiff);
        out.playDuration = Math.max(0, playDiff);
        out.seekCount = Math.max(0, seekCountDiff);
        out.seekTime = Math.max(0, seekTimeDiff);
        out.loadDuration = Math.max(0, loadDiff);

        out.startupTime = stats.startupTime;
        out.firstFrameTime = stats.firstFrameTime;

        // bytesSent is the growth of bytesTotal and bytesDelta is the growth of sentBytes, both
        // clamped at zero, while bytesReceived is copied as an absolute value.
        long bytesTotalDiff = stats.bytesTotal - stats.prevBytesTotal;
        long sentBytesDiff = stats.sentBytes - stats.prevSentBytes;

        out.bytesReceived = stats.bytesReceived;
        out.bytesSent = Math.max(0, bytesTotalDiff);
        out.bytesDelta = Math.max(0, sentBytesDiff);

        stats.prevBytesTotal = stats.bytesTotal;
        stats.prevSentBytes = stats.sentBytes;

        out.packetCount = stats.packetCount;
        out.lostPacketCount = stats.lostPacketCount;

        out.jitter = DeviceStats.getInstance().jitter;
        out.rtt = DeviceStats.getInstance().rtt;

        out.fpsSample = stats.fpsSample;
        out.droppedFrames = stats.droppedFrames;
        out.decodedFrames = stats.decodedFrames;
        out.playerCodec = stats.playerCodec;

        // Each PlayerState stats pair gives its low and high values to two separate report fields.
        out.cpuUsage = PlayerState.Instance.instance.cpuStats.low;
        out.cpuDelta = PlayerState.Instance.instance.cpuStats.high;
        out.memoryDelta = PlayerState.Instance.instance.memStats.low;
        out.memoryUsage = PlayerState.Instance.instance.memStats.high;
        out.threadCount = PlayerState.Instance.instance.threadStats.low;
        out.gcCount = PlayerState.Instance.instance.threadStats.high;
        out.sessionEvents = stats.sessionEvents;
        out.batteryLevel = stats.batteryLevel;
        out.batteryTemp = stats.batteryTemp;
        out.fpsTarget = stats.fpsTarget;

        // videoWidth and videoHeight receive the stall count and stall time, and bufferCount is
        // fixed at -1.
        out.videoWidth = stats.stallCount;
        out.videoHeight = stats.stallTime;
        out.dataSource = stats.dataSource;
        out.bufferCount = -1;

        // The A, B and C buffer deltas are not clamped, so they can be negative when a counter
        // decreases. The B and C snapshots are shared with describeConnection and describeBuffer.
        long bufA = stats.bufferA;
        long bufACount = bufA - stats.prevBufferA;
        stats.prevBufferA = bufA;

        long bufB = stats.bufferB;
        long bufBCount = bufB - stats.prevBufferB;
        stats.prevBufferB = bufB;

        long bufC = stats.bufferC;
        long bufCCount = bufC - stats.prevBufferC;
        stats.prevBufferC = bufC;

        out.bufferDeltaA = bufACount;
        out.bufferDeltaB = bufBCount;
        out.bufferDeltaC = bufCCount;
        out.playerVersion = stats.playerVersion;

        out.deviceWidth = (int) DeviceStats.getInstance().deviceWidth;
        out.deviceHeight = (int) DeviceStats.getInstance().deviceHeight;

        out.batteryLevelRaw = BatteryMetrics.refreshedInstance().levelPercent;
        out.batteryState = BatteryMetrics.refreshedInstance().chargingState();
        out.uptime = stats.sessionCount;

        // Ratios are scaled to whole percentages by truncation; for example, 0.457f times 100
        // gives 45.7, which is stored as 45.
        out.cpuPercent = (int) (PlayerState.Instance.instance.cpuRatio * 100.0f);
        out.memPercent = (int) (PlayerState.Instance.instance.memRatio * 100.0f);
        out.diskPercent = (int) (PlayerState.Instance.instance.diskRatio * 100.0f);
        out.netPercent = (int) (PlayerState.Instance.instance.netRatio * 100.0f);

        out.rebufferCount = stats.rebufferCount;
        out.rebufferTime = stats.rebufferTime;
        out.audioBytes = PlayerState.Instance.instance.audioStats.high;
        out.videoBytes = PlayerState.Instance.instance.videoStats.high;
        out.subtitleBytes = PlayerState.Instance.instance.subtitleStats.high;
        out.metadataBytes = PlayerState.Instance.instance.metadataStats.high;
        out.fpsAverage = PlayerState.Instance.instance.fpsAverage;
        out.switchCount = stats.switchCount;
        out.adaptCount = PlayerState.Instance.instance.adaptCount;

        // The report carries the sequence value before the increment, so a counter at 0 produces
        // report number 0 and the next call sees 1.
        long seq = stats.reportSequence;
        stats.reportSequence = seq + 1;
        out.reportSequence = seq;

        out.errorTotal = stats.errorTotal;
        out.retryCount = stats.retryCount;
        // Integer division drops the remainder, so 2999 ms becomes 2 seconds.
        out.connectSeconds = stats.connectMillis / 1000;
        out.readSeconds = stats.readMillis / 1000;
        // scale is turned into a truncated percentage the same way, so 0.5f gives 50.
        out.loadPercent = (int) (stats.scale * 100.0f);

        long upTotal = stats.uploadTotal;
        long downTotal = stats.downloadTotal;
        long upDiff = upTotal - stats.prevUploadTotal;
        long downDiff = downTotal - stats.prevDownloadTotal;

        out.uploadDelta = Math.max(0, upDiff);
        out.downloadDelta = Math.max(0, downDiff);

        stats.prevUploadTotal = upTotal;
        stats.prevDownloadTotal = downTotal;

        out.pageIndex = stats.pageIndex;
        out.isForeground = PlayerState.Instance.instance.foreground ? 1 : 0;
        out.qualityLevel = stats.qualityLevel;
        out.sdkVersion = PlayerState.Instance.instance.sdkVersion;

        out.extraInfo = "";

        out.deviceModel = PlayerState.Instance.instance.deviceModel;
        out.osVersion = PlayerState.Instance.instance.osVersion;
        // joinFields writes a null appName as the text null.
        out.appName = null;
        out.channelName = PlayerState.Instance.instance.channelName;

        // When warmup is enabled, one FrameLoop sample fills cpuSample, and a fifth of it by
        // integer division fills totalTime (1234 gives 246). Otherwise both keep whatever out
        // held, which is 0 for a new FullReport.
        if (AdaptConfig.InstanceHolder.instance.isWarmupEnabled()) {
            long sample = FrameLoop.getInstance().sample();
            out.cpuSample = sample;
            out.totalTime = sample / 5;
        }

        // progress is read before flush() is called on PlayerState, so it holds the value from
        // before that call.
        out.progress = PlayerState.Instance.instance.progress;
        PlayerState.Instance.instance.flush();

        // An interval with no growth in sentBytes adds one to stats.idleCount.
        if (out.bytesDelta == 0) {
            stats.idleCount = stats.idleCount + 1;
        }

        long costTotal = stats.costTotal;
        long costDiff = costTotal - stats.prevCostTotal;
        stats.prevCostTotal = costTotal;

        // Example: a costDiff of 10 gives 230 when minSize is 0 and 460 otherwise. A zero or
        // negative costDiff gives 0, although prevCostTotal has already advanced.
        int ratio = AdaptConfig.InstanceHolder.instance.minSize == 0 ? 23 : 46;
        out.costEstimate = costDiff > 0 ? (ratio * costDiff) : 0;

        // idleTime is the clamped growth of idleTotal since the previous call; the snapshot is
        // advanced afterwards.
        long idleTotal = stats.idleTotal;
        long idleDiff = idleTotal - stats.prevIdleTotal;
        out.idleTime = Math.max(0, idleDiff);
        stats.prevIdleTotal = idleTotal;

        return out.toString();
    }

    /**
     * Copies the event fields from stats, with eventName taking the player codec, eventSource the
     * local IP and sessionId the network type, then flushes PlayerState. No counters are reset and
     * no snapshots are moved.
     */
    public static String describeEvent(StatsState stats, EventReport out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.eventName = PlayerState.Instance.instance.codec;
        out.eventTime = stats.eventTime;
        out.eventDuration = stats.eventDuration;
        out.eventCount = stats.eventCount;
        out.eventDetail = stats.eventDetail;
        out.eventSource = stats.localIp;
        out.sessionId = stats.networkType;
        out.appVersion = stats.appVersion;
        PlayerState.Instance.instance.flush();
        return out.toString();
    }

    /**
     * Copies quality values into out under other names (qualityDuration takes bufferA,
     * qualityValue takes lastId, sessionId takes the event detail) and resets the counters after
     * copying.
     */
    public static String describeQuality(StatsState stats, QualityReport out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.qualityTime = stats.duration;
        out.qualitySource = PlayerState.Instance.instance.codec;
        out.qualityDuration = stats.bufferA;
        out.qualityValue = stats.lastId;
        out.qualityDetail = stats.eventCount;
        out.sessionId = stats.eventDetail;
        out.qualityName = stats.localIp;
        out.qualityLevel = stats.networkType;
        out.qualityCount = stats.qualityCount;
        out.appVersion = stats.appVersion;
        out.qualityFlag = stats.qualityFlag;
        stats.resetCounters();
        return out.toString();
    }

    /**
     * Builds the connection snapshot from the growth of buffer counters B and C since the previous
     * snapshot. It then advances those snapshots and clears signalLevel, so each signal reading is
     * reported once.
     */
    public static String describeConnection(StatsState stats, NetworkSnapshot out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.jitter = DeviceStats.getInstance().jitter;
        out.rtt = DeviceStats.getInstance().rtt;
        out.deviceWidth = (int) DeviceStats.getInstance().deviceWidth;
        out.deviceHeight = (int) DeviceStats.getInstance().deviceHeight;
        out.dataSource = stats.dataSource;

        long bufC = stats.bufferC - stats.prevBufferC;
        long bufB = stats.bufferB - stats.prevBufferB;
        // Both deltas are clamped at zero before being summed; if B grew by 40 and C by 15,
        // bufferTotal is 55.
        out.bufferDeltaC = Math.max(0, bufC);
        out.bufferDeltaB = Math.max(0, bufB);
        out.bufferTotal = out.bufferDeltaB + out.bufferDeltaC;

        out.networkKind = stats.networkKind;
        out.signalLevel = stats.signalLevel;
        out.qualityCount = stats.qualityCount;
        out.playerVersion = stats.playerVersion;
        out.qualityFlag = stats.qualityFlag;
        out.sessionCount = stats.sessionCount;
        out.eventCount = stats.eventCount;
        out.eventDetail = stats.eventDetail;

        // Same warmup sampling as describeFull, with warmupScaled set to the sample divided by 5.
        if (AdaptConfig.InstanceHolder.instance.isWarmupEnabled()) {
            long warmup = FrameLoop.getInstance().sample();
            out.warmupSample = warmup;
            out.warmupScaled = warmup / 5;
        }

        out.batteryLevelRaw = BatteryMetrics.refreshedInstance().levelPercent;
        out.batteryState = BatteryMetrics.refreshedInstance().chargingState();
        // Post-increment: out gets the current sequence and stats keeps the next one; describeFull
        // and describeBuffer use the same counter.
        out.reportSequence = stats.reportSequence++;

        // prevBufferA is left alone, so describeFull still sees the full A delta.
        stats.prevBufferB = stats.bufferB;
        stats.prevBufferC = stats.bufferC;
        stats.signalLevel = 0;

        return out.toString();
    }

    /**
     * Copies connection and error fields straight from stats and the player codec from
     * PlayerState, then flushes PlayerState; stats is not reset.
     */
    public static String describeChannel(StatsState stats, ConnectionInfo out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.codec = PlayerState.Instance.instance.codec;
        out.eventTime = stats.eventTime;
        out.totalGap = stats.totalGap;
        out.stallCount = stats.stallCount;
        out.stallTime = stats.stallTime;
        out.sourceUrl = stats.sourceUrl;
        out.errorCode = stats.errorCode;
        out.errorCount = stats.errorCount;
        out.eventCount = stats.eventCount;
        out.eventDetail = stats.eventDetail;
        out.localIp = stats.localIp;
        out.networkType = stats.networkType;
        out.connectDuration = stats.connectDuration;
        out.sessionCount = stats.sessionCount;
        out.endTime = stats.endTime;
        PlayerState.Instance.instance.flush();
        return out.toString();
    }

    /**
     * Mirrors describeShort but fills a CellInfo. The pending duration in PlayerState is consumed
     * on every call and replaces duration only when stats recorded 0, so values of 0 and 350 yield
     * 350, while 120 and 350 yield 120.
     */
    public static String describeReconnect(StatsState stats, CellInfo out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        out.duration = stats.duration;
        out.codec = PlayerState.Instance.instance.codec;
        out.sentBytes = stats.sentBytes;
        out.sourceUrl = stats.sourceUrl;
        out.lastId = stats.lastId;
        out.eventCount = stats.eventCount;
        out.eventDetail = stats.eventDetail;
        out.localIp = stats.localIp;
        out.networkType = stats.networkType;
        out.connectDuration = stats.connectDuration;
        out.sessionCount = stats.sessionCount;
        int idleDiff = PlayerState.Instance.instance.pendingDuration;
        PlayerState.Instance.instance.pendingDuration = 0;
        if (out.duration == 0 && idleDiff != 0) {
            out.duration = idleDiff;
        }
        stats.resetCounters();
        return out.toString();
    }

    /**
     * Builds a second full-style report with the same running-total delta scheme as describeFull.
     * It shares with describeFull the stall, position, seek, load, sent-byte, buffer B and C,
     * upload and download snapshots, plus reportSequence. The play-time, byte-total, buffer A,
     * cost and idle snapshots are not touched here.
     */
    public static String describeBuffer(StatsState stats, FullReport2 out) {
        if (stats == null) return null;
        out.timestamp = System.currentTimeMillis();
        stats.lastPosition = PlayerState.Instance.instance.position;

        long stallDiff = stats.stallTotal - stats.prevStallTotal;
        long posDiff = stats.lastPosition - stats.prevPosition;
        long seekCountDiff = stats.seekCount - stats.prevSeekCount;
        long seekTimeDiff = stats.seekTime - stats.prevSeekTime;
        long loadDiff = stats.loadTotal - stats.prevLoadTotal;
        long sentDiff = stats.sentBytes - stats.prevSentBytes;

        stats.prevStallTotal = stats.stallTotal;
        stats.prevPosition = stats.lastPosition;
        stats.prevSeekCount = stats.seekCount;
        stats.prevSeekTime = stats.seekTime;
        stats.prevLoadTotal = stats.loadTotal;
        stats.prevSentBytes = stats.sentBytes;

        out.stallDuration = Math.max(0, stallDiff);
        out.bufferDuration = Math.max(0, posDiff);
        out.seekCount = Math.max(0, seekCountDiff);
        out.seekTime = Math.max(0, seekTimeDiff);
        out.loadDuration = Math.max(0, loadDiff);
        out.sentDelta = Math.max(0, sentDiff);

        out.playerCodec = stats.playerCodec;
        out.sessionEvents = stats.sessionEvents;
        out.batteryLevel = stats.batteryLevel;
        out.batteryTemp = stats.batteryTemp;
        out.stallCount = stats.stallCount;
        out.stallTime = stats.stallTime;
        out.dataSource = stats.dataSource;

        long bufBDiff = stats.bufferB - stats.prevBufferB;
        long bufCDiff = stats.bufferC - stats.prevBufferC;

        // Unlike in describeFull, the B and C buffer deltas are clamped at zero before being
        // summed.
        out.bufferDeltaB = Math.max(0, bufBDiff);
        out.bufferDeltaC = Math.max(0, bufCDiff);
        out.bufferTotal = out.bufferDeltaB + out.bufferDeltaC;

        stats.prevBufferB = stats.bufferB;
        stats.prevBufferC = stats.bufferC;

        out.networkKind = stats.networkKind;
        out.playerVersion = stats.playerVersion;

        out.jitter = DeviceStats.getInstance().jitter;
        out.rtt = DeviceStats.getInstance().rtt;

        out.deviceWidth = (int) DeviceStats.getInstance().deviceWidth;
        out.deviceHeight = (int) DeviceStats.getInstance().deviceHeight;

        out.batteryLevelRaw = BatteryMetrics.refreshedInstance().levelPercent;
        out.batteryState = BatteryMetrics.refreshedInstance().chargingState();
        out.sessionCount = stats.sessionCount;

        // The ratios are cast to long without scaling by 100, so a ratio of 0.75 is stored as 0
        // and 1.0 as 1.
        out.cpuRatio = (long) PlayerState.Instance.instance.cpuRatio;
        out.memRatio = (long) PlayerState.Instance.instance.memRatio;
        out.diskRatio = (long) PlayerState.Instance.instance.diskRatio;
        out.netRatio = (long) PlayerState.Instance.instance.netRatio;

        out.rebufferCount = stats.rebufferCount;
        out.rebufferTime = stats.rebufferTime;
        out.audioBytes = PlayerState.Instance.instance.audioStats.high;
        out.subtitleBytes = PlayerState.Instance.instance.subtitleStats.high;
        out.metadataBytes = PlayerState.Instance.instance.metadataStats.high;
        out.fpsAverage = PlayerState.Instance.instance.fpsAverage;
        out.switchCount = stats.switchCount;
        out.errorTotal = stats.errorTotal;
        out.eventCount = stats.eventCount;
        out.eventDetail = stats.eventDetail;
        out.adaptCount = PlayerState.Instance.instance.adaptCount;

        out.reportSequence = stats.reportSequence++;

        out.cpuUsage = PlayerState.Instance.instance.cpuStats.low;
        out.cpuDelta = PlayerState.Instance.instance.cpuStats.high;
        out.threadCount = PlayerState.Instance.instance.threadStats.low;
        out.gcCount = PlayerState.Instance.instance.threadStats.high;

        out.connectSeconds = stats.connectMillis / 1000;
        out.readSeconds = stats.readMillis / 1000;
        out.loadPercent = (int) (stats.scale * 100.0f);

        long upDiff = stats.uploadTotal - stats.prevUploadTotal;
        long downDiff = stats.downloadTotal - stats.prevDownloadTotal;
        out.uploadDelta = Math.max(0, upDiff);
        out.downloadDelta = Math.max(0, downDiff);
        stats.prevUploadTotal = stats.uploadTotal;
        stats.prevDownloadTotal = stats.downloadTotal;

        out.pageIndex = stats.pageIndex;
        out.isForeground = PlayerState.Instance.instance.foreground ? 1 : 0;
        out.qualityLevel = stats.qualityLevel;
        out.sdkVersion = PlayerState.Instance.instance.sdkVersion;
        out.extraInfo = "";
        out.deviceModel = PlayerState.Instance.instance.deviceModel;
        out.osVersion = PlayerState.Instance.instance.osVersion;
        out.appName = null;
        out.channelName = PlayerState.Instance.instance.channelName;
        out.totalGap = stats.totalGap;

        if (AdaptConfig.InstanceHolder.instance.isWarmupEnabled()) {
            out.warmupSample = FrameLoop.getInstance().sample();
            out.warmupScaled = out.warmupSample / 5;
        }
        out.connectDuration = stats.connectDuration;
        out.progress = PlayerState.Instance.instance.progress;

        // Idle intervals are counted from the sent-byte delta, using the same idleCount that
        // describeFull increments.
        if (out.sentDelta == 0) {
            stats.idleCount = stats.idleCount + 1;
        }

        // flush() on PlayerState runs last, after progress and every other player value have been
        // read.
        PlayerState.Instance.instance.flush();
        return out.toString();
    }

    /**
     * Runs getprop net.dns1 as a child process and returns the first line of its output. Returns
     * null when the process gives no output or the command cannot be started.
     */
    public static String readDnsServer() {
        System.currentTimeMillis();
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("getprop net.dns1");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            System.currentTimeMillis();
            return line;
        } catch (IOException ignored) {
            return null;
        } finally {
            // The reader is closed and the child process destroyed on every path, including the
            // early returns above.
            if (reader != null) {
                try { reader.close(); } catch (IOException | NullPointerException ignored) {}
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * One generator is shared by all callers of nextRandomId.
     */
    public static Random random = new Random();

    /**
     * Returns a value from 0 to 99999 inclusive.
     */
    public static long nextRandomId() {
        return random.nextInt(100000);
    }

    /**
     * Writes the values, separated by commas, after the text given to newBuilder, and closes with
     * "}". StringBuilder.append writes a null element as null, so joinFields(5L, null, "x") puts
     * 5,null,x before the closing brace.
     */
    public static String joinFields(Object... values) {
        StringBuilder sb = DialogManager.newBuilder("{");
        for (int i = 0; i < values.length; i++) {
            if (i != 0) sb.append(",");
            sb.append(values[i]);
        }
        sb.append("}");
        return sb.toString();
    }

    public static String md5Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and a null input throws
            // NullPointerException.
            md.update(input.getBytes());
            byte[] digest = md.digest();
            StringBuffer hex = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Single-digit hex values are left-padded to two characters, so byte 0x0a gives
                // "a" and then "0a", and the MD5 result always has 32 characters.
                String hh = Integer.toHexString(0xff & digest[i]);
                while (hh.length() < 2) hh = "0" + hh;
                hex.append(hh);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case the input is returned unchanged.
        return input;
    }

    /**
     * Returns true when any character is at or below 31 or at or above 127, which covers control
     * characters, DEL and every non-ASCII character. Null and empty strings return false.
     */
    public static boolean containsControlChars(String s) {
        if (!TextUtils.isEmpty(s)) {
            for (char c : s.toCharArray()) {
                if (c <= 31 || c >= 127) {
                    return true;
                }
            }
        }
        return false;
    }
}
