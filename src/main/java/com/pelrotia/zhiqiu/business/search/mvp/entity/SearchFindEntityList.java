package com.pelrotia.zhiqiu.business.search.mvp.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Hot words of v1/search/hotword/index, shown as "find" tags on the empty search page.
 */
@Data
public class SearchFindEntityList implements Serializable {
    public List<SearchFindEntity> list;

    @Data
    public static class SearchFindEntity implements Serializable {
        public String title;
        public String icon;
        /**
         * The JSON key is goto, which is reserved in Java, so the field is named gotoX. When set,
         * a tap opens it instead of searching the title.
         */
        @SerializedName("goto")
        public GotoBean gotoX;
    }
}
