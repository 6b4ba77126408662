package com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.text.style.StickerCallback;

/**
 * Row of round colour swatches of which one is checked. The checked swatch grows with a short
 * animation; taps are reported to the ChildCheckListener.
 */
public class AnimCheckableGroupView extends LinearLayout {

    /**
     * With checkOnce a tap on the checked swatch keeps it checked (always one selected).
     */
    public boolean checkOnce;
    public int checkedIndex = -1;
    public ChildCheckListener childCheckListener;
    public int itemSize;
    public int itemMargin;

    public AnimCheckableGroupView(Context context) {
        this(context, null);
    }

    public AnimCheckableGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimCheckableGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        itemSize = (int) (26 * density);
        itemMargin = (int) (6 * density);
    }

    /**
     * Replaces the swatches with one per colour, in order; nothing is checked afterwards.
     */
    public void setColors(int[] colors) {
        removeAllViews();
        checkedIndex = -1;
        if (colors == null) {
            return;
        }
        for (int i = 0; i < colors.length; i++) {
            ColorItem item = new ColorItem(getContext(), i, colors[i]);
            LayoutParams params = new LayoutParams(itemSize, itemSize);
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
            final int index = i;
            item.setOnClickListener(v -> onItemClick(index));
            addView(item, params);
        }
    }

    public void setCheckOnce(boolean checkOnce) {
        this.checkOnce = checkOnce;
    }

    public void setChildCheckListener(ChildCheckListener listener) {
        this.childCheckListener = listener;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public final void onItemClick(int index) {
        if (index == checkedIndex) {
            if (!checkOnce) {
                setCheckedItem(index, false, true);
            }
            return;
        }
        setCheckedItem(index, true, true);
    }

    /**
     * Checks (or unchecks) the swatch at index; checking unchecks the previous one. With notify the
     * listener hears of the change. Indexes out of range are ignored.
     */
    public void setCheckedItem(int index, boolean checked, boolean notify) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        if (checked) {
            if (checkedIndex != index && checkedIndex >= 0 && checkedIndex < getChildCount()) {
                ((ColorItem) getChildAt(checkedIndex)).setChecked(false);
            }
            checkedIndex = index;
        } else if (checkedIndex == index) {
            checkedIndex = -1;
        }
        ColorItem item = (ColorItem) getChildAt(index);
        item.setChecked(checked);
        if (notify && childCheckListener != null) {
            childCheckListener.onChildChecked(item, checked, checkedIndex);
        }
    }

    public interface ChildCheckListener {
        void onChildChecked(StickerCallback child, boolean checked, int checkedIndex);
    }

    /**
     * One swatch: a filled circle with a white ring, scaled up while checked. color is the
     * swatch's position in the palette given to setColors, argb the colour itself.
     */
    public static class ColorItem extends View implements StickerCallback {
        public final int color;
        public final int argb;
        public boolean checked;
        public float scale = 0.8F;
        public ValueAnimator animator;
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ColorItem(Context context, int color, int argb) {
            super(context);
            this.color = color;
            this.argb = argb;
            fillPaint.setColor(argb);
            ringPaint.setColor(Color.WHITE);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            if (this.checked == checked) {
                return;
            }
            this.checked = checked;
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(scale, checked ? 1.0F : 0.8F);
            animator.setDuration(150L);
            animator.addUpdateListener(animation -> {
                scale = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cx = getWidth() / 2F;
            float cy = getHeight() / 2F;
            float radius = (Math.min(getWidth(), getHeight()) / 2F - ringPaint.getStrokeWidth()) * scale;
            canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }
}
