/*
 * Requests the throw list, carrying a String start value that is passed through as given, with no
 * parsing or checks here.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class MyPaperBallApi implements ApiRequest {

    public String start;

    public MyPaperBallApi(String start){
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/paperball/throw/list";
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
