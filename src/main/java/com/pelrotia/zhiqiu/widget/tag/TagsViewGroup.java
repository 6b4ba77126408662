/*
 * Holds tag views and keeps a list of beans and a list of views in step. addTag turns a bean's
 * stored percents into FrameLayout margins for a new TagView and wires it to the shared
 * tagListener. Tags call that listener on drags, guide changes, clicks and deletes; it hides other
 * overlays during a drag, passes clicks and deletes to the outside callbacks, and sets the flags
 * dispatchDraw reads to paint centre guide lines. toggleEditMode collapses or restores every tag's
 * label together.
 */
package com.pelrotia.zhiqiu.widget.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.sdk.R;

import app.core.SingleCallback;
import app.main.core.common.widget.view.helper.ViewHelper;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;
import g.n0.b.q.tag.TagDirection;

import java.util.ArrayList;
import java.util.List;

public class TagsViewGroup extends FrameLayout {

    /**
     * Starts true; while false, a tag click only restores the tags.
     */
    public boolean editMode = true;
    /**
     * Read only by isFull; addTag itself never checks it.
     */
    public int maxTagNum = 5;
    /**
     * Kept in step with tagViews by addTag, clearTags and onTagDelete.
     */
    public List<TagBean> tagBeans = new ArrayList<>();
    public List<TagView> tagViews = new ArrayList<>();
    public Paint linePaint;
    public boolean showVerticalLine;
    public boolean showHorizontalLine;

    public SingleCallback<TagBean> tagClickCallBack;
    public SingleCallback<TagBean> tagDeleteCallBack;

    public TagsViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public TagsViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(ViewUtils.dp(1));
        linePaint.setColor(ViewHelper.getColor(R.color.white_70));
    }

    /**
     * Removes every tag, its view and its bean alike.
     */
    public void clearTags() {
        removeAllViews();
        tagViews.clear();
        tagBeans.clear();
    }

    /**
     * Earlier tags lose their overlay and drop to z 0, so the new tag at z 1 is in front. The
     * margins invert TagView.setTagBeanPercent and read this group's own LayoutParams width and
     * height, so those must be concrete pixel sizes. Example: width 1000, percentX 0.5, left
     * direction gives leftMargin 500 - dp(25).
     */
    public void addTag(TagBean tagBean){
        for(TagView view : tagViews) {
            if(view.overlayView != null) {
                view.overlayView.setVisibility(GONE);
            }
            view.setZ(0);
        }
        tagBeans.add(tagBean);

        TagView tagView = new TagView(getContext());
        FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Video tags ignore the percents and sit at the bottom; non-editable ones get small
        // negative margins.
        if(tagBean.isVideo) {
            params.leftMargin = ViewUtils.dp(tagBean.canEdit ? 0 : -3);
            params.bottomMargin = ViewUtils.dp(tagBean.canEdit ? 0 : -2);
            params.gravity = Gravity.BOTTOM;
        }else {
            if (tagBean.direction ==  TagDirection.LEFT.direction) {
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.leftMargin = (int) (tagBean.percentX * getLayoutParams().width) - ViewUtils.dp(25);
            } else {
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.rightMargin = (int) ((1 - tagBean.percentX) * getLayoutParams().width) - ViewUtils.dp(25);
            }
            params.topMargin = (int) (tagBean.percentY * getLayoutParams().height) - ViewUtils.dp(32);
        }

        tagView.setLayoutParams(params);
        if(tagView.overlayView != null) {
            tagView.overlayView.setVisibility(VISIBLE);
        }
        tagView.setTagBean(tagBean);
        tagView.setZ(1f);
        tagView.setListener(tagListener);
        tagViews.add(tagView);
        addView(tagView);
    }

    /**
     * True once the count reaches maxTagNum, for example 5 of 5.
     */
    public boolean isFull(){
        return tagBeans.size() >= maxTagNum;
    }

    /**
     * Each tag animates from its own pivot over 200 ms, while the dot's alpha switches at once.
     * The flag flips after the loop, so the branch taken reflects the state before the call.
     */
    public void toggleEditMode() {

        for(TagView view : tagViews) {
            if (editMode) {
                view.updatePivot();
                view.binding.container.animate().setDuration(200).scaleX(0.2f).alpha(0).start();
                view.binding.breatheView.setAlpha(0);


            } else {
                view.updatePivot();
                view.binding.breatheView.setAlpha(1);
                view.binding.container.animate().setDuration(200).scaleX(1f).alpha(1).start();
            }
        }

        editMode = !editMode;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // showHorizontalLine draws the vertical line through the centre x, and showVerticalLine
        // the horizontal line through the centre y, matching the centre TagView snapped to.
        // Drawing before super keeps the lines under the children.
        if(showHorizontalLine) {
            canvas.drawLine(getMeasuredWidth() / 2F, 0, getMeasuredWidth() / 2F, getMeasuredHeight(), linePaint);
        }
        if(showVerticalLine) {
            canvas.drawLine(0, getMeasuredHeight() / 2F, getMeasuredWidth(), getMeasuredHeight() / 2F, linePaint);
        }
        super.dispatchDraw(canvas);
    }

    public List<TagBean> getTagBeanList(){
        return tagBeans;
    }

    public void setMaxTagNum(int maxTagNum) {
        this.maxTagNum = maxTagNum;
    }

    public void setTagClickCallBack(SingleCallback<TagBean> tagClickCallBack) {
        this.tagClickCallBack = tagClickCallBack;
    }

    public void setTagDeleteCallBack(SingleCallback<TagBean> tagDeleteCallBack) {
        this.tagDeleteCallBack = tagDeleteCallBack;
    }

    public TagListener tagListener = new TagListener() {
        @Override
        public void setHorizontalGuide(boolean show) {
            showHorizontalLine = show;
        }

        @Override
        public void setVerticalGuide(boolean show) {
            showVerticalLine = show;
        }

        @Override
        public void onTagDelete(TagBean tagBean) {
            if(tagDeleteCallBack != null) {
                tagDeleteCallBack.accept(tagBean);
            }
            // The outside callback sees the bean before it leaves the list. Only the first view
            // holding the same bean instance is removed, and the break right after the remove ends
            // the for-each before it could throw ConcurrentModificationException.
            tagBeans.remove(tagBean);
            for(TagView view : tagViews) {
                if(view.tagBean == tagBean) {
                    tagViews.remove(view);
                    removeView(view);
                    break;
                }
            }
        }

        @Override
        public void onTagDragStart(TagBean tagBean) {
            // Only the dragged tag keeps its overlay visible and stays on top at z 1.
            for(TagView tag : tagViews) {
                if(tag.tagBean != tagBean) {
                    if(tag.overlayView != null) {
                        tag.overlayView.setVisibility(GONE);
                    }
                    tag.setZ(0);
                }else {
                    if(tag.overlayView != null) {
                        tag.overlayView.setVisibility(VISIBLE);
                    }
                    tag.setZ(1f);
                }
            }
        }

        @Override
        public void onTagClick(TagBean tagBean) {
            if(!editMode) {
                toggleEditMode();
            }else {
                // In edit mode, disabled beans show a toast and never reach tagClickCallBack.
                if(!tagBean.isEnable()) {
                    ToastUtils.show(R.string.toast_video_clip_status_tips);
                    return;
                }
                if(tagClickCallBack != null) {
                    tagClickCallBack.accept(tagBean);
                }
            }
        }
    };

    public interface TagListener {
        void setHorizontalGuide(boolean show);

        void setVerticalGuide(boolean show);

        void onTagDelete(TagBean tagBean);

        void onTagDragStart(TagBean tagBean);

        void onTagClick(TagBean tagBean);
    }

}
