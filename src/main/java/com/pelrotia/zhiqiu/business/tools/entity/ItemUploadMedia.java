/*
 * Describes one uploaded media item: its guid, cover, width, height, duration and extension, plus
 * optional positioned labels. Lombok generates getters only. The label list is filled by setLabel,
 * which converts TagBean tags into ItemLabel entries whose percentX and percentY serialize through
 * Gson as xPerc and yPerc.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import com.google.gson.annotations.SerializedName;

import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;
import lombok.Data;
import lombok.Getter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Getter
public class ItemUploadMedia implements Serializable {
    public String guid;
    public String cover;
    public int wt;
    public int ht;
    public int duration;
    public String ext;
    public List<ItemLabel> label;

    public ItemUploadMedia(String guid, String cover, int wt, int ht, int duration,String ext) {
        this.guid = guid;
        this.cover = cover;
        this.wt = wt;
        this.ht = ht;
        this.duration = duration;
        this.ext = ext;
    }

    /**
     * Replaces label with a new list built from the tags in their given order. When
     * ViewUtils.isEmpty reports the input empty, it returns early and leaves label as it was,
     * which is null if it was never set.
     */
    public void setLabel(List<TagBean> labelList) {
        if (ViewUtils.isEmpty(labelList)) return;
        this.label = new ArrayList<>();
        for (TagBean tagBean : labelList) {
            label.add(new ItemLabel(tagBean.getId(), tagBean.getName(),
                    tagBean.getPercentX(), tagBean.getPercentY(),
                    tagBean.getDirection(), tagBean.getType()));
        }
    }

    @Data
    public static class ItemLabel{
        public String id;
        public String name;
        @SerializedName("xPerc")
        public float percentX;
        @SerializedName("yPerc")
        public float percentY;
        public int direction;
        public int type;

        public ItemLabel(String id, String name, float percentX, float percentY, int direction, int type) {
            this.id = id;
            this.name = name;
            this.percentX = percentX;
            this.percentY = percentY;
            this.direction = direction;
            this.type = type;
        }
    }
}
