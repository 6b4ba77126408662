// Stand-in for TSnackbar (com.androidadvance:topsnackbar, not served by Maven Central): a snackbar that slides in at
// the top of its parent and is queued/timed by the app's ui.snackbar.SnackbarManager.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ui.snackbar.SnackbarManager;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int ANIMATION_DURATION = 250;

    private final ViewGroup mParent;
    public final SnackbarLayout mView;
    public int mDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public final SnackbarManager.Callback mManagerCallback = new SnackbarManager.Callback() {
        @Override
        public void onDismissed(int event) {
            mHandler.post(() -> hideView(event));
        }

        @Override
        public void show() {
            mHandler.post(TSnackbar.this::showView);
        }
    };

    public TSnackbar(@NonNull ViewGroup parent) {
        mParent = parent;
        mView = new SnackbarLayout(parent.getContext());
    }

    @NonNull
    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        // The parent is the view itself when it is a ViewGroup, else its direct parent, unlike the
        // library, which walks up the tree to a CoordinatorLayout or the window's content frame.
        ViewGroup parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        TSnackbar snackbar = new TSnackbar(parent);
        snackbar.mView.getMessageView().setText(text);
        snackbar.mDuration = duration;
        return snackbar;
    }

    @NonNull
    public View getView() {
        return mView;
    }

    public void show() {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.mLock) {
            if (manager.isCurrent(mManagerCallback)) {
                manager.currentSnackbar.duration = mDuration;
                manager.mHandler.removeCallbacksAndMessages(manager.currentSnackbar);
                manager.scheduleTimeout(manager.currentSnackbar);
                return;
            }
            if (manager.isNext(mManagerCallback)) {
                manager.nextSnackbar.duration = mDuration;
            } else {
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(mDuration, mManagerCallback);
            }
            if (manager.currentSnackbar == null || !manager.dispatchDismiss(manager.currentSnackbar, 4)) {
                manager.currentSnackbar = null;
                manager.showNext();
            }
        }
    }

    public void dismiss() {
        dispatchDismiss(3);
    }

    /** Asks the manager to dismiss this snackbar with the given event. */
    public void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.mLock) {
            if (manager.isCurrent(mManagerCallback)) {
                manager.dispatchDismiss(manager.currentSnackbar, event);
            } else if (manager.isNext(mManagerCallback)) {
                manager.dispatchDismiss(manager.nextSnackbar, event);
            }
        }
    }

    private void showView() {
        if (mView.getParent() == null) {
            ViewGroup.LayoutParams lp;
            if (mParent instanceof FrameLayout) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            } else {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mParent.addView(mView, lp);
        }
        mView.post(() -> {
            mView.setTranslationY(-mView.getHeight());
            mView.animate().translationY(0).setDuration(ANIMATION_DURATION).withEndAction(() -> {
                SnackbarManager manager = SnackbarManager.getInstance();
                synchronized (manager.mLock) {
                    if (manager.isCurrent(mManagerCallback)) {
                        manager.scheduleTimeout(manager.currentSnackbar);
                    }
                }
            }).start();
        });
    }

    private void hideView(int event) {
        if (mView.getParent() == null || mView.getVisibility() != View.VISIBLE) {
            onViewHidden(event);
            return;
        }
        mView.animate().translationY(-mView.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> onViewHidden(event)).start();
    }

    /** The view is gone: the manager moves on to the next snackbar. */
    public void onViewHidden(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.mLock) {
            if (manager.isCurrent(mManagerCallback)) {
                manager.currentSnackbar = null;
                if (manager.nextSnackbar != null) {
                    manager.showNext();
                }
            }
        }
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
    }

    /** The snackbar's own view: a message and an optional action button. */
    public static class SnackbarLayout extends LinearLayout {
        private final TextView mMessageView;
        private final Button mActionView;

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(padding * 2, padding, padding * 2, padding);
            mMessageView = new TextView(context);
            mMessageView.setId(com.google.android.material.R.id.snackbar_text);
            mMessageView.setTextColor(Color.WHITE);
            addView(mMessageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mActionView = new Button(context);
            mActionView.setId(com.google.android.material.R.id.snackbar_action);
            mActionView.setVisibility(GONE);
            addView(mActionView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public TextView getMessageView() {
            return mMessageView;
        }

        public Button getActionView() {
            return mActionView;
        }

        /** Layout changes of the snackbar view. */
        public interface OnLayoutChangeListener {
            default void onLayoutChange(View view, int left, int top, int right, int bottom) {
            }
        }

        /** Attach/detach of the snackbar view. */
        public interface OnAttachStateChangeListener {
            default void onViewAttachedToWindow(View v) {
            }

            default void onViewDetachedFromWindow(View v) {
            }
        }
    }
}
