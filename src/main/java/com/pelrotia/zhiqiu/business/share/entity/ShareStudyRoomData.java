/*
 * Holds a study room to share and turns it into a CustomShareMessageData for IM sending. Callers
 * set itemStudyRoom first, then call createShareStudyRoomDataForIM, then read shareStudyRoomForIM.
 * The built message copies the room's icon, title and description, collects member avatars as
 * pictures, and carries a goto_study_room_detail jump keyed by the room id.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.media.url.BucketType;
import app.common.misc.SessionUtils;

import java.util.ArrayList;

public class ShareStudyRoomData extends ShareDataEntity {
    public ItemStudyRoomEntity itemStudyRoom;
    //用于IM发送的数据
    public CustomShareMessageData shareStudyRoomForIM;

    public ShareStudyRoomData(FragmentActivity activity) {
        super(activity, ShareDataType.STUDY_ROOM);
    }

    /**
     * Needs itemStudyRoom and its user list to be non-null, or this throws NullPointerException.
     * Each call replaces shareStudyRoomForIM with a fresh object.
     */
    public void createShareStudyRoomDataForIM(){
        shareStudyRoomForIM = new CustomShareMessageData();
        shareStudyRoomForIM.setAvatar(itemStudyRoom.getIcon());
        shareStudyRoomForIM.setTitle(itemStudyRoom.getTitle());
        shareStudyRoomForIM.setContent(itemStudyRoom.getDesc());
        ArrayList<String> list = new ArrayList<>();
        // Adds one picture per member, in the order getUsers returns them, so an empty user list
        // gives an empty pictures list.
        for (SimpleUserInfo userInfo : itemStudyRoom.getUsers()) {
            list.add(SessionUtils.translate(userInfo.getAvatar(), BucketType.AVATAR));
        }
        shareStudyRoomForIM.setPictures(list);
        GotoBean gotoBean = new GotoBean();
        gotoBean.setA("goto_study_room_detail");
        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        // The id comes through getId, so the jump id is the room id of itemStudyRoom.
        prmBean.setId(getId());
        gotoBean.setPrm(prmBean);
        shareStudyRoomForIM.setGotoX(gotoBean);
    }

    @Override
    public String getId() {
        // Returns "" instead of throwing when no room has been set.
        return itemStudyRoom == null ? "" : itemStudyRoom.getRoomId();
    }

    public ItemStudyRoomEntity getItemStudyRoom() {
        return itemStudyRoom;
    }

    public void setItemStudyRoom(ItemStudyRoomEntity itemStudyRoom) {
        this.itemStudyRoom = itemStudyRoom;
    }

    public CustomShareMessageData getShareStudyRoomForIM() {
        return shareStudyRoomForIM;
    }

    public void setShareStudyRoomForIM(CustomShareMessageData shareStudyRoomForIM) {
        this.shareStudyRoomForIM = shareStudyRoomForIM;
    }
}
