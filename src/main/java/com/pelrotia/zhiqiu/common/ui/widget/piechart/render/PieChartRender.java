/*
 * Turns the slices in the host's PieConfig into angles, sweeps them onto the canvas and lets taps
 * float single slices out. startRender lays the slices out through prepareSlices, then drives
 * animAngle from 0 to 360 and afterwards labelAlpha from 0 to 1. The host's draw calls
 * drawPieChart, which reads those fields each frame. drawPieChart also records drawBounds, which
 * findSlice and handleTouchEvent rely on, so touches can only hit after a draw. The slice fields
 * startAngle, sweepAngle and floatProgress are shared state: layout and the TouchHelper animators
 * write them, and drawing reads them.
 */
package com.pelrotia.zhiqiu.common.ui.widget.piechart.render;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.BasePieLegendsView;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.PieConfig;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.PieView;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.data.SimplePieInfo;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.manager.PieManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lays out the configured slices as a (ring) pie, sweeps them in, draws the labels with guide
 * lines and floats a tapped slice out.
 */
public class PieChartRender implements PieRenderable {
    public final PieView viewProvider;
    /**
     * TouchHelper is an inner class so that its animators can invalidate this renderer's host
     * view.
     */
    public final TouchHelper touchHelper = new TouchHelper();
    public final LegendsHelper legendsHelper = new LegendsHelper();
    /** The square the chart is drawn in, set on each draw. */
    public final RectF drawBounds = new RectF();
    /**
     * Rebuilt in place by prepareSlices; it holds only slices with a positive value, in config
     * order.
     */
    public List<PieSlice> slices = new ArrayList<>();
    /** The slices as laid out by the last startRender, kept for redrawing after touch. */
    public List<PieSlice> cachedSlices = new ArrayList<>();
    public PieSlice lastSlice;
    /**
     * The slice currently floated out or floating out; tap handling toggles it and prepareSlices
     * resets it from the config flags.
     */
    public PieSlice touchedSlice;
    /** Slices have been laid out from the config. */
    public boolean prepared;
    /** The sweep has finished. */
    public boolean drawn;
    /** Drawing may start. */
    public boolean ready;
    /** How far the sweep has got, 0..360 degrees. */
    public float animAngle;
    /** A slice is currently floated out. */
    public boolean touched;
    /** Label opacity, 0..1; labels fade in after the sweep. */
    public float labelAlpha;

    public ValueAnimator sweepAnimator;
    public ValueAnimator fadeAnimator;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public final Path path = new Path();

    public PieChartRender(PieView viewProvider) {
        this.viewProvider = viewProvider;
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void startRender(Runnable onFinish) {
        PieConfig config = viewProvider.getConfig();
        // Listeners are removed before cancel because cancel reports an end to listeners, which
        // would otherwise run onSweepEnd and onFinish for the render being replaced.
        if (sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
        }
        if (fadeAnimator != null) fadeAnimator.cancel();
        // With no config the old animators stay stopped, but the previous slices and flags are
        // left as they were.
        if (config == null) {
            return;
        }
        prepareSlices(config);
        // ready lets drawPieChart run; drawn stays false until the sweep ends, so labels and touch
        // handling stay off meanwhile.
        ready = true;
        drawn = false;
        labelAlpha = 0f;
        final View view = viewProvider.getPieView();
        // With animation off or a zero duration, the chart jumps to its full 360 degrees and the
        // labels show at full opacity at once, since onSweepEnd is told the sweep was not
        // animated.
        if (!config.animate || config.duration <= 0) {
            animAngle = 360f;
            onSweepEnd(config, onFinish, false);
            view.invalidate();
            return;
        }
        animAngle = 0f;
        sweepAnimator = ValueAnimator.ofFloat(0f, 360f);
        sweepAnimator.setDuration(config.duration);
        // Each frame stores the swept angle; drawPieChart clips every slice against it.
        sweepAnimator.addUpdateListener(a -> {
            animAngle = (float) a.getAnimatedValue();
            view.invalidate();
        });
        sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to exactly 360 so the whole chart is visible, whatever the last animated
                // value was.
                animAngle = 360f;
                onSweepEnd(config, onFinish, true);
            }
        });
        sweepAnimator.start();
    }

    public void prepareSlices(PieConfig config) {
        slices.clear();
        double total = 0;
        // The total counts only non-null items with a positive value, so zero, negative and null
        // items take no share.
        for (Pair<SimplePieInfo, Boolean> item : config.items) {
            if (item.first != null && item.first.value > 0) total += item.first.value;
        }
        float angle = config.startAngle + config.rotation;
        touchedSlice = null;
        for (Pair<SimplePieInfo, Boolean> item : config.items) {
            // Skipped items leave no gap, because angle only advances for slices that are laid
            // out. Example: values 1 and 3 give sweeps of 90 and 270 degrees, the second starting
            // 90 degrees after startAngle + rotation.
            if (item.first == null || item.first.value <= 0 || total <= 0) continue;
            PieSlice slice = new PieSlice(item.first);
            slice.startAngle = angle;
            slice.sweepAngle = (float) (item.first.value / total * 360.0);
            // A true flag starts the slice fully floated. If several items are flagged, the last
            // one becomes touchedSlice while all of them keep floatProgress 1.
            if (Boolean.TRUE.equals(item.second)) {
                slice.floatProgress = 1f;
                touchedSlice = slice;
            }
            if (config.shadow > 0) {
                slice.paint.setShadowLayer(config.shadow, 0, 0, 0x33000000);
            }
            angle += slice.sweepAngle;
            slices.add(slice);
            lastSlice = slice;
        }
        touched = touchedSlice != null;
        cachedSlices.clear();
        cachedSlices.addAll(slices);
        legendsHelper.legendsMap.clear();
        for (PieSlice slice : slices) {
            BasePieLegendsView legend = new BasePieLegendsView(viewProvider.getViewContext());
            legend.setInfo(slice.info);
            // Legends are keyed by desc, or by the slice's position when desc is null; a later
            // slice with the same key replaces the earlier legend.
            legendsHelper.legendsMap.put(slice.info.desc == null ? String.valueOf(slices.indexOf(slice)) : slice.info.desc, legend);
        }
        prepared = true;
    }

    /**
     * Marks the chart drawn and shows the labels, fading them in only after an animated sweep with
     * a positive fadeDuration. It then runs onFinish right away, without waiting for the fade.
     */
    public void onSweepEnd(PieConfig config, Runnable onFinish, boolean animated) {
        drawn = true;
        final View view = viewProvider.getPieView();
        if (!animated || config.fadeDuration <= 0) {
            labelAlpha = 1f;
            view.invalidate();
        } else {
            fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
            fadeAnimator.setDuration(config.fadeDuration);
            fadeAnimator.addUpdateListener(a -> {
                labelAlpha = (float) a.getAnimatedValue();
                view.invalidate();
            });
            fadeAnimator.start();
        }
        if (onFinish != null) onFinish.run();
    }

    /** Outer radius of the chart in px for the current view size. */
    public float getRadius(PieConfig config, float width, float height) {
        // The largest radius that fits: half the shorter side, less the float distance so a
        // floated slice stays inside, and less labelPadding when labels are shown.
        float max = Math.min(width, height) / 2f - config.outlineWidth;
        if (config.showLabels) max -= config.labelPadding;
        // A configured radius is capped by that fit, but never below half of itself. Example:
        // 400x300 content with outlineWidth 10 and labelPadding 35, labels on, fits 105; radius
        // 120 becomes 105, while radius 300 becomes 150.
        if (config.radius > 0) return Math.min(config.radius, Math.max(max, config.radius / 2f));
        return Math.max(max, 0f);
    }

    public void drawPieChart(Canvas canvas) {
        PieConfig config = viewProvider.getConfig();
        if (!ready || config == null || slices.isEmpty()) return;
        PieManager manager = viewProvider.getManager();
        View view = viewProvider.getPieView();
        // Falls back to the whole view when there is no manager, or when notifySizeChanged has not
        // yet set a non-empty area.
        RectF content = manager != null && !manager.contentBounds.isEmpty() ? manager.contentBounds
                : new RectF(0, 0, view.getWidth(), view.getHeight());
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = getRadius(config, content.width(), content.height());
        if (radius <= 0) return;
        drawBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float base = config.startAngle + config.rotation;
        // A ring is drawn only when the width leaves a hole; otherwise full sectors are drawn.
        boolean ring = config.lineWidth > 0 && config.lineWidth < radius;
        float gap = 0f;
        if (slices.size() > 1 && config.sliceSpacing > 0) {
            // Converts the pixel spacing into degrees along the outer circumference. Example:
            // sliceSpacing 10 at radius 100 gives about 5.7 degrees. sweepRatio 0 removes the gap,
            // and a single slice never gets one.
            gap = (float) (config.sliceSpacing / (2 * Math.PI * radius) * 360.0) * config.sweepRatio;
        }
        for (PieSlice slice : slices) {
            float offset = slice.startAngle - base;
            // How much of the slice the sweep has reached, measured from the chart's base angle.
            // Example: at animAngle 120, a slice starting 90 degrees after base with sweep 180
            // shows 30 degrees.
            float visible = Math.min(slice.sweepAngle, animAngle - offset);
            if (visible <= 0) continue;
            // The gap is split, half before and half after each slice. The 0.1 floor keeps a slice
            // narrower than the gap drawn as a thin sliver.
            float sweep = Math.max(visible - gap, 0.1f);
            double mid = Math.toRadians(slice.getMiddleAngle());
            // A floated slice is moved along its middle angle by up to outlineWidth px.
            float floatDist = config.outlineWidth * slice.floatProgress;
            float dx = (float) (Math.cos(mid) * floatDist);
            float dy = (float) (Math.sin(mid) * floatDist);
            Paint paint = slice.paint;
            paint.setColor(slice.info.color);
            if (ring) {
                // The oval is inset by half the stroke because a stroke is centred on the arc, so
                // the ring's outer edge stays at the radius.
                float half = config.lineWidth / 2f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.lineWidth);
                oval.set(drawBounds.left + half + dx, drawBounds.top + half + dy,
                        drawBounds.right - half + dx, drawBounds.bottom - half + dy);
                canvas.drawArc(oval, slice.startAngle + gap / 2f, sweep, false, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                oval.set(drawBounds.left + dx, drawBounds.top + dy, drawBounds.right + dx, drawBounds.bottom + dy);
                canvas.drawArc(oval, slice.startAngle + gap / 2f, sweep, true, paint);
            }
        }
        // Labels wait until the sweep has ended and the fade has started.
        if (config.showLabels && drawn && labelAlpha > 0f) {
            drawLabels(canvas, config, cx, cy, radius);
        }
    }

    public void drawLabels(Canvas canvas, PieConfig config, float cx, float cy, float radius) {
        textPaint.setTextSize(config.textSize);
        textPaint.setColor(config.textColor);
        textPaint.setTypeface(config.typeface);
        // setColor already applied the colour's own alpha, so it is multiplied by the fade instead
        // of being replaced.
        textPaint.setAlpha((int) (255 * labelAlpha * colorAlpha(config.textColor)));
        linePaint.setStrokeWidth(Math.max(1f, config.textSize / 12f));
        // Each guide line runs from just outside the slice, floated or not, out along its middle
        // angle by half the padding. It then runs horizontally by the other half toward the side
        // the slice faces.
        float elbow = config.labelPadding / 2f;
        float tail = config.labelPadding / 2f;
        for (PieSlice slice : slices) {
            String desc = slice.info.desc;
            if (desc == null || desc.isEmpty()) continue;
            double mid = Math.toRadians(slice.getMiddleAngle());
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float floatDist = config.outlineWidth * slice.floatProgress;
            float r0 = radius + floatDist + 2f;
            float r1 = radius + floatDist + elbow;
            float x0 = cx + cos * r0;
            float y0 = cy + sin * r0;
            float x1 = cx + cos * r1;
            float y1 = cy + sin * r1;
            // Slices on the right half (cos >= 0) get left-aligned text to the right of the line;
            // the others get right-aligned text to its left.
            boolean right = cos >= 0;
            float x2 = right ? x1 + tail : x1 - tail;
            linePaint.setColor(slice.info.color);
            linePaint.setAlpha((int) (255 * labelAlpha));
            path.reset();
            path.moveTo(x0, y0);
            path.lineTo(x1, y1);
            path.lineTo(x2, y1);
            canvas.drawPath(path, linePaint);
            textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moves the baseline so that the text's vertical centre sits on the horizontal line.
            float baseline = y1 - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(desc, right ? x2 + 4f : x2 - 4f, baseline, textPaint);
        }
    }

    private static float colorAlpha(int color) {
        // The top byte of an ARGB colour, as a value from 0 to 1.
        return ((color >>> 24) & 0xFF) / 255f;
    }

    /** The slice under (x, y), or null. */
    public PieSlice findSlice(float x, float y) {
        PieConfig config = viewProvider.getConfig();
        // drawBounds stays empty until the first draw that found slices and a positive radius, so
        // touches before then miss.
        if (config == null || drawBounds.isEmpty()) return null;
        float cx = drawBounds.centerX();
        float cy = drawBounds.centerY();
        float radius = drawBounds.width() / 2f;
        float dx = x - cx;
        float dy = y - cy;
        double dist = Math.sqrt(dx * dx + dy * dy);
        // Points inside a ring's hole miss. The outer limit includes the float distance so that a
        // floated slice can still be hit.
        float inner = config.lineWidth > 0 && config.lineWidth < radius ? radius - config.lineWidth : 0f;
        if (dist < inner || dist > radius + config.outlineWidth) return null;
        // atan2 gives -180..180 in screen coordinates (y down), matching the clockwise degrees of
        // the slices; containsAngle wraps the difference into 0..360.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        for (PieSlice slice : slices) {
            if (slice.containsAngle(angle)) return slice;
        }
        return null;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        PieConfig config = viewProvider.getConfig();
        // Touches are ignored until the sweep has finished.
        if (!drawn || config == null) return false;
        TouchHelper t = touchHelper;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                t.startX = event.getX();
                t.startY = event.getY();
                t.touchX = t.startX;
                t.touchY = t.startY;
                t.lastTouchInfo = findSlice(t.startX, t.startY);
                // Only a down on a slice claims the gesture; otherwise returning false lets the
                // event go elsewhere.
                t.touching = t.lastTouchInfo != null;
                if (t.touching) {
                    t.touchBounds.set(drawBounds);
                }
                return t.touching;
            case MotionEvent.ACTION_MOVE:
                t.touchX = event.getX();
                t.touchY = event.getY();
                return t.touching;
            case MotionEvent.ACTION_UP: {
                if (!t.touching) return false;
                t.touching = false;
                float slop = ViewConfiguration.get(viewProvider.getViewContext()).getScaledTouchSlop();
                // A tap means the finger stayed within touch slop on both axes, and the down and
                // up landed on the same slice.
                boolean tap = Math.abs(event.getX() - t.startX) < slop && Math.abs(event.getY() - t.startY) < slop;
                PieSlice hit = findSlice(event.getX(), event.getY());
                if (tap && hit != null && hit == t.lastTouchInfo) {
                    // Tapping the floated slice lowers it. Tapping another slice lowers the old
                    // one and raises the new one, so touchedSlice is at most one slice.
                    if (touchedSlice == hit) {
                        t.floatDown(hit, config.animDuration);
                        touchedSlice = null;
                    } else {
                        if (touchedSlice != null) t.floatDown(touchedSlice, config.animDuration);
                        t.floatUp(hit, config.animDuration);
                        touchedSlice = hit;
                    }
                    touched = touchedSlice != null;
                    // performClick is called after the state change, so click listeners see the
                    // new touchedSlice.
                    viewProvider.getPieView().performClick();
                }
                // -1 marks that no finger is down.
                t.touchX = -1f;
                t.touchY = -1f;
                // The up is consumed whenever this gesture was claimed, tap or not.
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                t.touching = false;
                t.touchX = -1f;
                t.touchY = -1f;
                return false;
            default:
                return t.touching;
        }
    }

    /**
     * Touch state and the float-up / float-down animations of tapped slices.
     */
    public class TouchHelper {
        public float startX;
        public float startY;
        public float touchX = -1f;
        public float touchY = -1f;
        public boolean touching;
        public final RectF touchBounds = new RectF();
        public ValueAnimator floatUpAnimator;
        public ValueAnimator floatDownAnimator;
        /**
         * Progress of whichever float animation updated last.
         */
        public float animProgress;
        public PieSlice floatUpInfo;
        public PieSlice floatDownInfo;
        public PieSlice lastTouchInfo;

        public void floatUp(PieSlice slice, long duration) {
            // The animator is made once and reused. Cancelling it and removing its listeners stops
            // the old update listener from driving the previously raised slice.
            if (floatUpAnimator == null) floatUpAnimator = ValueAnimator.ofFloat(0f, 1f);
            floatUpAnimator.cancel();
            floatUpAnimator.removeAllUpdateListeners();
            floatUpInfo = slice;
            // Starting from the slice's current progress lets a half-lowered slice rise smoothly.
            // Example: from 0.4, halfway through gives 0.7.
            final float from = slice.floatProgress;
            floatUpAnimator.setDuration(duration);
            floatUpAnimator.addUpdateListener(a -> {
                animProgress = (float) a.getAnimatedValue();
                slice.floatProgress = from + (1f - from) * animProgress;
                viewProvider.getPieView().invalidate();
            });
            floatUpAnimator.start();
        }

        public void floatDown(PieSlice slice, long duration) {
            if (floatDownAnimator == null) floatDownAnimator = ValueAnimator.ofFloat(0f, 1f);
            // If another slice is still being lowered, end() jumps it to its final value 0 first,
            // so it is not left part way out when the animator is reused.
            if (floatDownAnimator.isRunning() && floatDownInfo != slice) floatDownAnimator.end();
            floatDownAnimator.cancel();
            floatDownAnimator.removeAllUpdateListeners();
            floatDownInfo = slice;
            final float from = slice.floatProgress;
            floatDownAnimator.setDuration(duration);
            floatDownAnimator.addUpdateListener(a -> {
                animProgress = (float) a.getAnimatedValue();
                // Scales the starting progress down to 0. Example: from 0.8, halfway through gives
                // 0.4.
                slice.floatProgress = from * (1f - animProgress);
                viewProvider.getPieView().invalidate();
            });
            floatDownAnimator.start();
        }
    }

    /**
     * Legend views made for the current slices, keyed by slice description.
     */
    public static class LegendsHelper {
        /**
         * LinkedHashMap keeps the legends in slice order.
         */
        public final LinkedHashMap<String, BasePieLegendsView> legendsMap = new LinkedHashMap<>();
    }
}
