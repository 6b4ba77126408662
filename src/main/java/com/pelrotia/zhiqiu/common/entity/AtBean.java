/*
 * Records one mentioned user: uid, nickname and where the mention starts in the text.
 */
package com.pelrotia.zhiqiu.common.entity;

/**
 * at的用户信息
 */
public class AtBean {

    public String uid; //用户uid
    public String nickName; //用户昵称
    public int startPosition; //在文本中相对用户昵称的开始位置

    /**
     * The parameter order (position, nickname, uid) differs from the field order, so take care at
     * call sites.
     */
    public AtBean(int startPosition, String nickName, String uid) {
        this.startPosition = startPosition;
        this.nickName = nickName;
        this.uid = uid;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }
}
