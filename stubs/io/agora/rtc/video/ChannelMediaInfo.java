// Stand-in for the Agora RTC SDK's relay channel description (io.agora.rtc.video; the SDK is not served by Maven Central): channel name, token and uid.
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName;
    public String token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
