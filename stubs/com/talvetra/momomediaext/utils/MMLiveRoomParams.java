// Stand-in for Momo live SDK (not served by Maven Central): parameters for entering a live/RTC room.
package com.talvetra.momomediaext.utils;

public class MMLiveRoomParams {

    public enum MMLiveClientRole {
        MMLiveRTCClientRoleBroadcaster,
        MMLiveRTCClientRoleAudience
    }

    public enum MMLivePushType {
        MMLiveTypeConfNONE,
        MMLiveTypeConfAG,
        MMLiveTypeConfTX,
        MMLiveTypeConfWL,
        MMLiveTypeConfMM
    }

    public enum MMLiveRoomMode {
        MMLIVEROOMMODELIVE,
        MMLIVEROOMMODECOMMUNICATION
    }

    public MMLivePushType linkType = MMLivePushType.MMLiveTypeConfNONE;
    public MMLiveClientRole role = MMLiveClientRole.MMLiveRTCClientRoleAudience;
    public MMLiveRoomMode roomMode = MMLiveRoomMode.MMLIVEROOMMODELIVE;
    public String confId;
    public String userId;
    public String channel;
    public String channelKey;
    public String userSig;
    public boolean isHost;
}
