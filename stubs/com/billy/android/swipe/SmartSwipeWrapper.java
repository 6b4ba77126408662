// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served by Maven Central): the FrameLayout that wraps the
// swiped content and hands touches to its consumers.
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {
    protected View mContentView;
    protected final List<SwipeConsumer> mConsumers = new ArrayList<>();
    private SwipeConsumer mCurrentConsumer;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        if (consumer != null && !mConsumers.contains(consumer)) {
            mConsumers.add(consumer);
            consumer.onAttachToWrapper(this);
        }
        return consumer;
    }

    /**
     * Consumers are only dropped from the list, with no detach call, unlike the library, which
     * detaches each removed consumer.
     */
    public SmartSwipeWrapper removeAllConsumers() {
        mConsumers.clear();
        mCurrentConsumer = null;
        return this;
    }

    public List<SwipeConsumer> getAllConsumers() {
        return mConsumers;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mCurrentConsumer = null;
        }
        for (SwipeConsumer consumer : mConsumers) {
            if (consumer.onInterceptTouchEvent(ev)) {
                mCurrentConsumer = consumer;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressWarnings("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (mCurrentConsumer != null) {
            return mCurrentConsumer.onTouchEvent(event);
        }
        for (SwipeConsumer consumer : mConsumers) {
            if (consumer.onTouchEvent(event)) {
                mCurrentConsumer = consumer;
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
