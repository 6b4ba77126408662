/*
 * A FrameLayout base class that hosts a sticker's text and image layout, draws a dashed selection
 * frame with delete and scale handles, and turns touches into move, scale and rotate. initViews
 * builds the child views and a DragTransform. onTouchEvent reads and writes that helper's state
 * (touch state, last raw coordinates, scale, rotation, snap flags) on each event. dispatchDraw
 * gives the helper the parent's size, records the handle rectangles that the touch handler
 * hit-tests, and applies a one-shot centering. The overridden transform setters copy each
 * translation, scale and rotation into param, so param must be set before the view is moved,
 * scaled, rotated or centered.
 */
package com.pelrotia.zhiqiu.business.crop.widget.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerTextView;

import app.drag.BaseDragParam;
import app.drag.DragTarget;
import app.drag.DragTransform;
import app.core.main.common.util.ColorUtils;
import app.ui.util.ViewUtils;
import app.databinding2.ImageLayoutBinding2;

/**
 * 可拖动、缩放、旋转的容器，选中时绘制虚线边框和操作按钮
 */
public abstract class DragViewContainer<P extends BaseDragParam> extends FrameLayout implements DragTarget {
    /**
     * Holds all gesture state between touch events. It is created in initViews, and setListener
     * only swaps its dragListener.
     */
    public DragTransform dragHelper;
    public boolean needCenter;
    public Paint borderPaint;
    /**
     * Both rectangles are in the view's own coordinates. dispatchDraw fills them and ACTION_DOWN
     * tests against them, so before the first draw with showOperateView on they are empty and
     * match no touch.
     */
    public Rect deleteRect = new Rect();
    public Rect scaleRect = new Rect();
    /**
     * Gates drawing of the frame and handles, and the delete hit test, but not the scale-handle
     * hit test.
     */
    public boolean showOperateView = true;
    public P param;

    public DragViewContainer(Context context) {
        super(context);
        initViews();
    }

    public DragViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DragViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Casts this to StickerLayout and fills that layout's fields, so a subclass that is not a
     * StickerLayout fails here with ClassCastException during construction.
     */
    public void initViews() {
        // 画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 画笔宽度
        borderPaint.setStrokeWidth(ViewUtils.dpToPx(1));
        // 画笔颜色
        borderPaint.setColor(ColorUtils.getColorValue(R.color.white));
        // 画笔虚线
        borderPaint.setPathEffect(new DashPathEffect(new float[]{8, 2}, 0));

        // This 16dp padding is wider than the 10dp inset that dispatchDraw uses for the dashed
        // frame.
        this.setPadding(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16));

        // 加载贴纸布局并添加子布局
        StickerLayout layout = (StickerLayout) this;
        View view = ViewUtils.inflate(R.layout.layout_flower_text_sticker);
        layout.binding = (ImageLayoutBinding2) DataBindingUtil.bind(view);
        layout.linearContainer = new LinearLayout(layout.getContext());
        layout.linearContainer.setGravity(Gravity.CENTER);
        layout.textView = new StickerTextView(layout.getContext());
        layout.textView.setGravity(Gravity.CENTER);
        layout.secondaryTextView = new StickerTextView(layout.getContext());
        layout.secondaryTextView.setGravity(Gravity.CENTER);
        layout.imageView = new ImageView(layout.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Only linearContainer is added to the inflated frameContainer here; the two text views
        // and the image view are created but are not attached in this method.
        layout.binding.frameContainer.addView(layout.linearContainer, params);
        addView(view);
        // 初始移动转动等工具
        DragTransform dragTransform = new DragTransform();
        dragTransform.view = this;
        //  view需要实现DragTarget接口
        dragTransform.listener = this;
        // The field named mode stores the scaled touch slop in pixels. ACTION_MOVE uses it as the
        // distance before a touch counts as a drag.
        dragTransform.mode = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Copies the layout's listener at construction; setListener can replace it later.
        dragTransform.dragListener = layout.listener;
        dragHelper = dragTransform;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 获取父级容器宽高
        int screenHeight = ((ViewGroup) getParent()).getMeasuredHeight();
        int screenWidth = ((ViewGroup) getParent()).getMeasuredWidth();
        dragHelper.screenHeight = screenHeight;
        dragHelper.screenWidth = screenWidth;
        // 初始私有变量，因为涉及到缩放，需要跟随缩放变化
        if (showOperateView) {
            canvas.save();
            // Dividing by the view's own scale keeps the inset constant on screen. At density 3
            // and scaleY 2, 10dp is 30px, space becomes 15 local px, and the scale turns it back
            // into 30px.
            float space = ViewUtils.dpToPx(10) / getScaleY();
            int padding = (int) space;
            // 画笔宽度（缩放）
            borderPaint.setStrokeWidth(ViewUtils.dpToPx(1) / getScaleY());
            // 画笔虚线（缩放）
            borderPaint.setPathEffect(new DashPathEffect(new float[]{8 / getScaleY(), 2 / getScaleY()}, 0));
            // 左上右上
            canvas.drawLine(getLeft() + padding, getTop() + padding, getRight() - padding, getTop() + padding, borderPaint);
            // 左上左下
            canvas.drawLine(getLeft() + padding, getTop() + padding, getLeft() + padding, getBottom() - padding, borderPaint);
            // 右下左下
            canvas.drawLine(getRight() - padding, getBottom() - padding, getLeft() + padding, getBottom() - padding, borderPaint);
            // 右下右上
            canvas.drawLine(getRight() - padding, getBottom() - padding, getRight() - padding, getTop() + padding, borderPaint);


            // 左上角
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sticker_edit_close);
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Sized as bitmap size divided by scale, so the close icon keeps its bitmap pixel size
            // on screen whatever the sticker's scale.
            deleteRect.set(0, 0, (int) (bitmap.getWidth() / getScaleX()), (int) (bitmap.getHeight() / getScaleY()));
            canvas.drawBitmap(bitmap, src, deleteRect, borderPaint);

            // 右下角
            Bitmap scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sticker_edit_revotool);
            // Anchored at getRight and getBottom, so the rotate icon's rectangle ends at the
            // view's right and bottom edges in parent coordinates.
            scaleRect.set((int) (getRight() - scaleBitmap.getWidth() / getScaleX()), (int) (getBottom() - scaleBitmap.getHeight() / getScaleY()), getRight(), getBottom());
            canvas.drawBitmap(scaleBitmap, new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight()), scaleRect, borderPaint);

            canvas.restore();
        }
        // 移动居中
        if (needCenter) {
            // 中央偏移 直接居中,而不是translatesTo parentsCenter
            this.setTranslationX(screenWidth / 2f - getWidth() / 2f);
            // With the X line above, this puts the view's centre on the parent's centre. A
            // 1080x1920 parent and a 200x100 view give translation (440, 910).
            this.setTranslationY(screenHeight / 2f - getHeight() / 2f);
            // Cleared right away so centering runs only once for each setCenter(true).
            this.needCenter = false;
        }

    }

    public P getParam() {
        return param;
    }

    /**
     * Touch states are 0 idle, 1 dragging and 2 scale/rotate. Every branch returns true, so the
     * view consumes each event it receives.
     */
    @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouchEvent(MotionEvent event) {
        DragTransform helper = dragHelper;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                helper.touchState = 1;
                helper.lastRawX = event.getRawX();
                helper.lastRawY = event.getRawY();
                // downX and downY keep the start position for the slop test. transX and transY
                // start from the view's current x and y and then accumulate raw deltas.
                helper.downX = helper.view.getX();
                helper.downY = helper.view.getY();
                helper.transX = helper.view.getX();
                helper.transY = helper.view.getY();
                // 按在右下角：进入缩放旋转
                if (((DragViewContainer<?>) helper.listener).scaleRect.contains((int) event.getX(), (int) event.getY())) {
                    // A press on the rotate handle goes straight to state 2, taking the distance
                    // and angle baselines from this event.
                    helper.touchState = 2;
                    helper.startDistance = helper.getFingerDistance(event);
                    helper.startRotation = helper.getFingerRotation(event);
                }
                // 按在左上角：删除
                if (((DragViewContainer<?>) helper.listener).showOperateView
                        && ((DragViewContainer<?>) helper.listener).deleteRect.contains((int) event.getX(), (int) event.getY())) {
                    // A press on the close icon reports the view through onChildChanged. It also
                    // sets moved, so the following ACTION_UP reports onDragEnd instead of onClick.
                    if (helper.dragListener != null) {
                        helper.dragListener.onChildChanged(helper.view);
                        helper.moved = true;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (helper.touchState == 1) {
                    // Compares the position reached by earlier moves with the down position. Once
                    // past the slop, onDragStart fires again on each later move.
                    if (Math.abs(helper.view.getX() - helper.downX) > helper.mode || Math.abs(helper.view.getY() - helper.downY) > helper.mode) {
                        helper.moved = true;
                        if (helper.dragListener != null) {
                            helper.dragListener.onDragStart();
                        }
                    }
                    // Raw screen coordinates make the delta independent of the view's own scale
                    // and rotation. transX 100, lastRawX 500 and rawX 520 give 120.
                    helper.transX = event.getRawX() + helper.transX - helper.lastRawX;
                    helper.transY = event.getRawY() + helper.transY - helper.lastRawY;
                    helper.view.setTranslationX(helper.transX);
                    helper.view.setTranslationY(helper.transY);
                    helper.lastRawX = event.getRawX();
                    helper.lastRawY = event.getRawY();
                    // 水平方向靠近父容器中线时吸附
                    if (helper.view.getX() + helper.getHalfWidth() >= helper.screenWidth / 2f - DragTransform.SNAP_RANGE
                            && helper.view.getX() + helper.getHalfWidth() <= helper.screenWidth / 2f + DragTransform.SNAP_RANGE) {
                        // The view's centre x lies within SNAP_RANGE of the parent's centre line.
                        // The vibration fires only when entering the zone, tracked by xSnapped.
                        if (helper.dragListener != null) {
                            helper.dragListener.onLockChanged(true);
                            if (!helper.xSnapped) {
                                helper.xSnapped = true;
                                ViewUtils.vibrate(70L);
                            }
                            // Snapping changes only the displayed translation and leaves transX
                            // alone, so later moves continue from the unsnapped position and can
                            // pull the view out of the zone.
                            helper.view.setTranslationX(helper.screenWidth / 2f - helper.getHalfWidth());
                        }
                    } else if (helper.dragListener != null) {
                        helper.xSnapped = false;
                        helper.dragListener.onLockChanged(false);
                    }
                    // 垂直方向靠近父容器中线时吸附
                    if (helper.view.getY() + helper.getHalfHeight() >= helper.screenHeight / 2f - DragTransform.SNAP_RANGE
                            && helper.view.getY() + helper.getHalfHeight() <= helper.screenHeight / 2f + DragTransform.SNAP_RANGE) {
                        // Vertical snapping works the same way but is reported through
                        // onVisibilityChanged(true) rather than onLockChanged.
                        if (helper.dragListener != null) {
                            if (!helper.ySnapped) {
                                helper.ySnapped = true;
                                ViewUtils.vibrate(70L);
                            }
                            helper.dragListener.onVisibilityChanged(true);
                            helper.view.setTranslationY(helper.screenHeight / 2f - helper.getHalfHeight());
                        }
                    } else if (helper.dragListener != null) {
                        helper.ySnapped = false;
                        helper.dragListener.onVisibilityChanged(false);
                    }
                    return true;
                }
                if (helper.touchState == 2) {
                    // 双指缩放
                    float distance = helper.getFingerDistance(event);
                    // The scale is multiplied by the ratio of the new distance to the previous
                    // one. Scale 1.0, startDistance 100 and distance 150 give 1.5, and the
                    // baseline becomes 150.
                    helper.scale = distance * helper.scale / helper.startDistance;
                    helper.startDistance = distance;
                    helper.view.setScaleX(helper.scale);
                    helper.view.setScaleY(helper.scale);
                    // 双指旋转，角度保持在 -360 ~ 360 之间
                    float rotation = helper.getFingerRotation(event);
                    // Adds the angle change since the last event. Rotation 350, startRotation 10
                    // and a new angle of 30 give 370, which the check below wraps to 10.
                    helper.rotation = rotation + helper.rotation - helper.startRotation;
                    helper.startRotation = rotation;
                    // At most one 360 is removed per event.
                    if (helper.rotation > 360f) {
                        helper.rotation = helper.rotation - 360f;
                    }
                    if (helper.rotation < -360f) {
                        helper.rotation = helper.rotation + 360f;
                    }
                    helper.view.setRotation(helper.rotation);
                    helper.moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener gets onDragEnd if moved was set, otherwise onClick. After that,
                // both snap callbacks are cleared and onDragCancel is called on every release or
                // cancel.
                helper.touchState = 0;
                if (helper.dragListener != null) {
                    if (helper.moved) {
                        helper.dragListener.onDragEnd();
                    } else {
                        helper.dragListener.onClick(helper.view);
                    }
                }
                helper.moved = false;
                if (helper.dragListener != null) {
                    helper.dragListener.onLockChanged(false);
                    helper.dragListener.onVisibilityChanged(false);
                    helper.dragListener.onDragCancel();
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to state 2 even in the middle of a drag, resetting the
                // distance and angle baselines.
                helper.touchState = 2;
                helper.startDistance = helper.getFingerDistance(event);
                helper.startRotation = helper.getFingerRotation(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers goes to idle, so the remaining finger's moves do
                // nothing until a new ACTION_DOWN.
                helper.touchState = 0;
                return true;
            default:
                return true;
        }
    }

    public void setCenter(boolean needCenter) {
        this.needCenter = needCenter;
    }

    /**
     * 设置监听
     */
    public void setListener(DragTransform.DragListener listener) {
        // Replaces the listener that initViews copied from the layout.
        dragHelper.dragListener = listener;
    }

    @Override public void setRotation(float rotation) {
        super.setRotation(rotation);
        // Each transform setter below also writes into param, so calling one while param is null
        // throws NullPointerException.
        param.setDigress(rotation);
    }

    @Override public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        param.setScaleX(scaleX);
        // Invalidates so that dispatchDraw recomputes the scale-compensated border and handle
        // sizes.
        invalidate();
    }

    @Override public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);
        param.setScaleY(scaleY);
        invalidate();
    }

    public void setShowOperateView(boolean showOperateView) {
        this.showOperateView = showOperateView;
        // Redraws so that the frame and handles appear or disappear immediately.
        invalidate();
    }

    @Override public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        param.setTransX(translationX);
    }

    @Override public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        param.setTransY(translationY);
    }
}
