package com.pelrotia.zhiqiu.common.http.api;

import app.net.config.api.ApiRequest;

/**
 * Starts a big-file (multi-part) upload; the reply is InitUploadEntity{guid, uploadId}. ext is the
 * file kind, "mp4" or "jpg".
 */
public class InitBigFileUploadApi implements ApiRequest {

    public String ext;

    public InitBigFileUploadApi(String ext) {
        this.ext = ext;
    }

    @Override
    public String getApi() {
        return "v1/source/bigUpload/init";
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
