/*
 * Defines the chat toolbox entries, each with an icon resource and a label, in display order.
 * groupList drops entries whose skipInGroup returns true, so group chats get only ALBUM and
 * TAKE_PICTURE, while list returns all four.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.pelrotia.zhiqiu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 聊天工具栏选项
 */
public enum IMToolBox {
    /**
     * 图片
     */
    ALBUM(R.drawable.ic_chat_toolbox_album, "照片"),
    /**
     * 拍照
     */
    TAKE_PICTURE(R.drawable.ic_chat_toolbox_picture, "拍照"),


    /**
     * 共同计划
     */
    TOGETHER_PLAN(R.drawable.ic_chat_toolbox_together_plan, "共同计划") {
        @Override
        public boolean skipInGroup() {
            return true;
        }
    },

    /**
     * 私密自习室
     */
    PRIVATE_ROOM(R.drawable.ic_chat_toolbox_plan_room, "私密自习室") {
        @Override
        public boolean skipInGroup() {
            return true;
        }
    };






    IMToolBox(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int icon;

    public String text;

    /**
     * 展示条件：拍照和相册总是展示，其他的根据情况跳过
     *
     * @return true：skip
     */
    public boolean skipInGroup() {
        return false;
    }


    /**
     * Keeps declaration order; a new constant is included unless it overrides skipInGroup to
     * return true.
     */
    public static List<IMToolBox> groupList() {
        ArrayList<IMToolBox> imToolBoxes = new ArrayList<>();
        for (IMToolBox imToolBox : IMToolBox.values()) {
            if (imToolBox.skipInGroup()) {
                continue;
            }
            imToolBoxes.add(imToolBox);
        }
        return imToolBoxes;
    }


    /**
     * Returns a new mutable ArrayList, so callers may edit it without affecting values().
     */
    public static List<IMToolBox> list(){
        return new ArrayList<>(Arrays.asList(IMToolBox.values()));
    }
}
