/*
 * Holds a list of interest labels and offers a name filter, plus a factory for an add item whose
 * id is ID_ADD. ItemInterestBean defines its own equals and hashCode on name and id, so Lombok's
 * @Data keeps those and isSelect never affects equality or hashing.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class InterestEntity implements Serializable {

    public static final String ID_ADD = "-1";

    public List<ItemInterestBean> list;

    public boolean checkUserUploadFeed;

    /**
     * 搜索
     *
     * @param key 关键字
     * @return 名字包含key的项, key为空时返回全部
     */
    public List<ItemInterestBean> search(String key) {
        // A null or empty key returns the entity's own list object, not a copy, so changes to the
        // result change the entity.
        if (TextUtils.isEmpty(key)) {
            return list;
        }

        ArrayList<ItemInterestBean> findList = new ArrayList<>();

        // Requires list and every item name to be non-null. Matching is a case-sensitive substring
        // test, so key "ar" keeps "Car" and "art" but drops "AR".
        for (ItemInterestBean item : list) {
            if (item.getName().contains(key)) {
                findList.add(item);
            }
        }
        return findList;
    }

    /**
     * Builds a new, unselected item on each call; any two results are equal because they share the
     * same name and id.
     */
    public static ItemInterestBean createAddNewBean() {
        ItemInterestBean item = new ItemInterestBean();
        item.setName("+ 我要添加");
        item.setId(ID_ADD);
        return item;
    }


    @Data
    public static class ItemInterestBean implements Serializable {
        public String name;
        public String id;
        public boolean isSelect;

        /**
         * Items with the same name and id are equal even when only one is selected, which affects
         * contains, indexOf and set lookups.
         */
        @Override
        public boolean equals(Object obj) {
            if (this  == obj) {
                return true;
            } else if (!(obj instanceof ItemInterestBean)) {
                return false;
            } else {
                ItemInterestBean ts = (ItemInterestBean)obj;
                return Objects.equals(this.getName(), ts.getName()) && Objects.equals(this.getId(), ts.getId());
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(getName(), getId());
        }
    }
}
