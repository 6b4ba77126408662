// Stand-in for AutoFlowLayout (com.example.library, LRH1993, JitPack only): lays out adapter views as a flow, or as
// a grid when a column count is set, and reports item clicks.
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoFlowLayout<T> extends ViewGroup {
    private int mColumnNumbers;
    private FlowAdapter<?> mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 = flow mode; otherwise a grid with this many equal columns. */
    public void setColumnNumbers(int columnNumbers) {
        mColumnNumbers = columnNumbers;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        mAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(i);
            if (mOnItemClickListener != null) {
                view.setOnClickListener(v -> mOnItemClickListener.onItemClick(position, v));
            }
            addView(view);
        }
    }

    public FlowAdapter<?> getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mColumnNumbers > 0) {
                int cellWidth = available / mColumnNumbers;
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
                if (i % mColumnNumbers == 0) {
                    height += lineHeight;
                    lineHeight = 0;
                }
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                maxLineWidth = available;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > available) {
                    height += lineHeight;
                    maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    lineWidth = 0;
                    lineHeight = 0;
                }
                lineWidth += child.getMeasuredWidth();
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        height += lineHeight;
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : maxLineWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mColumnNumbers > 0) {
                int cellWidth = available / mColumnNumbers;
                if (index > 0 && index % mColumnNumbers == 0) {
                    y += lineHeight;
                    lineHeight = 0;
                }
                int left = getPaddingLeft() + (index % mColumnNumbers) * cellWidth;
                child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            } else {
                if (x > getPaddingLeft() && x + child.getMeasuredWidth() > getPaddingLeft() + available) {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            index++;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
