/*
 * Serializable holder with Lombok accessors and the same fields as ItemUserProfilePageEntity: a
 * feed list, next-start values, cover images, a music URL and a total count.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ItemUserProfileShareEntity implements Serializable {
    public boolean isRemain;
    public int nextStart;
    public List<ItemCommonFeedEntity> list;
    public String nextString;
    public List<String> coverImages;
    public String bgmUrl;
    public int allCount;
}
