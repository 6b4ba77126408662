/*
 * Keeps the end compound drawable slot in step with focus and text. A focus listener and a text
 * watcher both call updateClearButton, which puts clearDrawable in that slot only while the field
 * is focused and non-empty. Lifting a touch over that slot empties the text, and the watcher then
 * hides the button again.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with a clear (x) button at its end while it has focus and text; tapping it empties the
 * field.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Kept in a field because the end slot is emptied whenever the button is hidden.
     */
    public Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable end = getCompoundDrawablesRelative()[2];
        // 16dp in pixels, for example 32 at density 2.0.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearDrawable = end != null ? end : new ClearDrawable(size);
        // Relative compound drawables must already have bounds, and the intrinsic size keeps an
        // XML drawable at its own size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The field starts unfocused, so this first call hides any XML end drawable until focus
        // and text arrive.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are passed back as they are, so only the end slot
        // changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit area is measured from the right edge. With width 600, right padding 20 and a
        // drawable 32 wide, an up event at x 548 or more clears the field.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            // Consuming the event keeps the tap from also moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Grey circle with an x. */
    static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            // Sizes follow the bounds. At 32 px, r is 16, the stroke is 4 and each arm of the x
            // reaches 6.4 from the centre.
            float r = Math.min(getBounds().width(), getBounds().height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFCCCCCC);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 4);
            float d = r / 2.5f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
