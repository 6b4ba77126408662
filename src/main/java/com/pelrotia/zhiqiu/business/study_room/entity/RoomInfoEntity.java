/*
 * Serializable Lombok holder that pairs a room's details with its list of user infos; the nested
 * RoomInfo holds the room fields.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RoomInfoEntity implements Serializable {

    public List<SimpleUserInfo> userList;
    public RoomInfo roomInfo;

    @Data
    public static class RoomInfo implements Serializable{
        public String roomId; // 自习室id
        public String uid;
        public String name;
        public String introduction;
        public String time; // 时间
        public int number; // 人数
        public int viewPermissions; // 0-公开，1-私有

        /**
         * Only viewPermissions equal to 1 counts as private, so 0 and any other value read as not
         * private.
         */
        public boolean isPrivate(){
            return viewPermissions==1;
        }
    }
}
