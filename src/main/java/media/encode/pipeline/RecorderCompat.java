/*
 * Declares an empty class with no fields or methods; RecordPipeline only instantiates it.
 */
package media.encode.pipeline;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RecorderCompat {
}
