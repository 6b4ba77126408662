/*
 * Lists the bottom navigation tabs, each tying a menu item id to the fragment class it shows;
 * EMPTY is a placeholder slot with a null class. get turns a position into a constant by ordinal
 * and falls back to HOME.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeMineFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeNotificationFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;

/**
 * 主页 分类 信息
 */
public enum HomeTabType {
    HOME(R.id.item_study, HomePageFragment.class),
    COMMUNITY(R.id.item_paper, HomeDiscordFragment.class),
    EMPTY(R.id.item_placeholder, null),
    NOTIFY(R.id.item_notify, HomeNotificationFragment.class),
    MINE(R.id.item_mine, HomeMineFragment.class),
    ;

    public static HomeTabType get(int nav) {
        for (HomeTabType type: values()) {
            if (type.ordinal() == nav) {
                return type;
            }
        }
        return HOME;
    }

    public final Class<?> clazz;
    public final int navigationId;
    /**
     * This state sits on a shared enum constant, so a value set through setTargetTab is seen by
     * every user of that constant for the rest of the process.
     */
    public int targetTabIndex;

    HomeTabType(int navId, Class<?> clazz) {
        this.clazz = clazz;
        this.navigationId = navId;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public int getNavigationId() {
        return navigationId;
    }

    public int getTargetTabIndex() {
        return targetTabIndex;
    }

    public void setTargetTab(int tab) {
        this.targetTabIndex = tab;
    }
}
