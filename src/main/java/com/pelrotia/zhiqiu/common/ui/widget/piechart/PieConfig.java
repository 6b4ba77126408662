package com.pelrotia.zhiqiu.common.ui.widget.piechart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for one pie chart: geometry (radius, ring width, spacing), label text style, animation
 * timing and the slices to draw. Each item pairs a slice with a flag saying whether it starts
 * floated out.
 */
public class PieConfig {
    /** Whether the slices sweep in over duration, or are drawn at once. */
    public boolean animate = true;
    /** Whether the chart is drawn at twice the height ratio; false keeps a round chart. */
    public boolean doubleHeightRatio;
    /** Outer radius in px; 0 or less fits the chart to the view. */
    public int radius;
    /** Ring width in px; 0 or less draws full sectors. */
    public int lineWidth;
    /** Whether slice descriptions are drawn beside the chart with a guide line. */
    public boolean showLabels;
    /** Duration of the float-up / float-down touch animations, in ms. */
    public long animDuration = 200;
    /** Fade-in duration of the labels after the sweep, in ms. */
    public long fadeDuration = 200;
    /** Duration of the whole sweep animation, in ms. */
    public long duration = 1000;
    /** Angle the first slice starts at, in degrees (0 = 3 o'clock, clockwise). */
    public float startAngle;
    /** Extra rotation added to startAngle, in degrees. */
    public float rotation;
    /** Gap between neighbouring slices, in px along the outer edge. */
    public int sliceSpacing;
    /** Shadow radius of the slices in px; 0 draws no shadow. */
    public int shadow;
    /** Distance a touched slice floats out, in px. */
    public int outlineWidth;
    public int textSize = 24;
    public int textColor = Color.BLACK;
    /** Distance between the chart and the label guide line, in px. */
    public int labelPadding = 35;
    public Typeface typeface = Typeface.DEFAULT;
    /** 0 draws a single slice as a full ring with no gap; 1 applies sliceSpacing. */
    public float sweepRatio = 1f;
    public final List<Pair<SimplePieInfo, Boolean>> items = new ArrayList<>();
}
