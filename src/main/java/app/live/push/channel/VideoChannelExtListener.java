package app.live.push.channel;

/**
 * Told when a remote user's video channel is added or removed while the host renders remote videos
 * itself; the added channel takes the texture to draw into.
 */
public interface VideoChannelExtListener {

    void onVideoChannelAddedExt(long userId, RemoteVideoChannel channel, int width, int height);

    void onVideoChannelRemove(long userId, int reason);
}
