/*
 * Lazily created single holder for a RoomManager and an isInit flag, both set by callers.
 */
package app.room;

public class RoomManagerHolder {
    public static RoomManagerHolder instance;

    public RoomManager room;

    public boolean isInit = false;

    public static RoomManagerHolder getInstance() {
        if (instance == null) {
            instance = new RoomManagerHolder();
        }
        return instance;
    }
}
