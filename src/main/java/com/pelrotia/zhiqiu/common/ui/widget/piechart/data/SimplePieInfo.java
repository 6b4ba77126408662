package com.pelrotia.zhiqiu.common.ui.widget.piechart.data;

/**
 * One slice of a pie chart: its value (slices are sized by value over the sum of all values),
 * its colour and its label.
 */
public class SimplePieInfo {
    public final double value;
    public final int color;
    public final String desc;

    public SimplePieInfo(double value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
    }

    public double getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }
}
