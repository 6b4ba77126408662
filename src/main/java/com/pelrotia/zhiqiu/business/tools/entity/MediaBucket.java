/*
 * Groups media items under a bucket name; the constructor creates the list, so addItemMedia never
 * appends to null.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class MediaBucket {
    public String bucketName;
    public List<ItemMedia> mediaList;

    public MediaBucket() {
        this.mediaList = new ArrayList<>();
    }

    public void addItemMedia(ItemMedia media) {
        this.mediaList.add(media);
    }
}
