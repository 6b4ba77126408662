/*
 * Request to v1/user/share/create that carries a title, a cover and the feed ids joined into one
 * comma-separated string.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;
import app.ui.util.ViewUtils;

import java.util.List;

public class UserProfileShareFeedsApi implements ApiRequest {

    public String title;
    public String cover;
    public String feedIds;

    public UserProfileShareFeedsApi(String title, List<String> feedIds, String cover) {
        this.title = title;
        this.cover = cover;
        // With a null or empty list, feedIds stays null while title and cover are still set.
        if (ViewUtils.isNullOrEmpty(feedIds)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String feed : feedIds) {
            builder.append(feed);
            builder.append(",");
        }
        // The list is non-empty here, so there is always a trailing comma to remove; for ids a and
        // b the result is "a,b".
        builder.deleteCharAt(builder.length() - 1);
        this.feedIds = builder.toString();
    }

    @Override
    public String getApi() {
        return "v1/user/share/create";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
