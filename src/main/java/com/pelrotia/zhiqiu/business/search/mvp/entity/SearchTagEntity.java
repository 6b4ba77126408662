/*
 * Holds one page of tag search results: tag groups keyed by heading, a next-page cursor, and
 * whether more pages remain.
 */
package com.pelrotia.zhiqiu.business.search.mvp.entity;

import com.google.gson.internal.LinkedTreeMap;

import g.n0.b.q.tag.TagBean;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SearchTagEntity implements Serializable {
    public boolean isRemain;
    public String nextString;
    public List<LinkedTreeMap<String, List<TagBean>>> list;
}
