/*
 * Parses a text ANR trace file into per-thread frame lists for the current process. Reading skips
 * ahead to this pid's section. It then alternates between waiting for a thread header line and
 * collecting that thread's frames until a blank line. Parsing stops at the section's end marker or
 * at end of file. An IOException is logged and whatever was parsed so far is returned.
 */
package com.galravan.radar.lag.anr.fileobserver;

import com.galravan.radar.core.StackTraceFrames;
import com.galravan.radar.core.util.DeviceUtils;
import com.galravan.radar.core.util.FileIoUtils;
import com.galravan.radar.core.util.RadarLog;
import com.galravan.radar.lag.anr.AnrStackTraceProvider;
import com.galravan.radar.lag.anr.ThreadKey;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileTraceStackTraceProvider implements AnrStackTraceProvider {

    public File traceFile;

    public FileTraceStackTraceProvider(File traceFile) {
        this.traceFile = traceFile;
    }

    @Override
    public Map<ThreadKey, StackTraceFrames> getStackTraces() {
        RadarLog.debug("getStackTraceProviderMap", new Object[0]);
        BufferedReader traceReader = null;
        HashMap<ThreadKey, StackTraceFrames> map = new HashMap<>();

        try {
            FileInputStream inputStream = new FileInputStream(traceFile);
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            traceReader = new BufferedReader(streamReader);

            int myPid = android.os.Process.myPid();
            String startLine = "pid " + myPid;
            String endLine = "end " + myPid;
            // The trailing \b stops one pid from matching a longer one: for pid 123, "pid 1234"
            // fails because 3 is followed by 4, while "pid 123 at" matches.
            Pattern startPattern = Pattern.compile(startLine + "\\b");
            Pattern endPattern = Pattern.compile(endLine + "\\b");

            boolean inAnrRegion = false;
            String _nextLine;
            boolean hasResolvedStackThreadInfo = false;
            ThreadKey currentThreadKey = null;
            List<String> stackTracing = new ArrayList<>();

            while ((_nextLine = traceReader.readLine()) != null) {
                String nextLine = _nextLine;
                // Skip lines until the section of this process starts
                if (!inAnrRegion) {
                    // A line beginning with "version: radar_anr" also opens the section, without
                    // any pid check.
                    if (nextLine.startsWith("version: radar_anr") || startPattern.matcher(nextLine).find()) {
                        RadarLog.debug("read trace file start", new Object[0]);
                        inAnrRegion = true;
                    }

                    continue;
                }

                // While this flag is false the parser is between threads, and only a header line
                // or the end marker matters.
                if (!hasResolvedStackThreadInfo) {
                    if (nextLine.contains("tid=")) {
                        // For the header "main" prio=5 tid=1 Blocked, the groups give name main,
                        // priority 5, tid 1 and tail Blocked, which DeviceUtils turns into the
                        // state string.
                        Matcher matcher = Pattern.compile("\"(.*)\".*prio=(\\d+).*tid=(\\d+)\\s(.*)")
                                .matcher(nextLine);
                        if (matcher.find()) {
                            String threadName = matcher.group(1);
                            String prio = matcher.group(2);
                            String threadId = matcher.group(3);
                            String tailInfo = matcher.group(4);
                            long threadIdValue = Long.parseLong(threadId);
                            int priority = Integer.parseInt(prio);
                            String state = DeviceUtils.formatThreadState(priority, tailInfo, Long.parseLong(threadId));
                            currentThreadKey = new ThreadKey(threadName, threadIdValue, state, false);
                            stackTracing.clear();
                        }
                        // The flag is set even when the regex fails, so the block's lines are
                        // still consumed but, having no key, are dropped at the closing blank
                        // line.
                        hasResolvedStackThreadInfo = true;

                        continue;
                    }

                    // The end marker is only checked between thread blocks.
                    if (endPattern.matcher(nextLine).find()) {
                        RadarLog.debug("read trace file finish", new Object[0]);
                        break;
                    }
                } else {
                    // A blank line closes the thread block; a block that runs to end of file
                    // without one is not stored.
                    if (nextLine.trim().equals("")) {
                        if (currentThreadKey != null) {
                            // Frames are copied into a new array before the shared list is
                            // cleared, so the stored entry keeps them.
                            String[] traces = stackTracing.toArray(new String[0]);
                            map.put(currentThreadKey, new StackTraceFrames() {
                                @Override
                                public String[] getFrames() {
                                    return traces;
                                }
                            });
                        }

                        stackTracing.clear();
                        hasResolvedStackThreadInfo = false;
                        currentThreadKey = null;
                    } else {
                        String cleanedLine = nextLine.trim();
                        if (cleanedLine.startsWith("at ")) {
                            cleanedLine = cleanedLine.replace("at ", "");
                            // A frame inside ActivityThread.main marks the thread as the main
                            // thread, since each key is created with the flag false.
                            if (currentThreadKey != null && cleanedLine.contains("android.app.ActivityThread.main")) {
                                currentThreadKey.setMainThread(true);
                            }
                        } else {
                            // Lines starting with |, kernel: or ( are dropped; other lines that do
                            // not start with "at " are kept as they are.
                            if (cleanedLine.startsWith("|")) {
                                continue;
                            }

                            if (cleanedLine.startsWith("kernel:")) {
                                continue;
                            }

                            if (cleanedLine.startsWith("(")) {
                                continue;
                            }
                        }

                        stackTracing.add(cleanedLine);
                    }
                }
            }
        } catch (IOException e) {
            RadarLog.warnException(e);
        } finally {
            FileIoUtils.closeQuietly(new Closeable[]{traceReader});
        }

        // The result is a HashMap, so thread order is not preserved.
        return map;
    }
}
