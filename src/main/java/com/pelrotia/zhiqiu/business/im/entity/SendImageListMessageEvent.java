/*
 * Event for sending a batch of chosen images. It keeps only their path strings and whether the
 * originals were selected.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * description:选择完图片赋值给这个实体
 */
public class SendImageListMessageEvent {
    public List<String> selectList;
    public boolean originSelect;
    /**
     * The media list is converted into paths right away, so later changes to the ItemMedia objects
     * do not reach the event.
     */
    public SendImageListMessageEvent(List<ItemMedia> selectList, boolean originSelect) {
        this.selectList = getImageListPaths(selectList);
        this.originSelect = originSelect;
    }

    /**
     * Builds a new list with one path per media item, in input order.
     */
    private List<String> getImageListPaths(List<ItemMedia> selectList) {
        List<String> strings = new ArrayList<>();
        for(ItemMedia itemMedia : selectList) {
            strings.add(itemMedia.getMediaPath());
        }
        return strings;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public boolean isOriginSelect() {
        return originSelect;
    }
}
