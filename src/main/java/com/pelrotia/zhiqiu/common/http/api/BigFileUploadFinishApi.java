/*
 * Request for the finish endpoint of a big-file upload; guid and uploadId are the values returned
 * by InitBigFileUploadApi, ext the file kind.
 */
package com.pelrotia.zhiqiu.common.http.api;

import app.net.config.api.ApiRequest;

/**
 * Ends a big-file upload after all parts are sent; the reply is UploadResourceEntity.
 */
public class BigFileUploadFinishApi implements ApiRequest {

    public String guid;
    public String uploadId;
    public String ext;

    /**
     * Arguments are stored as given, with no null or empty checks.
     */
    public BigFileUploadFinishApi(String guid, String uploadId, String ext) {
        this.guid = guid;
        this.uploadId = uploadId;
        this.ext = ext;
    }

    @Override
    public String getApi() {
        return "v1/source/bigUpload/finish";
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
