/*
 * Holds the data of a shared-card chat message: display fields, a goto target and a free-form
 * extra map. The setters and put methods write entries into extra, creating the map on first
 * write. The getters read back through ofBtnText, so a missing map or key yields an empty string
 * rather than null. The second goto target is also kept in extra and is rebuilt as a GotoBean when
 * read.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
public class CustomShareMessageData implements Serializable {
    public String avatar;
    public String title;
    public String content;
    public String subTitle;
    public List<String> pictures;
    public List<ItemCommonFeedEntity.ItemMedia> images;

    /**
     * 旁的参数，类似于一些业务参数等
     */
    public Map<String, Object> extra;

    /**
     * 跳转
     * goto
     */
    @SerializedName("goto")
    public GotoBean gotoX;

    public void setBtnText(String btnText) {
        putExtra("btnText", btnText);
    }

    public String getBtnText() {
        return ofBtnText("btnText");
    }
    public void setOtherBtnText(String btnText) {
        putExtra("otherBtnText", btnText);
    }

    public String getOtherBtnText() {
        return ofBtnText("otherBtnText");
    }
    public String getDiscordGroupId() {
        return ofBtnText("discordGroup");
    }
    public void putOtherGoto(GotoBean bean){
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put("otherGoto",bean);
    }
    public GotoBean getOtherGoto(){
        // Gson turns an Object-typed map value into a generic map, not a GotoBean. Serializing the
        // entry and parsing it back therefore gives a GotoBean whether it was put locally or came
        // from JSON.
        Object otherGoto = ViewUtils.nullToEmptyMap(extra).get("otherGoto");
        if (otherGoto == null) return null;
        return GsonUtils.fromJson(GsonUtils.toJson(otherGoto),GotoBean.class);
    }
    public String getDiscordChannelId() {
        return ofBtnText("discordChannel");
    }
    public void putReplyText(String quoteText) {
        putExtra("quoteText", quoteText);
    }

    public String getReplyText(){
        return ofBtnText("quoteText");
    }

    public void putReplyID(String id) {
        putExtra("quoteMessageID", id);
    }

    public void putDiscordChannelId(String id) {
        putExtra("discordChannel", id);
    }

    public void putDiscordGroupId(String id) {
        putExtra("discordGroup", id);
    }

    public String getReplyID() {
        return ofBtnText("quoteMessageID");
    }

    /**
     * Generic lookup for any extra key. An absent map or key gives "", and any other value is
     * turned into text with String.valueOf.
     */
    private String ofBtnText(String key) {
        Object value = ViewUtils.nullToEmptyMap(extra).get(key);
        if (value == null) return "";
        return String.valueOf(value);
    }


    public void putExtra(String key, String value) {
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put(key, value);
    }
}
