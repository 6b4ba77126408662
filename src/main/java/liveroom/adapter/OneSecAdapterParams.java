package liveroom.adapter;

/**
 * @brief 启动参数
 */
public class OneSecAdapterParams {
    /*腾讯云为开发者分配的appid*/
    public int appId;

    /** @hide  申请的 SDKAppID*/
    public long sdkAppId;

    /** @hide  申请的 BizID*/
    public int bizId;

    /* 获取的 sig */
    public String sig;

    /**
     * 指定 App 中不同用户的 ID
     * 该字段表示当前用户的ID，由App无缝传入
     */
    public long userId;

    /** 线下指定互动课堂的名称 */
    public String roomName;

    /** 控制权限列表 */
    public int privateMap = -1;

    /** 互动课堂的环境，如教室、会议室、培训室等 */
    public int roomScenario = 2;

    /** 用途暂时保留 */
    public int roomRole = 2;

    /** 用途暂时保留 */
    public byte[] payload;

    /** 透传给服务端的附加信息 */
    public String extraInfo;

    /**
     * sig and payload are left out, so logging this object never prints them.
     */
    @Override
    public String toString() {
        return "OneSecAdapterParams{" +
                "appId=" + appId +
                ", sdkAppId=" + sdkAppId +
                ", bizId=" + bizId +
                ", userId=" + userId +
                ", roomName='" + roomName + '\'' +
                ", privateMap=" + privateMap +
                ", roomScenario=" + roomScenario +
                ", roomRole=" + roomRole +
                '}';
    }
}
