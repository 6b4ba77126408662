package com.pelrotia.zhiqiu.business.study_room.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.util.ViewUtils;

/**
 * 学习记录图表的时间维度；type 是接口参数 type 的取值
 */
public enum ChartTabType {

    DAY(1, "MM/dd", 8 * 3600L),
    WEEK(2, "MM/dd", 7 * 8 * 3600L),
    MONTH(3, "yyyy/MM", 30 * 8 * 3600L),
    /**
     * 学习结束后的分享卡片，不显示为图表页
     */
    AFTER_STUDY(4, "MM/dd", 8 * 3600L),
    ;

    /** 柱子的最大高度 (dp) */
    public static final float MAX_BAR_HEIGHT = 150f;
    /** 柱子的最小高度 (dp)，学习时长为 0 时也能看到 */
    public static final float MIN_BAR_HEIGHT = 2f;

    public final int type;
    public final String xScalePattern;
    /** 柱子达到最大高度的学习时长 (秒) */
    public final long fullScaleSeconds;

    ChartTabType(int type, String xScalePattern, long fullScaleSeconds) {
        this.type = type;
        this.xScalePattern = xScalePattern;
        this.fullScaleSeconds = fullScaleSeconds;
    }

    /**
     * Returns the constant whose type equals the given value; unknown values fall back to DAY.
     */
    public static ChartTabType get(int type) {
        for (ChartTabType tabType : values()) {
            if (tabType.type == type) {
                return tabType;
            }
        }
        return DAY;
    }

    /**
     * 横坐标文字
     *
     * @param seconds 时间点 (秒)
     */
    public String getXScaleText(long seconds) {
        return new SimpleDateFormat(xScalePattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 柱子高度 (px)，超过满刻度的时长按满刻度显示
     *
     * @param studySecond 学习时长 (秒)
     */
    public int getYScaleHeight(long studySecond) {
        float ratio = Math.min(1f, Math.max(0f, studySecond / (float) fullScaleSeconds));
        return ViewUtils.dp2px(Math.max(MIN_BAR_HEIGHT, MAX_BAR_HEIGHT * ratio));
    }
}
