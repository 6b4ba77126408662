package app.config;

/**
 * Who a pusher publishes as: app, user and room ids, the provider and the business type.
 */
public class Renderer {
    public String appId;
    public String userId;
    public String roomId;
    public int provider;
    public int businessType;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
