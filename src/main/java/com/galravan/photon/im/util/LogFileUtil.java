/*
 * Helpers for local log storage: they convert string maps to and from JSON with Gson, and list the
 * rotated .xlog files of one prefix in a directory in age order, deleting those beyond a retention
 * count. A log file name is read as the prefix, an underscore, an eight-character date, one
 * separator character and a numeric sequence before the .xlog suffix.
 */
package com.galravan.photon.im.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.helper.DialogManager;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LogFileUtil {
    public static MessageDigest md5;

    static {
        try {
            // The MD5 digest is created once at class load; if the algorithm is missing, class
            // initialization fails.
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null map gives null rather than the JSON text "null".
     */
    public static String toJson2(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        return new Gson().toJson(map);
    }

    public static List<File> listLogs(String dir, String prefix, int maxCount) {
        return listLogFiles(dir, prefix, maxCount);
    }

    /**
     * Null input gives null; otherwise Gson parses the text as a string-to-string map.
     */
    public static Map<String, String> fromJson2(String json) {
        if (json == null) {
            return null;
        }
        return (Map) new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    // Collects the ".xlog" files of the prefix, oldest first, and deletes the oldest beyond maxCount.
    public static List<File> listLogFiles(String dir, String prefix, int maxCount) {
        File[] files = new File(dir).listFiles();
        // A missing or unreadable directory, where listFiles returns null, or an empty one logs a
        // message and returns null, not an empty list.
        if (files == null || files.length == 0) {
            PimLog.logInfo("PIM_INFO", "\u6ca1\u6709\u6587\u4ef6\uff0c\u76f4\u63a5\u8fd4\u56de");
            return null;
        }
        String filePrefix = DialogManager.concat(prefix, "_");
        List<File> list = new ArrayList<>();
        for (File file : files) {
            // Keeps only regular files whose names end in .xlog and start with the prefix plus an
            // underscore.
            if (file.isFile() && file.getName().endsWith(".xlog") && file.getName().startsWith(filePrefix)) {
                list.add(file);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        final int prefixLength = filePrefix.length();
        // For example, prefix im gives filter prefix im_ of length 3, so the date is characters 3
        // to 10 and the sequence starts at 12, after one separator; for im_dddddddd_7.xlog the
        // sequence is 7.
        final int dateEnd = prefixLength + 8;
        final int sequenceStart = dateEnd + 1;
        // Orders by the date that follows the prefix, then by the sequence number after it.
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                String firstName = first.getName();
                String secondName = second.getName();
                int byDate = datePart(firstName).compareTo(datePart(secondName));
                if (byDate != 0) {
                    return byDate;
                }
                return Integer.compare(sequence(firstName), sequence(secondName));
            }

            private String datePart(String name) {
                // Names shorter than the date field compare by whatever follows the prefix.
                return name.length() >= dateEnd ? name.substring(prefixLength, dateEnd) : name.substring(prefixLength);
            }

            private int sequence(String name) {
                int end = name.length() - ".xlog".length();
                // A missing or non-numeric sequence counts as 0, so such files sort before
                // sequence 1 of the same date.
                if (end <= sequenceStart) {
                    return 0;
                }
                try {
                    return Integer.parseInt(name.substring(sequenceStart, end));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        });
        // A maxCount of zero or less disables pruning. Otherwise the oldest list.size() - maxCount
        // files are deleted; for example, 7 files with maxCount 5 lose the first two.
        if (maxCount > 0 && list.size() > maxCount) {
            Iterator<File> iterator = list.iterator();
            int excess = list.size() - maxCount;
            for (int i = 0; i < excess; i++) {
                File file = iterator.next();
                try {
                    // A failed delete only returns false and is not checked, and the file leaves
                    // the returned list either way.
                    file.delete();
                } catch (Exception e) {
                }
                iterator.remove();
            }
        }
        return list;
    }
}
