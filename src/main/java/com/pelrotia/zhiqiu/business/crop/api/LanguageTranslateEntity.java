package com.pelrotia.zhiqiu.business.crop.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class LanguageTranslateEntity implements Serializable {

    /**
     * Source text and its translation.
     */

    public String src;
    public String dst;


}
