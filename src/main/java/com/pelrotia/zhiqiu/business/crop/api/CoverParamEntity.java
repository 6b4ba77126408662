/*
 * Holds cover templates that Gson fills from a JSON object whose keys "2" through "20" each map to
 * a list of cover items. Each item has an identifier, a preview icon, a border mask and layout
 * slots. Slot coordinates are in a 327 by 435 reference space, and the percent getters turn them
 * into fractions of that space so they can be scaled to any cover size.
 */
package com.pelrotia.zhiqiu.business.crop.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CoverParamEntity implements Serializable {

    /**
     * Reference width that layout x and w values are measured against. The percent getters divide
     * by it.
     */
    public static final float WIDTH = 327f;

    /**
     * Reference height that layout y and h values are measured against.
     */
    public static final float HEIGHT = 435f;


    /**
     * A list is filled only when the JSON has its key. A missing key leaves the field null, so
     * check it before iterating.
     */
    @SerializedName("2")
    public List<CoverItemBean> type2;
    @SerializedName("3")
    public List<CoverItemBean> type3;
    @SerializedName("4")
    public List<CoverItemBean> type4;
    @SerializedName("5")
    public List<CoverItemBean> type5;
    @SerializedName("6")
    public List<CoverItemBean> type6;
    @SerializedName("7")
    public List<CoverItemBean> type7;
    @SerializedName("8")
    public List<CoverItemBean> type8;
    @SerializedName("9")
    public List<CoverItemBean> type9;
    @SerializedName("10")
    public List<CoverItemBean> type10;
    @SerializedName("11")
    public List<CoverItemBean> type11;
    @SerializedName("12")
    public List<CoverItemBean> type12;
    @SerializedName("13")
    public List<CoverItemBean> type13;
    @SerializedName("14")
    public List<CoverItemBean> type14;
    @SerializedName("15")
    public List<CoverItemBean> type15;
    @SerializedName("16")
    public List<CoverItemBean> type16;
    @SerializedName("17")
    public List<CoverItemBean> type17;
    @SerializedName("18")
    public List<CoverItemBean> type18;
    @SerializedName("19")
    public List<CoverItemBean> type19;
    @SerializedName("20")
    public List<CoverItemBean> type20;

    @Data
    public static class CoverItemBean {

        public String identifier;
        public String previewIcon;
        public String bordermask;
        /**
         * Null when the item's JSON has no layout entry.
         */
        public List<LayoutBean> layout;


    }

    @Data
    public static class LayoutBean {
        /**
         * Position and size in a WIDTH x HEIGHT cover, with an optional mask image.
         */

        public double x;
        public double y;
        public double w;
        public double h;
        public String mask;



        /**
         * Width as a fraction of the reference width. For example, w = 163.5 gives 163.5 / 327 =
         * 0.5.
         */
        public double getPercentW(){
            return w/WIDTH;
        }

        public double getPercentH(){
            // Height as a fraction of the reference height. For example, h = 435 gives 1.0.
            return h/HEIGHT;
        }

        /**
         * Left edge as a fraction of the reference width.
         */
        public double getPercentX(){
            return x/WIDTH;
        }


        public double getPercentY(){
            return y/HEIGHT;
        }

    }
}
