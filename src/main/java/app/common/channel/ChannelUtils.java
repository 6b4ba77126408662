package app.common.channel;

import android.text.TextUtils;

import app.ui.util.ViewUtils;

/**
 * The distribution channel the application read from its APK at start ("default" when none).
 */
public class ChannelUtils {

    public static String getChannel() {
        String channel = ViewUtils.channel;
        return TextUtils.isEmpty(channel) ? "default" : channel;
    }
}
