/*
 * Draws a column of letters at the right edge of the view. While a finger drags along that column,
 * it also draws a bulge and a bubble showing the letter under the finger. dispatchTouchEvent maps
 * the finger's y to a letter index through itemHeight; select stores it in choose and notifies the
 * listener; onDraw reads choose, touching and touchY. The bar takes only the rightmost barWidth
 * px, and the wave and bubble are drawn to its left, so the view needs extra width for them to
 * show.
 */
package com.pelrotia.zhiqiu.common.ui.widget.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (A..Z, #) along the right edge. While a finger slides over it, the
 * touched letter is shown in a bubble that bulges out to the left ("wave") and reported to the
 * OnTouchLetterChangeListener once per change.
 */
public class WaveSideBarView extends View {

    public static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public String[] letters = DEFAULT_LETTERS;
    /**
     * Index of the highlighted letter, -1 for none; reset on release and when the letters change.
     */
    public int choose = -1;
    public float touchY;
    public boolean touching;
    public OnTouchLetterChangeListener listener;

    public final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();
    public float barWidth;
    public float waveRadius;
    public float bubbleRadius;
    public int textColor = 0xFF969696;
    public int chooseTextColor = Color.WHITE;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        barWidth = 24 * density;
        waveRadius = 20 * density;
        bubbleRadius = 24 * density;
        letterPaint.setTextSize(11 * scaled);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setTextSize(24 * scaled);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setColor(Color.WHITE);
        wavePaint.setColor(0xFF2FB8F6);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    public void setLetters(String[] letters) {
        // null restores the default letters.
        this.letters = letters == null ? DEFAULT_LETTERS : letters;
        choose = -1;
        invalidate();
    }

    public final float itemHeight() {
        int count = letters.length;
        // Each letter gets an equal share of the padded height. Example: a view 540 px tall with
        // no padding and 27 letters gives 20 px each.
        return count == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float height = itemHeight();
        // Letter index under the finger; select drops values past either end.
        int index = height <= 0 ? -1 : (int) ((y - getPaddingTop()) / height);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the bar itself start a selection.
                if (x < getWidth() - barWidth) {
                    // Returning false on the down means the rest of the gesture is not delivered
                    // here.
                    return false;
                }
                touching = true;
                // Stops a scrolling parent from taking over the gesture while the finger slides
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchY = y;
                select(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves keep updating the selection even when the finger drifts left off the bar.
                touchY = y;
                select(index);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Clearing choose also hides the highlight and the wave.
                choose = -1;
                invalidate();
                return true;
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    public final void select(int index) {
        // Out-of-range or unchanged indexes keep the current choice and skip the listener, so it
        // fires once per letter change.
        if (index < 0 || index >= letters.length || index == choose) {
            invalidate();
            return;
        }
        choose = index;
        if (listener != null) {
            listener.onLetterChange(letters[index]);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = itemHeight();
        float centerX = getWidth() - barWidth / 2F;
        Paint.FontMetrics metrics = letterPaint.getFontMetrics();
        // Offset from a row's centre to the baseline that centres the glyph box vertically on that
        // row.
        float baselineOffset = (metrics.bottom - metrics.top) / 2F - metrics.bottom;
        for (int i = 0; i < letters.length; i++) {
            float cy = getPaddingTop() + height * i + height / 2F;
            letterPaint.setColor(i == choose ? chooseTextColor : textColor);
            letterPaint.setFakeBoldText(i == choose);
            if (i == choose && touching) {
                // The highlight circle fits within the narrower of the bar width and the row
                // height.
                canvas.drawCircle(centerX, cy, Math.min(barWidth, height) / 2F, wavePaint);
            }
            canvas.drawText(letters[i], centerX, cy + baselineOffset, letterPaint);
        }
        if (touching && choose >= 0) {
            // The wave: a bump bulging left from the bar at the finger, with the bubble at its tip.
            float barLeft = getWidth() - barWidth;
            wavePath.reset();
            // The curve spans six waveRadius vertically, with its tip waveRadius left of the bar
            // at the finger's y.
            wavePath.moveTo(barLeft, touchY - waveRadius * 3);
            wavePath.quadTo(barLeft, touchY - waveRadius, barLeft - waveRadius, touchY);
            wavePath.quadTo(barLeft, touchY + waveRadius, barLeft, touchY + waveRadius * 3);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
            // The bubble's centre sits a further 1.5 bubbleRadius left of the tip. Example: at
            // density 2 (waveRadius 40, bubbleRadius 48) it is 112 px left of the bar.
            float bubbleX = barLeft - waveRadius - bubbleRadius * 1.5F;
            canvas.drawCircle(bubbleX, touchY, bubbleRadius, wavePaint);
            Paint.FontMetrics bubbleMetrics = bubbleTextPaint.getFontMetrics();
            float bubbleBaseline = (bubbleMetrics.bottom - bubbleMetrics.top) / 2F - bubbleMetrics.bottom;
            canvas.drawText(letters[choose], bubbleX, touchY + bubbleBaseline, bubbleTextPaint);
        }
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
