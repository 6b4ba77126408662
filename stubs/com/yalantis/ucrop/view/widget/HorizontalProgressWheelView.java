// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven Central): a horizontal tick wheel reporting drag distance.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {
    private ScrollingListener mScrollingListener;
    private final Paint mProgressLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMiddleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastTouchedPosition;
    private boolean mScrollStarted;
    private float mTotalScrollDistance;
    private final int mProgressLineWidth;
    private final int mProgressLineMargin;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Line sizes and colors come from screen density and plain white in this stub, unlike
        // uCrop, which reads them from its own dimension and color resources.
        float density = getResources().getDisplayMetrics().density;
        mProgressLineWidth = Math.max(1, (int) (2 * density));
        mProgressLineMargin = (int) (10 * density);
        mProgressLinePaint.setStyle(Paint.Style.STROKE);
        mProgressLinePaint.setStrokeWidth(mProgressLineWidth);
        mProgressLinePaint.setColor(Color.WHITE);
        mMiddleLinePaint.setStyle(Paint.Style.STROKE);
        mMiddleLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mMiddleLinePaint.setStrokeWidth(3 * density);
        mMiddleLinePaint.setColor(Color.WHITE);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        mScrollingListener = scrollingListener;
    }

    public void setMiddleLineColor(int middleLineColor) {
        mMiddleLinePaint.setColor(middleLineColor);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedPosition = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrollingListener != null) {
                    mScrollStarted = false;
                    mScrollingListener.onScrollEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - mLastTouchedPosition;
                if (distance != 0) {
                    if (!mScrollStarted) {
                        mScrollStarted = true;
                        if (mScrollingListener != null) {
                            mScrollingListener.onScrollStart();
                        }
                    }
                    mTotalScrollDistance -= distance;
                    postInvalidate();
                    mLastTouchedPosition = event.getX();
                    if (mScrollingListener != null) {
                        mScrollingListener.onScroll(-distance, mTotalScrollDistance);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int step = mProgressLineWidth + mProgressLineMargin;
        int linesCount = width / step;
        float offset = mTotalScrollDistance % step;
        float centerY = getHeight() / 2f;
        float lineHalf = getHeight() / 4f;
        for (int i = 0; i < linesCount; i++) {
            int alpha = (int) (255 * (1 - Math.abs(i - linesCount / 2f) / (linesCount / 2f + 1)));
            mProgressLinePaint.setAlpha(alpha);
            float x = getPaddingLeft() - offset + i * step;
            canvas.drawLine(x, centerY - lineHalf, x, centerY + lineHalf, mProgressLinePaint);
        }
        float middleX = getWidth() / 2f;
        canvas.drawLine(middleX, centerY - lineHalf * 1.5f, middleX, centerY + lineHalf * 1.5f, mMiddleLinePaint);
    }

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }
}
