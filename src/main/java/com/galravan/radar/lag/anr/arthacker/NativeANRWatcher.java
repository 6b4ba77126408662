/*
 * Detects ANRs through a native library: nativeStart gives the native side the ANR directory and
 * this object, and the native side calls onANR with the path of a trace file. onANR moves that
 * file into a per-report folder next to a basic.json of entry data, then resolves a report from
 * the moved trace. On start, a background task resubmits folders left from earlier runs as
 * ArtAnrReport entries. The ArtAnrRecordProcessor registered in the constructor loads their
 * basic.json when the log is processed.
 */
package com.galravan.radar.lag.anr.arthacker;

import android.os.Build;

import com.galravan.radar.core.Radar;
import com.galravan.radar.core.log.DeviceLogEnricher;
import com.galravan.radar.core.log.LogManager;
import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.LogFileUtils;
import com.galravan.radar.core.util.RadarLog;
import com.galravan.radar.core.util.TaskExecutor;
import com.galravan.radar.lag.anr.AnrLogEntry;
import com.galravan.radar.lag.anr.AnrMonitor;
import com.galravan.radar.lag.anr.AnrReport;
import com.galravan.radar.lag.anr.AnrReportResolver;
import com.galravan.radar.lag.anr.AnrStackTraceProvider;
import com.galravan.radar.lag.anr.fileobserver.FileTraceStackTraceProvider;

import java.io.File;

import org.json.JSONObject;

public class NativeANRWatcher extends AnrMonitor implements INativeANRCallback {

    public boolean initialized;
    public boolean started;

    public NativeANRWatcher() {
        // nativeInit receives the API level; its result is only stored and exposed through
        // isInitialized(), and start() does not check it.
        initialized = nativeInit(Build.VERSION.SDK_INT);
        LogManager.getInstance().addProcessor(new ArtAnrRecordProcessor());
    }

    @Override
    public void start() {
        // Repeated start() calls return here, so nativeStart runs once per start/stop cycle.
        if (started) {
            return;
        }
        started = true;

        File anrDir = LogFileUtils.getAnrDir();
        nativeStart(anrDir.getAbsolutePath(), this);

        // Retry pending ANR folders left from earlier runs
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File[] subFile = anrDir.listFiles();
                if (subFile != null) {
                    for (File targetFile : subFile) {
                        // Loose files in the ANR directory are deleted; only folders can hold a
                        // pending report.
                        if (targetFile.isFile()) {
                            targetFile.delete();
                            continue ;
                        }

                        File[] files = targetFile.listFiles();
                        // A folder written by moveAnrFile holds basic.json plus one trace file; a
                        // folder with any other count, or one that cannot be listed, is removed
                        // entirely.
                        if (!(files != null && files.length == 2)) {
                            FileIoUtils.deleteRecursively(targetFile);
                            continue;
                        }

                        File anrFile = null;
                        File basicFile = null;
                        for (File file : files) {
                            if ("basic.json".equals(file.getName())) {
                                basicFile = file;
                                continue ;
                            }

                            anrFile = file;
                        }

                        // If neither of the two files is named basic.json, basicFile stays null
                        // and the folder is skipped but kept.
                        if (anrFile == null || basicFile == null) {
                            continue;
                        }

                        RadarLog.debug("retry to upload anr file: %s", anrFile.getName());
                        // The report takes its stacks from the saved trace and is marked native,
                        // with fixed system log and reason strings.
                        AnrReport report = new AnrReport.AnrReportBuilder()
                                .setStackTraceProvider(createFileStackTraceProvider(anrFile))
                                .setNativeAnr(true)
                                .setSystemLog("设备限制，捕获系统日志异常\n")
                                .setReason("设备限制，无法获取ANR原因")
                                .build();

                        // The entry is filled from the new report, then addLog passes it through
                        // ArtAnrRecordProcessor, which loads basic.json into it.
                        ArtAnrReport anrReport = new ArtAnrReport(basicFile);
                        AnrReportResolver.fillLogEntry(anrReport, report);
                        LogManager.getInstance().addLog(anrReport);
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        if (!started) {
            return;
        }

        started = false;
        // started is cleared before nativeStop, so a later start() calls nativeStart again.
        nativeStop();
    }

    @Override
    public void onANR(String anrFilePath) {
        RadarLog.debug("NativeANRWatcher, anrFilePath: %s", anrFilePath);
        String anrFolder = moveAnrFile(anrFilePath);
        // A null result means the report folder could not be created and the trace was already
        // deleted.
        if (anrFolder == null) {
            return;
        }
        // Despite its name, anrFolder is the path of the moved trace file, which
        // FileTraceStackTraceProvider reads directly.
        AnrReport anrReport = AnrReportResolver.resolve(Radar.getContext(), createFileStackTraceProvider(new File(anrFolder)));
        if (anrReport.isFound()) {
            reportAnr(anrReport);
        } else {
            RadarLog.debug("do not find ANR Message", new Object[0]);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final String moveAnrFile(String anrFilePath) {
        // A fresh entry is filled without a report and enriched with device data; its JSON becomes
        // basic.json and its id names the folder.
        AnrLogEntry anrLogEntry = new AnrLogEntry();
        AnrReportResolver.fillLogEntry(anrLogEntry, null);

        DeviceLogEnricher deviceLogEnricher = new DeviceLogEnricher();
        deviceLogEnricher.process(anrLogEntry);

        JSONObject basicInfo = anrLogEntry.toJson();

        File anrDir = LogFileUtils.getAnrDir();
        String folderName = anrLogEntry.getId();
        File targetFolder = new File(anrDir, folderName);
        if (!targetFolder.exists()) {
            // If the folder cannot be created, the trace is deleted rather than left loose, and
            // null tells onANR to stop.
            if (!targetFolder.mkdirs()) {
                new File(anrFilePath).delete();
                return null;
            }
        }

        File newFolder;
        File baseInfoFile = new File(targetFolder, "basic.json");
        String basicInfoString = basicInfo.toString();
        FileIoUtils.writeString(baseInfoFile, basicInfoString, false);

        File traceFile = new File(anrFilePath);
        newFolder = new File(targetFolder, traceFile.getName());
        // Moving the trace next to basic.json gives the folder the two-file layout that the
        // startup scan in start() requires.
        traceFile.renameTo(newFolder);

        return newFolder.getAbsolutePath();
    }

    public final AnrStackTraceProvider createFileStackTraceProvider(File anrFile) {
        RadarLog.debug("use native FileANRStackTraceProvider", new Object[0]);
        return new FileTraceStackTraceProvider(anrFile);
    }

    public final native boolean nativeInit(int apiLevel);
    public final native void nativeStart(String anrDirPath, INativeANRCallback callback);
    public final native void nativeStop();

    static {
        // Loaded when the class initializes, before the constructor can call nativeInit.
        System.loadLibrary("radar");
    }

}
