/*
 * Shows one draggable tag: a label, an icon and a pulsing dot, placed inside a FrameLayout parent
 * by its margins. setTagBean must run before the view is touched or laid out for editing, because
 * it fills the binding, copies the parent size and arranges the children for the bean's direction.
 * Each drag move rewrites the margins, snaps the centre onto the parent's centre lines, reports
 * guide visibility to the listener and stores the position in the bean as fractions of the parent
 * size. A short tap near the bottom-right corner, or the overlay's direction button, flips the
 * direction, and the overlay's delete button hands the bean to the listener.
 */
package com.pelrotia.zhiqiu.widget.tag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import app.main.core.common.widget.view.helper.ViewHelper;
import app.ui.util.ViewUtils;
import app.databinding2.BreatheBinding;
import g.n0.b.q.tag.TagBean;
import g.n0.b.q.tag.TagDirection;

public class TagView extends FrameLayout {

    /**
     * Used in two ways: as the gap to the parent's edges inside which a drag toward that edge is
     * refused, and as the size of the bottom-right corner zone that turns a short tap into a
     * direction switch.
     */
    public static final int SNAP_DISTANCE  = ViewUtils.dp(20);
    /**
     * Half-width of the band around the parent's centre lines inside which the guides show and the
     * tag snaps.
     */
    public static final int ALIGN_TOLERANCE  = ViewUtils.dp(5);

    public BreatheBinding binding;
    /**
     * Touch-down point in this view's own coordinates, as MotionEvent.getX/getY report them; each
     * move measures its offset from here.
     */
    public int downX;
    public int downY;
    public TagBean tagBean;
    /**
     * Copied from the bean in setTagBean and refreshed from the real parent on each touch-down. If
     * it is zero, the float divisions in setTagBeanPercent give infinite or NaN percents.
     */
    public int parentWidth;
    public int parentHeight;
    public TagsViewGroup.TagListener listener;
    /**
     * Counts ACTION_MOVE events since the last touch-down; fewer than 6 lets ACTION_UP treat the
     * gesture as a tap.
     */
    public int moveCount;

    /**
     * Edit overlay with delete and direction buttons, built once in onLayout and shown or hidden
     * by TagsViewGroup.
     */
    public View overlayView;

    public TagView(@NonNull Context context) {
        this(context, null);
    }

    public TagView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The content gets a fixed height and wraps its width. The click listener is attached only
        // when binding succeeds, and it passes the current bean to the listener.
        View view = ViewUtils.inflate(R.layout.widget_tag_layout);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, ViewUtils.dp(62)));
        binding = DataBindingUtil.bind(view);
        if(binding != null) {
            ViewHelper.setClickListener(this, v -> {
                if(listener != null) {
                    listener.onTagClick(tagBean);
                }
            });
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The overlay is built once, on the first layout after an editable bean is set, so
        // getMeasuredWidth already holds this view's width for the overlay.
        if(overlayView == null && tagBean != null && tagBean.canEdit) {
            overlayView = ViewUtils.inflate(R.layout.widget_tag_edit);
            ViewHelper.setClickListener(overlayView.findViewById(R.id.delete_button), v -> deleteTag());
            overlayView.findViewById(R.id.direction_button).setOnClickListener(v -> switchDirection());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            binding.rootLayout.addView(overlayView, params);

            // 视频重置按钮和箭头隐藏
            if(tagBean.isVideo) {
                overlayView.findViewById(R.id.direction_button).setVisibility(GONE);
                binding.breatheView.setVisibility(GONE);
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Beans that cannot be dragged fall back to default View touch handling; every other path
        // returns true and consumes the whole gesture.
        if(tagBean == null || !tagBean.canDrag) {
            return super.onTouchEvent(event);
        }

        int moveX = (int) event.getX();
        int moveY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //解决自身未布局完获取不到父布局情况
                if (getParent() instanceof  TagsViewGroup) {
                    parentHeight = ((TagsViewGroup) getParent()).getHeight();
                    parentWidth = ((TagsViewGroup) getParent()).getWidth();
                }

                downX = moveX;
                downY = moveY;
                // Resetting the counter gives each gesture fresh tap detection; the drag-start
                // call lets the group raise this tag and show only its overlay.
                moveCount = 0;

                if(listener != null) {
                    listener.onTagDragStart(tagBean);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Offset of the finger from where it went down inside the view; adding it to
                // getLeft/getTop moves the view so the finger stays over the same point.
                int offsetX = moveX - downX;
                int offsetY = moveY - downY;
                moveCount++;

                boolean canMoveX = true;
                boolean canMoveY = true;
                // An axis is frozen only when the view is within SNAP_DISTANCE of an edge and the
                // offset points further toward that edge. Example with SNAP_DISTANCE 60 and
                // getLeft 10: offsetX -5 freezes x, offsetX +5 still moves.
                if (getLeft() < SNAP_DISTANCE && offsetX < 0) {
                    canMoveX = false;
                }
                if (getTop() < SNAP_DISTANCE && offsetY < 0) {
                    canMoveY = false;
                }
                if (getRight() + SNAP_DISTANCE > parentWidth && offsetX > 0) {
                    canMoveX = false;
                }

                if (getBottom() + SNAP_DISTANCE > parentHeight && offsetY > 0) {
                    canMoveY = false;
                }

                FrameLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                // Right-direction tags that addTag placed by right gravity and rightMargin switch
                // on the first move to top-left gravity and leftMargin. rightMargin is zeroed so
                // it no longer applies.
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.rightMargin = 0;
                if (canMoveX) {
                    params.leftMargin = getLeft() + offsetX;
                }

                if (canMoveY) {
                    params.topMargin = getTop() + offsetY;
                }

                // 自动吸附垂直中心线
                int tolerance = ALIGN_TOLERANCE;
                // getCenterX is half the width, so getRight minus it is the current centre x. The
                // guide shows while that centre is within tolerance of the parent's middle, and
                // the new leftMargin is pulled onto the middle if its centre also falls in the
                // band. Example: parent 1080, width 200, tolerance 15, current centre 535 shows
                // the guide; a new leftMargin of 430 gives centre 530, inside 525..555, so
                // leftMargin becomes 440.
                if(getRight() - getCenterX() >= parentWidth / 2F - tolerance && getRight() - getCenterX() <= parentWidth / 2F + tolerance) {
                    if(listener != null) {
                        listener.setHorizontalGuide(true);
                    }
                    if(params.leftMargin + getCenterX() <= parentWidth / 2F + tolerance && params.leftMargin + getCenterX() >= parentWidth / 2F - tolerance) {
                        params.leftMargin = (int) (parentWidth / 2 - getCenterX());
                    }
                }else {
                    if(listener != null) {
                        listener.setHorizontalGuide(false);
                    }
                }

                // 自动吸附水平中心线
                if(getBottom() - getCenterY() >= parentHeight / 2F - tolerance && getBottom() - getCenterY() <= parentHeight / 2F + tolerance) {
                    if(listener != null) {
                        listener.setVerticalGuide(true);
                    }
                    // Same test on y: the topMargin is pulled so the tag's vertical centre sits on
                    // parentHeight / 2.
                    if(params.topMargin + getCenterY() <= parentHeight / 2F + tolerance && params.topMargin + getCenterY() >= parentHeight / 2F - tolerance) {
                        params.topMargin = (int) (parentHeight / 2 - getCenterY());
                    }
                }else {
                    if(listener != null) {
                        listener.setVerticalGuide(false);
                    }
                }


                // Bean percents are updated from the new margins on every move, before the
                // relayout is requested.
                setTagBeanPercent(params);
                this.requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                // Guides are cleared at the end of each gesture; the relayout is requested only
                // when a listener exists.
                if(listener != null) {
                    listener.setVerticalGuide(false);
                    listener.setHorizontalGuide(false);
                    this.requestLayout();
                }

                // 切换位置
                if(moveCount < 6) {
                    // Tap test: fewer than 6 moves and an up point within SNAP_DISTANCE of the
                    // right and bottom edges. Example: width 300, up x 260, height 186, up y 150,
                    // SNAP_DISTANCE 60 switches.
                    double s = (double)getMeasuredWidth() - moveX;
                    if(s < SNAP_DISTANCE && (getMeasuredHeight() - moveY < SNAP_DISTANCE)) {
                        switchDirection();
                    }
                }

                break;
            // Other actions, such as ACTION_CANCEL, clear the guides like ACTION_UP but never
            // switch direction.
            default:
                if(listener != null) {
                    listener.setVerticalGuide(false);
                    listener.setHorizontalGuide(false);
                    this.requestLayout();
                }
        }

        return true;
    }

    public final void switchDirection(){
        // percentX is recomputed under the new direction from the current leftMargin, so the
        // stored anchor follows the switched side.
        tagBean.changeDirection();
        updateLayoutForDirection();
        LayoutParams params = (LayoutParams) getLayoutParams();
        if (tagBean.direction == TagDirection.LEFT.direction) {
            tagBean.setPercentX(((float) (params.leftMargin + ViewUtils.dp(25))) / parentWidth);
        } else {
            tagBean.setPercentX(1 - ((float) (parentWidth - params.leftMargin - getMeasuredWidth() + ViewUtils.dp(25))) / parentWidth);
        }
        binding.breatheView.requestLayout();
    }

    /**
     * Inverse of the margin formulas in TagsViewGroup.addTag. parentWidth - leftMargin - width is
     * the right margin: with parent 1000, width 200 and leftMargin 700 it is 100, so a right tag
     * stores 1 - (100 + dp(25)) / 1000.
     */
    private void setTagBeanPercent(FrameLayout.LayoutParams params) {
        if (tagBean.direction == TagDirection.LEFT.direction) {
            tagBean.setPercentX(((float) (params.leftMargin + ViewUtils.dp(25))) / parentWidth);
        } else {
            tagBean.setPercentX(1 - ((float) (parentWidth - params.leftMargin - getMeasuredWidth() + ViewUtils.dp(25))) / parentWidth);
        }
        tagBean.setPercentY(((float) (params.topMargin + ViewUtils.dp(32))) / parentHeight);
    }

    /**
     * Half of the width, not an absolute coordinate; callers add edge positions themselves.
     */
    private float getCenterX() {
        return (getRight() - getLeft()) / 2F;
    }

    private float getCenterY() {
        return (getBottom() - getTop()) / 2F;
    }

    public final void deleteTag(){
        if(listener != null) {
            listener.onTagDelete(tagBean);
        }
    }

    public void setListener(TagsViewGroup.TagListener listener) {
        this.listener = listener;
    }

    /**
     * binding must be non-null here. The pulse runnable is removed before it is posted, so
     * repeated calls leave one pending task on the handler.
     */
    public void setTagBean(TagBean bean) {
        this.tagBean = bean;
        parentHeight = bean.getParentHeight();
        parentWidth = bean.getParentWidth();
        binding.messageText.setText(bean.getName());
        updateLayoutForDirection();
        BreatheView breatheView = binding.breatheView;
        breatheView.duration = 1000L;
        breatheView.minRadius = ViewUtils.dp(3);
        breatheView.maxRadius = ViewUtils.dp(4);
        breatheView.startColor = ViewHelper.getColor(R.color.black);
        breatheView.endColor = ViewHelper.getColor(R.color.color_40_black);
        // restart the breathing animation
        breatheView.handler.removeCallbacks(breatheView.breatheTask);
        breatheView.handler.post(breatheView.breatheTask);
        binding.iconImage.setImageResource(bean.getIconResId());
    }

    /**
     * Video tags get one background and margin and return before the breathe view's rules are
     * touched. Left tags pin the dot at the parent start with the container pushed right by its
     * margin; otherwise the dot goes right of the container with a negative margin so it overlaps
     * the container's edge.
     */
    public final void updateLayoutForDirection(){
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) binding.container.getLayoutParams();
        if(tagBean.isVideo) {
            binding.container.setBackgroundResource(R.drawable.bg_breathe_view_video);
            containerParams.leftMargin = ViewUtils.dp(18);
            return;
        }
        RelativeLayout.LayoutParams breathParams = (RelativeLayout.LayoutParams) binding.breatheView.getLayoutParams();
        int direction = tagBean.getDirection();
        binding.container.setBackgroundResource(direction == TagDirection.LEFT.direction ? R.mipmap.bg_breathe_view_left : R.mipmap.bg_breathe_view_right);
        if (direction == TagDirection.LEFT.direction) {
            breathParams.removeRule(RelativeLayout.RIGHT_OF);
            breathParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            breathParams.leftMargin = ViewUtils.dp(21);
            containerParams.leftMargin = ViewUtils.dp(35);
        } else {
            containerParams.leftMargin = ViewUtils.dp(18);
            breathParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            breathParams.addRule(RelativeLayout.RIGHT_OF, R.id.container);
            breathParams.leftMargin = ViewUtils.dp(-13);
        }
    }

    /**
     * The pivot is the container's left edge for left tags and its right edge otherwise, so
     * toggleEditMode's scaleX shrinks toward the dot's side. It reads measured sizes, so it must
     * be called after measurement.
     */
    public final void updatePivot(){
        binding.container.setPivotX(tagBean.direction ==  TagDirection.LEFT.direction ? 0 : binding.container.getMeasuredWidth());
        binding.container.setPivotY(binding.container.getMeasuredHeight() / 2F);
    }

}
