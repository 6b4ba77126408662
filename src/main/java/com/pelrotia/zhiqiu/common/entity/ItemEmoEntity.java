/*
 * Serializable record of one emo entry: id, author uid, time, text, a flag for whether others can
 * see it, and a draft flag.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemEmoEntity implements Serializable {

    public String emoId;
    public String uid;
    public long time;
    public String content;
    public boolean otherCanSee;
    public boolean validDraft;
}
