/*
 * Holds notifications for one type as a list of NotifyItemByTypeBean items, along with isRemain
 * and nextStart; Lombok's @Data generates the accessors for both classes.
 */
package com.pelrotia.zhiqiu.common.simplepage.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class NotifyListByTypeEntity implements Serializable {

    public boolean isRemain;
    public int nextStart;
    public int type;
    public String content;
    public long time;
    public List<NotifyItemByTypeBean> list;


    @Data
    public static class NotifyItemByTypeBean {
        public String nid;
        public int type;
        public SimpleUserInfo user;
        public boolean anonymous;
        public String content;
        public String comment;
        public int time;
        public String picture;

        /**
         * Returns a new empty SimpleUserInfo when user is null, so callers of getUser never
         * receive null, although the field read directly can still be null; because this method
         * exists, Lombok does not generate its own getter for user.
         */
        public SimpleUserInfo getUser() {
            return user == null ? new SimpleUserInfo() : user;
        }

        /**
         * Gson maps the JSON key goto to this field, because goto is a reserved word in Java and
         * cannot be a field name.
         */
        @SerializedName("goto")
        public GotoBean gotoX;
    }
}
