/*
 * Serializable entity holding avatar, description, button text and a goto target.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClipboardEntity implements Serializable {

    public String avatar;
    public String desc;
    public String buttonText;
    /**
     * The JSON key "goto" is a reserved Java word, so Gson maps it onto the field gotoX.
     */
    @SerializedName("goto")
    public GotoBean gotoX;
}
