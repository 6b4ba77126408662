/*
 * Extracts every entry of a zip file into a target directory. It first checks the arguments and
 * makes sure the directory exists, then streams each entry through one shared 8 KB buffer.
 */
package lib.archive;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks zip archives (filters, stickers, fonts).
 */
public class ZipUtils {

    /**
     * Unpacks zipPath into destDir (created when missing). Entries that would land outside destDir
     * are skipped. Returns false when the archive cannot be read.
     */
    public static boolean unzip(String zipPath, String destDir) {
        // A null or empty path or directory returns false before touching the disk.
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(destDir)) {
            return false;
        }
        File dest = new File(destDir);
        // Fails only if the directory is missing and cannot be created.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        try (ZipFile zip = new ZipFile(zipPath)) {
            // The trailing separator stops a sibling such as /data/outx from passing the prefix
            // test for /data/out.
            String root = dest.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                // Canonical paths resolve "..", so an entry named ../a.txt resolves outside root
                // and is skipped.
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // An existing file with the same name is overwritten.
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Any IOException ends the whole unpack with false; files already written stay in
            // place.
            e.printStackTrace();
            return false;
        }
    }
}
