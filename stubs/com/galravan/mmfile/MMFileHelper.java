// Stand-in for Momo MMFile (file-backed report log, not served by Maven Central): each record is written onto android.util.Log under its file tag.
package com.galravan.mmfile;

import android.util.Log;

public final class MMFileHelper {

    private MMFileHelper() {
    }

    public static void write(String fileTag, String content) {
        Log.i(fileTag, content);
    }
}
