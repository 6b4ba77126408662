/*
 * Wraps one chat entry: the user info plus the current and last messages. customShareMessageData
 * reads the current message's custom body as JSON and falls back to an empty
 * CustomShareMessageData when the body is blank or cannot be parsed, so callers always get an
 * object back.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.json.GsonUtils;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ItemFullMessageData implements Serializable {

    public SimpleUserInfo userInfo;
    public PhotonIMMessage currentMessage;
    public PhotonIMMessage lastMessage;

    /**
     * The cast happens before the try block, so currentMessage must carry a PhotonIMCustomBody.
     * The bytes are decoded with the platform default charset. Only exceptions thrown by the JSON
     * parse are caught.
     */
    public CustomShareMessageData customShareMessageData() {
        String bodyStr = new String(((PhotonIMCustomBody) currentMessage.body).data);
        if (TextUtils.isEmpty(bodyStr)) {
            return new CustomShareMessageData();
        }
        try {
            return GsonUtils.fromJson(bodyStr, CustomShareMessageData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new CustomShareMessageData();
        }
    }
}
