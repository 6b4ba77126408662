/*
 * Holds a mood configuration made of icon and background lists, with Lombok-generated accessors;
 * the icon getter stamps a server time onto each icon.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import app.ui.util.ViewUtils;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class MoodConfigEntity implements Serializable {

    private List<ItemMoodData> icon;
    private List<ItemMoodBgData> background;

    /**
     * Writes serverTime into every stored icon and returns that same list, so the stamp lands on
     * shared items; when ViewUtils.isEmpty reports the list empty, a fresh ArrayList comes back
     * instead.
     */
    public List<ItemMoodData> getIcon(long serverTime) {
        if (ViewUtils.isEmpty(icon)) {
            return new ArrayList<>();
        }
        for (ItemMoodData itemMoodData : icon) {
            itemMoodData.setServerTime(serverTime);
        }
        return icon;
    }
}
