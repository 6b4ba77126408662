/*
 * Describes one participant in a mixed stream (identity, position, size, stacking order, audio
 * flag), with a constructor that sets numbers to zero and a field-by-field copy constructor.
 */
package liveroom.adapter;

//使用SDK的默认混流逻辑时，可见的用来描述“混流参与者”的类
public class LiveRoomMixUser {
    public String userName; //名称
    public long userId; //用户ID
    public int x;
    public int y; //用户的坐标位置
    public int width;
    public int height; //用户的宽高
    public int zOrder = 0; //z 序
    public boolean isMuteAudio = false; //该参与者的声音是否需要被混流

    public LiveRoomMixUser() {
        userId = 0L;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        zOrder = 0;
        isMuteAudio = false;
    }

    /**
     * Copies every field from rhs; userName is a String reference and is shared with the source
     * rather than duplicated.
     */
    public LiveRoomMixUser(LiveRoomMixUser rhs) {
        // With a null source the new object keeps Java defaults: all numbers zero, isMuteAudio
        // false, userName null.
        if (rhs == null) {
            return;
        }
        userName = rhs.userName;
        userId = rhs.userId;
        x = rhs.x;
        y = rhs.y;
        width = rhs.width;
        height = rhs.height;
        zOrder = rhs.zOrder;
        isMuteAudio = rhs.isMuteAudio;
    }

    @Override
    public String toString() {
        return "TXILiveRoomMixUser{" +
                "userId='" + userId + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", zOrder=" + zOrder +
                ", isMuteAudio=" + isMuteAudio +
                '}';
    }
}
