/*
 * Describes a request to the translate endpoint. It sends the text and the target language as its
 * two public fields.
 */
package com.pelrotia.zhiqiu.business.crop.api;

import app.net.config.api.ApiRequest;

public class LanguageTranslateApi implements ApiRequest {


    /**
     * Text to translate and the target language.
     */

    public String text;

    public String to;


    /**
     * Both values are stored as given, with no null or empty check.
     */
    public LanguageTranslateApi(String text, String to) {
        this.text = text;
        this.to = to;
    }

    @Override
    public String getApi() {
        return "v1/camera/index/translate";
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
