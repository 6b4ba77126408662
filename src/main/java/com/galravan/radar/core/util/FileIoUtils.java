/*
 * Helpers Radar uses to read and write UTF-8 text, to pack a file or folder into a zip or gzip,
 * and to delete a file tree. Writers and packers catch I/O failures, log them and return false,
 * while the readers throw IOException to the caller. The several names for one operation all
 * forward to a single implementation, so they behave alike.
 */
package com.galravan.radar.core.util;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of Radar: UTF-8 text read/write, zip and gzip packing, recursive delete.
 */
public class FileIoUtils {

    public static String readFile(File file) throws IOException {
        // Throws when the file is missing or unreadable; the whole file is loaded into memory.
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /**
     * Same result as readFile.
     */
    public static String readString(File file) throws IOException {
        return readFile(file);
    }

    /** Writes content to file, appending or replacing; false on any I/O failure. */
    public static boolean writeFile(File file, String content, boolean append) {
        if (file == null || content == null) {
            return false;
        }
        File parent = file.getParentFile();
        // A failed mkdirs is not checked here; the FileOutputStream below then fails and the
        // method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // append true adds to the end, false replaces the file's content.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            RadarLog.error(e);
            return false;
        }
    }

    /** Appends content to file. */
    public static boolean writeFile(String content, File file) {
        // Argument order here is content then file, the reverse of the three-argument form, and it
        // always appends.
        return writeFile(file, content, true);
    }

    public static boolean writeString(File file, String content, boolean append) {
        return writeFile(file, content, append);
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A null or missing file counts as deleted; children's results are ignored, so one child that
     * stays behind makes the folder's own delete return false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles gives null for a plain file, so only folders recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteDirectory(File dir) {
        return deleteRecursively(dir);
    }

    /** Packs the files under source (a folder or one file) into a zip at zipPath. */
    public static boolean zipFile(File source, String zipPath) {
        if (source == null || !source.exists() || zipPath == null) {
            return false;
        }
        // An existing file at zipPath is overwritten. Entries are named relative to source without
        // its own name, so logs/a.txt and logs/sub/b.txt become a.txt and sub/b.txt, while a
        // single file becomes one entry with its own name.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            if (source.isDirectory()) {
                File[] children = source.listFiles();
                if (children != null) {
                    for (File child : children) {
                        addToZip(out, child, child.getName());
                    }
                }
            } else {
                addToZip(out, source, source.getName());
            }
            // Also true for an empty folder, which gives a zip with no entries.
            return true;
        } catch (IOException e) {
            RadarLog.error(e);
            return false;
        }
    }

    public static boolean gzipFile(File source, File target) {
        // Only a regular file can be gzipped; a folder returns false.
        if (source == null || !source.isFile() || target == null) {
            return false;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(source));
             OutputStream out = new GZIPOutputStream(new FileOutputStream(target))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            RadarLog.error(e);
            return false;
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String name) throws IOException {
        // Folders add no entry of their own, so an empty sub-folder leaves nothing in the zip.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            copy(in, out);
        }
        out.closeEntry();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        copy(in, buffer);
        return buffer.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // Copies until end of stream; neither stream is closed here, which is left to the callers'
        // try blocks.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
