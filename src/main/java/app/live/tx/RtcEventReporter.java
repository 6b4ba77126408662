package app.live.tx;

import app.live.media.log.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records the API calls made on an RTC engine wrapper (method name and arguments) and writes each
 * to the media log under the wrapper's tag.
 */
public class RtcEventReporter {

    public final String tag;
    /** The calls in order, as "name[args]". */
    public final List<String> calls = new ArrayList<>();

    public RtcEventReporter(String tag) {
        this.tag = tag;
    }

    public void report(String method, Object... args) {
        String line = method + Arrays.toString(args);
        synchronized (calls) {
            calls.add(line);
        }
        Log2.getInstance().info(tag, "api " + line);
    }
}
