/*
 * Decides whether the code is running in the app's main process by comparing the current process
 * name with the package name. The name is looked up first among ActivityManager's running
 * processes, and then in /proc/<pid>/cmdline. The answer and the name are cached in static fields,
 * so later calls skip the lookups. When no name can be found, the caller's result argument is
 * returned instead, and nothing is cached.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessUtils {
    public static volatile String packageName;
    public static volatile String currentProcessName = null;
    /**
     * Null until a decision has been made. Once set, every call returns it at once.
     */
    public static AtomicBoolean mainProcessResult = null;

    public static boolean isMainProcess(Context CONTEXT, boolean result) {
        if (mainProcessResult != null) {
            return mainProcessResult.get();
        }
        if (packageName == null) {
            packageName = CONTEXT.getPackageName();
        }
        String curProcessName = "";
        // A name found by an earlier call is reused, even when no verdict was cached.
        if (!TextUtils.isEmpty(currentProcessName)) {
            curProcessName = currentProcessName;
        } else {
            final int myPid = android.os.Process.myPid();
            if (CONTEXT == null || myPid <= 0) {
                return result;
            }
            ActivityManager am = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    ActivityManager.RunningAppProcessInfo target = null;
                    try {
                        for (ActivityManager.RunningAppProcessInfo i : processes) {
                            if (i.pid == myPid) {
                                target = i;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // If no running process matches the pid, control falls through to the cmdline
                    // read.
                    if (target != null && !TextUtils.isEmpty(target.processName)) {
                        currentProcessName = target.processName;
                        curProcessName = currentProcessName;
                        if (!TextUtils.isEmpty(curProcessName) && !TextUtils.isEmpty(packageName)) {
                            mainProcessResult = new AtomicBoolean(curProcessName.equals(packageName));
                            return mainProcessResult.get();
                        } else {
                            // With an empty package name the default is returned, and cmdline is
                            // not read.
                            return result;
                        }
                    }
                }
            }
            try (FileInputStream in = new FileInputStream("/proc/" + myPid + "/cmdline")) {
                // cmdline holds the process name followed by a NUL byte; at most 128 bytes are
                // read.
                byte[] buffer = new byte[128];
                int n = in.read(buffer);
                if (n <= 0) {
                    curProcessName = "";
                } else {
                    for (int t = 0; t < n; t++) {
                        // The name ends at the first NUL or at any byte with the high bit set,
                        // since such a byte is negative as a signed byte. For example,
                        // "pkg:remote\0" gives "pkg:remote", which differs from "pkg", so the
                        // process is not the main one.
                        if ((buffer[t] & 0xFF) > 128 || buffer[t] <= 0) {
                            n = t;
                            break;
                        }
                    }
                    currentProcessName = new String(buffer, 0, n);
                    curProcessName = currentProcessName;
                }
            } catch (Exception e) {
                curProcessName = "";
            }
        }
        // An empty name leaves mainProcessResult null, so a later call tries again.
        if (!TextUtils.isEmpty(curProcessName) && !TextUtils.isEmpty(packageName)) {
            mainProcessResult = new AtomicBoolean(curProcessName.equals(packageName));
            return mainProcessResult.get();
        }
        return result;
    }

}
