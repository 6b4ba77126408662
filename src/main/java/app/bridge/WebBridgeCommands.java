/*
 * Lists seven command names for the web bridge in a fixed-size list.
 */
package app.bridge;

import java.util.Arrays;
import java.util.List;

public class WebBridgeCommands {
    public static final List<String> commands = Arrays.asList("goBack", "closePage", "getAppInfo", "getClientInfo", "nativeInvite", "customShareBt", "downloadFeed");
}
