/*
 * Holds one page of the user's own paper balls from the server: isRemain and nextStart drive
 * paging, and each ListBean entry carries its labels, opening line and expiry. Both classes
 * implement Serializable, and childLabelsToString flattens an entry's child labels into one
 * slash-joined display string.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity.ItemInterestBean;
import app.ui.util.ViewUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 我的纸球
 */
@Data
public class MyPaperBallEntity implements Serializable {
    public boolean isRemain;
    public String nextStart;
    public List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {
        
        public String id;
        public String uid;
        public ItemInterestBean parentLabel;// 父级标签
        public long expirationTime;// 过期时间
        public String matchAgeGenderDesc;
        public String prologue;// 开场白
        public boolean isInvalid;// 是否失效
        public long time;
        public String desc;
        public String ballIcon;
        public List<ItemInterestBean> childLabels;// 子级标签
    
        public String childLabelsToString() {
            // An empty list returns an empty string, so the loop below appends at least one slash
            // for deleteCharAt to remove.
            if (ViewUtils.isEmpty(childLabels)) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (ItemInterestBean item : childLabels) {
                builder.append(item.getName());
                builder.append("/");
            }
            // Drops the slash appended after the last name, e.g. names A and B build "A/B/", which
            // becomes "A/B".
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
    
    }

}
