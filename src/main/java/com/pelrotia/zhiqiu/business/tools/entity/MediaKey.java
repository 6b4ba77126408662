/*
 * Holds a key string with an optional cover flag and media type. Every constructor assigns a fresh
 * random UUID as id, so the Lombok equals treats two same-key instances as different.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.Data;

import java.util.UUID;

@Data
public class MediaKey {

    public String id;
    public String key;
    public ItemMedia.MediaType mediaType;
    public boolean isCover;

    public MediaKey(String key, boolean isCover){
        this.id = UUID.randomUUID().toString();
        this.key = key;
        this.isCover = isCover;
    }

    /**
     * Leaves isCover false and mediaType null.
     */
    public MediaKey(String key){
        this.id = UUID.randomUUID().toString();
        this.key = key;
    }

    public MediaKey(String key, boolean isCover, ItemMedia.MediaType type){
        this.id = UUID.randomUUID().toString();
        this.key = key;
        this.isCover = isCover;
        this.mediaType = type;
    }
}
