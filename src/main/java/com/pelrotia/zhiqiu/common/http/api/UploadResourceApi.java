/*
 * Holds the parameters of one upload request (source file, guid, offset, length and type), filled
 * through chainable setters, and supplies its endpoint path through getApi.
 */
package com.pelrotia.zhiqiu.common.http.api;

import app.net.config.api.ApiRequest;

import java.io.File;

public class UploadResourceApi implements ApiRequest {

    public File source;
    public String guid;
    /**
     * Both offset and length are int, so neither can exceed Integer.MAX_VALUE.
     */
    public int offset;
    public int length;
    public String type;

    /**
     * Each setter returns this, so a request can be built in one chained expression.
     */
    public UploadResourceApi setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public UploadResourceApi setLength(int length) {
        this.length = length;
        return this;
    }

    public UploadResourceApi setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public UploadResourceApi setSource(File source) {
        this.source = source;
        return this;
    }

    public UploadResourceApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "v1/source/upload/multiPartUpload";
    }
}
