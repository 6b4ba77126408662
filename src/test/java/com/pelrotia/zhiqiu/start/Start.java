package com.pelrotia.zhiqiu.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric (its host here) and writes a PNG of the window.
 * Args: [activity class | genz:// deep link] [png path]. Without them the launcher activity starts.
 * Properties: start.target, start.png as the args; start.user=&lt;mobile&gt; logs that user in (else a guest),
 * start.note=&lt;title&gt; puts a note on the backend first (see {@link StartRun}).
 */
public class Start {

    public static void main(String[] args) {
        // Args, or the properties start.target / start.png (mvn -D...), pick what starts and where the picture goes.
        if (args.length > 0) {
            System.setProperty("start.target", args[0]);
        }
        if (args.length > 1) {
            System.setProperty("start.png", args[1]);
        }
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "started, picture in " + System.getProperty("start.png") : "start failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
