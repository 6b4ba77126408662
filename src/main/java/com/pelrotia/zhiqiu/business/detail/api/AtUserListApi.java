/*
 * Describes the request for the @ mention user list. It carries no fields, only names its endpoint
 * and returns the same retry and visitor flags as the other requests here.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 获取 @用户列表的接口
 */
public class AtUserListApi implements ApiRequest{

    @Override
    public String getApi() {
        return "v1/comment/aite/userList";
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
