package com.pelrotia.zhiqiu.common.ui.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Red rounded badge with a count, placed by gravity inside its parent with badgeMargin (dp) from
 * the edges. A count of 0 hides it.
 */
public class BadgeView extends View {
    public int badgeWidth = 25;
    public int badgeHeight = 18;
    public float badgeTextSize = 10;
    public int badgeGravity = Gravity.END | Gravity.TOP;
    public int badgeMargin;
    public int badgeCount;
    public int badgeColor = 0xFFFF4A4A;
    public int textColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Size in dp. */
    public void setBadgeSize(int width, int height) {
        badgeWidth = width;
        badgeHeight = height;
        requestLayout();
    }

    /** Text size in sp. */
    public void setBadgeTextSize(float size) {
        badgeTextSize = size;
        invalidate();
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        applyLayoutParams();
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        setVisibility(count > 0 ? VISIBLE : GONE);
        invalidate();
    }

    private void applyLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(badgeWidth), dp(badgeHeight), badgeGravity);
        int margin = dp(badgeMargin);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dp(badgeWidth), widthMeasureSpec), resolveSize(dp(badgeHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(badgeColor);
        float r = getHeight() / 2f;
        canvas.drawRoundRect(rect, r, r, paint);
        String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
        paint.setColor(textColor);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, badgeTextSize, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, paint);
    }
}
