package app.editor.util;

import java.io.File;

/**
 * File checks for the editor's model files.
 */
public class FileUtils {

    /** True when the file exists, is a plain file and is not empty. */
    public static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile() && file.length() > 0;
    }
}
