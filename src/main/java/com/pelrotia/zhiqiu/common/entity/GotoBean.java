/*
 * Models a parsed jump command: a holds the action and prm holds its parameters, both as
 * serializable Lombok data classes.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 外跳数据解析
 *
 */
@Data
public class GotoBean implements Serializable {
    /**
     * 跳转动作
     */
    public String a;
    public PrmBean prm;

    @Data
    public static class PrmBean implements Serializable {
        /**
         * 是否校验登录态， 默认true 需要校验，为false不需要校验
         */
        public boolean shouldCheckLogin = true;

        public String url;
        /**
         * The input key is lowercase feedid while the field is feedId. Other fields map by their
         * own names under Gson's default naming.
         */
        @SerializedName("feedid")
        public String feedId;
        public String uid;
        public String id;
        public String discordId;
        public String cid;
        public String name;
        public String topics;
        public String shareText;
        public String shareSubText;
        public String shareImg;
        public String title;
        public boolean closePageWhenClickChat;
        public boolean showShareBtn;
        public boolean navigationBarHidden;
        public String navigationBarColor;
        public String from;
    }
}
