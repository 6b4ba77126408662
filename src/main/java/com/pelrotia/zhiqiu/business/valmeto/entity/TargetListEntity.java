package com.pelrotia.zhiqiu.business.valmeto.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TargetListEntity implements Serializable {
    public List<ItemTarget> list;

    @Data
    public static class ItemTarget implements Serializable {
        public String tid;
        public String name;
        public String icon;
        public String bgColor;
        public boolean canRemove;

        // An item without a target id is a placeholder, not a saved target.
        public boolean isFakeItem() {
            // TextUtils.isEmpty is true for null and "" alike.
            return TextUtils.isEmpty(tid);
        }
    }
}
