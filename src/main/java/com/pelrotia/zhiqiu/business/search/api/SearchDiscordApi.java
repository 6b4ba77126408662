/*
 * Request that searches discords at v1/discord/profile/search by the keyword kw, with start kept
 * as a String, as in FindDiscordApi, so both discord requests take the same start type.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class SearchDiscordApi implements ApiRequest {

    public String kw;
    public String start;

    public SearchDiscordApi(String kw,String start) {
        this.kw = kw;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/discord/profile/search";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
