/*
 * Carries options for an image-selection screen and is built through Lombok's builder or all-args
 * constructor. Only originSelect and appendImageList get Lombok setters, while every field has a
 * getter.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@AllArgsConstructor
@Builder
public class SelectImageParam {

    public boolean fromPublishAppend; // 是否是绘本页 添加的照片跳转
    public boolean fromSelectPuzzle; // 是否是拼图跳转 --> 会回到拼图选图
    public boolean fromIM;
    @Setter
    public boolean originSelect; // 是否支持原图
    public int selectedImageCount;
    public long draftId; // 草稿ID
    @Setter
    public List<ItemMedia> appendImageList; // 图片的额外信息
    public boolean simpleStyle;
    public int maxCanSelectCount;

    // 未设置时默认最多可选 9 张
    public int getMaxCanSelectCount() {
        // Zero is the int default, so a builder that never sets maxCanSelectCount yields 9. Any
        // nonzero value, including a negative one, is returned unchanged.
        return maxCanSelectCount == 0 ? 9 : maxCanSelectCount;
    }

}
