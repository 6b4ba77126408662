package com.pelrotia.zhiqiu.common.ui.widget.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.data.SimplePieInfo;

/**
 * A legend entry for one pie slice: a colour dot followed by the slice description.
 */
public class BasePieLegendsView extends View {
    public SimplePieInfo info;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BasePieLegendsView(Context context) {
        this(context, null);
    }

    public BasePieLegendsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setInfo(SimplePieInfo info) {
        this.info = info;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        String text = info == null || info.desc == null ? "" : info.desc;
        int width = (int) Math.ceil(textHeight * 1.5f + paint.measureText(text));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (info == null) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float cy = getPaddingTop() + textHeight / 2f;
        paint.setColor(info.color);
        canvas.drawCircle(getPaddingLeft() + textHeight / 2f, cy, textHeight / 4f, paint);
        paint.setColor(0xFF333333);
        canvas.drawText(info.desc == null ? "" : info.desc, getPaddingLeft() + textHeight * 1.5f,
                getPaddingTop() - fm.ascent, paint);
    }
}
