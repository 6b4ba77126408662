/*
 * Each constant names a chat business kind along with the extra key it fills. setValue stores a
 * value on the constant, and businessExtra builds the message extra map from it through get.
 * Constants are shared singletons, so every later businessExtra call on a constant uses the value
 * set last.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import android.text.TextUtils;

import app.ui.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public enum IMBusinessExtra {
    singleChat("paperBallID") {
        @Override
        public HashMap<String, String> businessExtra(Map<String, String> originalExtros) {

            return get(this, originalExtros, value);

        }


    },

    studyRoomChat("paperBallID"){

        @Override
        public HashMap<String, String> businessExtra(Map<String, String> originalExtros) {
            return get(this, originalExtros, value);
        }
    },

    discordChannel("discordChannel"){

        @Override
        public HashMap<String, String> businessExtra(Map<String, String> originalExtros) {
            return get(this, originalExtros, value);
        }
    },

    paperBallChat("paperBallID") {
        @Override
        public HashMap<String, String> businessExtra(Map<String, String> originalExtros) {

            return get(this, originalExtros, value);
        }
    };

    public String key;
    public String value;

    public static final String DISCORD_CHANNEL_ID = "discordChannel";

    public static final String PAPER_BALL_ID = "paperBallID";

    /**
     * Copies originalExtros into a new map, leaving the caller's map untouched. It then adds the
     * constant's name mapped to itself and its key mapped to value. Example: singleChat with value
     * "p1" gives {singleChat=singleChat, paperBallID=p1}. For discordChannel the name and key are
     * the same, so the second put overwrites the first.
     */
    public static HashMap<String, String> get(IMBusinessExtra businessExtra, Map<String, String> originalExtros, String value) {
        HashMap<String, String> extraMap;
        if (ViewUtils.isNotEmpty(originalExtros)) {
            extraMap = new HashMap<>(originalExtros);
        } else {
            extraMap = new HashMap<>();
        }
        extraMap.put(businessExtra.name(), businessExtra.name());
        extraMap.put(businessExtra.key, ViewUtils.nullToEmpty(value));
        return extraMap;
    }

    /**
     * An unknown or null name falls back to singleChat.
     */
    public static IMBusinessExtra of(String name) {
        for (IMBusinessExtra value : values()) {
            if (TextUtils.equals(value.name(), name)) {
                return value;
            }
        }
        return singleChat;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public abstract HashMap<String, String> businessExtra(Map<String, String> originalExtros);


    IMBusinessExtra(String key) {
        this.key = key;
    }
}
