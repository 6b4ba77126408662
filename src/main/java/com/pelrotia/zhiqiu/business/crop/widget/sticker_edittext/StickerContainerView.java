/*
 * Holds draggable sticker views and builds each one from a StickerParam: position, scale and
 * rotation, background image, main text, optional translation text and optional logo. The stickers
 * list mirrors the sticker children. Adding a sticker appends to both, and removal through
 * onChildChanged or removeEmptyStickers takes from both. Drag callbacks from each sticker set the
 * guide-line and dragging flags that dispatchDraw reads, and move the selection by showing the
 * chosen sticker's operate view and raising it. A touch that reaches the container itself clears
 * all selections. Outside code hears of removals and of taps on a selected sticker through
 * listener and the per-sticker callback.
 */
package com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.momocv.R;

import app.drag.DragTransform;
import app.text.style.StickerParam;
import app.text.style.StickerTextWatcher;
import app.core.SingleCallback;
import app.util.UiUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StickerContainerView extends RelativeLayout {

    public Paint guidePaint;
    public boolean showVerticalGuide;
    /**
     * Guide flags set from each sticker's lock and visibility callbacks; dispatchDraw draws a
     * centre line for each flag that is set.
     */
    public boolean showHorizontalGuide;
    public List<StickerLayout> stickers = new ArrayList<>();
    /**
     * Receives removed stickers and taps on an already selected sticker.
     */
    public DragTransform.DragListener listener;
    public View currentEdit;
    /**
     * Set by a drag cancel and cleared by either guide callback; while it is set, dispatchDraw
     * draws no guides.
     */
    public boolean dragging;

    public StickerContainerView(Context context) {
        super(context);
        initPaint();
    }

    public StickerContainerView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StickerContainerView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public StickerLayout addSticker(StickerParam param, SingleCallback<StickerParam> callback) {
        return addStickerInternal(param, false, callback);
    }

    /**
     * Any previous selection is cleared first; isRestore true also centres the sticker once it is
     * built.
     */
    public StickerLayout addStickerInternal(StickerParam param, boolean isRestore, SingleCallback<StickerParam> callback) {
        clearSelection();
        Context context = getContext();
        StickerLayout stickerLayout = new StickerLayout(context);
        stickerLayout.setListener(new DragTransform.DragListener() {
            @Override
            public void onLockChanged(boolean locked) {
                // The locked flag doubles as the vertical-guide switch; each guide update also
                // ends the dragging state so guides can be drawn again.
                showVerticalGuide = locked;

                dragging = false;
                invalidate();
            }

            @Override
            public void onVisibilityChanged(boolean locked) {
                showHorizontalGuide = locked;
                dragging = false;
                invalidate();
            }

            @Override
            public void onDragStart() {

                selectSticker(StickerContainerView.this, stickerLayout);
            }

            @Override
            public void onChildChanged(View view) {
                // Only StickerLayout views are taken out, from both the list and the view tree,
                // before the outer listener hears of it; the callback gets this sticker's param in
                // every case.
                if (view instanceof StickerLayout) {
                    StickerLayout stickerLayout = (StickerLayout) view;
                    stickers.remove(view);
                    removeView(view);
                    if (listener != null) {
                        listener.onChildChanged(stickerLayout);
                    }
                }

                callback.accept(param);
            }

            @Override
            public void onDragEnd() {

                selectSticker(StickerContainerView.this, stickerLayout);
            }

            @Override
            public void onDragCancel() {
                // Hides guides until the next lock or visibility callback.
                StickerContainerView.this.dragging = true;
                StickerContainerView.this.currentEdit = null;

            }

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap on a sticker that already shows its operate view is passed out; an earlier
                // tap only selects it.
                if (stickerLayout.showOperateView) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    return;
                }
                selectSticker(StickerContainerView.this, stickerLayout);
            }

        });

        // Added at natural size; its place comes from the translation set below, not from layout
        // rules.
        addView(stickerLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        stickers.add(stickerLayout);
        // Only raises the new sticker in drawing order.
        setCurrentEdit(stickerLayout);


        stickerLayout.param = param;
        stickerLayout.setTranslationX(param.getTransX());
        stickerLayout.setTranslationY(param.getTransY());
        // A zero scale in the param is skipped, leaving the view's current scale instead of
        // shrinking it to nothing.
        if (!UiUtils.isZero(param.getScaleX())) {
            stickerLayout.setScaleX(param.getScaleX());
        }
        if (!UiUtils.isZero(param.getScaleY())) {
            stickerLayout.setScaleY(param.getScaleY());
        }
        stickerLayout.setRotation(param.getDigress());

        if (!TextUtils.isEmpty(stickerLayout.param.getImage())) {

            // 需要拉伸，使用 9 格
            if (stickerLayout.param.isImageStretch()) {
                // Stretched images become a nine-patch background with 20 dp side padding; others
                // go into the icon at the param's size, truncated to whole pixels, so 120.7
                // becomes 120.
                stickerLayout.binding.relativeContainer.setPadding(ViewUtils.dp2px(20), 0, ViewUtils.dp2px(20), 0);
                ImageLoader.loadNinePatchBackground(stickerLayout.param.getImage(), stickerLayout.binding.relativeContainer);
            } else {
                stickerLayout.binding.icon.getLayoutParams().width = (int)stickerLayout.param.getImageWidth();
                stickerLayout.binding.icon.getLayoutParams().height = (int)stickerLayout.param.getImageHeight();
                ImageLoader.displayImage(stickerLayout.param.getImage(), stickerLayout.binding.icon, null);
            }

            stickerLayout.binding.frameContainer.requestLayout();
        }


        // The main text is added to the container first; the translation and logo below are placed
        // relative to it.
        stickerLayout.textView.bindParam(stickerLayout.param.type, stickerLayout.param);

        stickerLayout.textView.addTextChangedListener(new StickerTextWatcher(stickerLayout));

        stickerLayout.linearContainer.addView(stickerLayout.textView);
        // 如果不存在 translate 怎么办？ 那就隐藏这个控件
        if (stickerLayout.param.getTranslate() == null) {
            stickerLayout.secondaryTextView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(stickerLayout.secondaryTextView, View.GONE);

        } else {
            stickerLayout.secondaryTextView.bindParam(stickerLayout.param.type, stickerLayout.param.getTranslate());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickerLayout.textView.getLayoutParams();
            int i = stickerLayout.param.getAlignStyleByValue(stickerLayout.param.getTranslate().alignStyle).getAlign();

            // The translation's align value picks its place: 17 puts it after the main text with a
            // right margin on the main text; 3 puts it below in a column with a bottom margin; 2
            // puts it above in a column with a top margin; 16 puts it first with a left margin.
            // Any other value leaves the bound translation view out of the container. Margins are
            // cast from float and used as pixels.
            switch (i) {
                case 17:
                    layoutParams.rightMargin = (int) stickerLayout.param.getTranslate().getMargin();
                    stickerLayout.linearContainer.addView(stickerLayout.secondaryTextView);
                    break;
                case 3:
                    layoutParams.bottomMargin = (int) stickerLayout.param.getTranslate().getMargin();
                    stickerLayout.linearContainer.addView(stickerLayout.secondaryTextView);
                    stickerLayout.linearContainer.setOrientation(LinearLayout.VERTICAL);

                    break;
                case 2:
                    layoutParams.topMargin = (int) stickerLayout.param.getTranslate().getMargin();
                    stickerLayout.linearContainer.addView(stickerLayout.secondaryTextView, 0);
                    stickerLayout.linearContainer.setOrientation(LinearLayout.VERTICAL);

                    break;
                case 16:
                    layoutParams.leftMargin = (int) stickerLayout.param.getTranslate().getMargin();
                    stickerLayout.linearContainer.addView(stickerLayout.secondaryTextView, 0);

                    break;
            }
        }

        // logo 同理
        if (!TextUtils.isEmpty(stickerLayout.param.getLogo())) {

            // Two same-size parameter sets: logoParams for the side-by-side placements and
            // layoutParams for the stacked ones.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) stickerLayout.param.getLogoWidth(), (int) stickerLayout.param.getLogoHeight());
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams((int) stickerLayout.param.getLogoWidth(), (int) stickerLayout.param.getLogoHeight());

            int i = stickerLayout.param.getAlignStyleByValue(stickerLayout.param.getLogoStyle()).getAlign();
            // Align 17 puts the logo after the content in a row with a left margin; 3 stacks it
            // after with a top margin; 2 stacks it first with a bottom margin; 16 puts it first in
            // a row with a right margin and also shifts frameContainer by that margin converted
            // from dp. Other values add no logo view, though the image is still loaded below.
            switch (i) {
                case 17:
                    logoParams.leftMargin = (int) stickerLayout.param.getLogoMarginText();
                    stickerLayout.binding.linearContainer.setOrientation(LinearLayout.HORIZONTAL);
                    stickerLayout.binding.linearContainer.addView(stickerLayout.imageView, logoParams);

                    break;
                case 3:
                    layoutParams.topMargin = (int) stickerLayout.param.getLogoMarginText();
                    stickerLayout.binding.linearContainer.setOrientation(LinearLayout.VERTICAL);

                    stickerLayout.binding.linearContainer.addView(stickerLayout.imageView, layoutParams);

                    break;
                case 2:
                    layoutParams.bottomMargin = (int) stickerLayout.param.getLogoMarginText();
                    stickerLayout.binding.linearContainer.setOrientation(LinearLayout.VERTICAL);
                    stickerLayout.binding.linearContainer.addView(stickerLayout.imageView, 0, layoutParams);

                    break;
                case 16:
                    logoParams.rightMargin = (int) stickerLayout.param.getLogoMarginText();
                    stickerLayout.binding.linearContainer.setOrientation(LinearLayout.HORIZONTAL);

                    stickerLayout.binding.linearContainer.addView(stickerLayout.imageView, 0, logoParams);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stickerLayout.binding.frameContainer.getLayoutParams();
                    params.leftMargin = ViewUtils.dp2px(stickerLayout.param.getLogoMarginText());

                    break;
            }

            // Draws the logo above the frame where the two overlap.
            stickerLayout.binding.frameContainer.setZ(0);
            stickerLayout.imageView.setZ(1);
            stickerLayout.binding.linearContainer.requestLayout();

            // The loaded logo bitmap is handed to the sticker's applyBitmap.
            ImageLoader.displayImage(stickerLayout.param.getLogo(), stickerLayout.imageView,
                     new ImageLoader.BitmapCallbackListener(stickerLayout::applyBitmap));
        }

        stickerLayout.textView.setLetterSpacing(param.getTextLetterSpace());

        // Centring runs only after every part is added, so it sees the sticker's final content.
        if (isRestore) {
            stickerLayout.setCenter(true);
        }

        return stickerLayout;
    }

    /**
     * Turns off the operate view and resets z to 0 on every other sticker showing one, then shows
     * it on current and raises it to z 1; calling it again for an already selected sticker changes
     * nothing.
     */
    public static void selectSticker(StickerContainerView that, StickerLayout current) {
        List<StickerLayout> views = that.getMViews();
        for (StickerLayout stickerLayout : views) {
            if (stickerLayout.showOperateView && !stickerLayout.equals(current)) {
                stickerLayout.setShowOperateView(false);
                stickerLayout.setZ(0);
            }
        }
        if (!current.showOperateView)
        {
            current.setShowOperateView(true);
            current.setZ(1);
        }
    }

    /**
     * Hides every operate view but leaves z values as they are.
     */
    public void clearSelection() {
        if (stickers != null) {
            for (StickerLayout stickerLayout : stickers) {
                stickerLayout.setShowOperateView(false);
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // While dragging no guides are drawn. Guides are drawn before the children, so stickers
        // cover them; a 1080 px wide container gets its vertical guide at x=540.
        if (dragging) {
            super.dispatchDraw(canvas);
            return;
        }
        if (showVerticalGuide) {
            canvas.drawLine(getMeasuredWidth() / 2.0F, 0, getMeasuredWidth() / 2.0F, getMeasuredHeight(),
                    guidePaint);
        }
        if (showHorizontalGuide) {
            canvas.drawLine(0, getMeasuredHeight() / 2.0F, getMeasuredWidth(), getMeasuredHeight() / 2.0F,
                    guidePaint);
        }
        super.dispatchDraw(canvas);
    }

    public void removeEmptyStickers() {
        if (stickers != null) {
            // Removals are gathered first and applied after the loop, since removing from stickers
            // while iterating it would throw ConcurrentModificationException.
            List<StickerLayout> removes = new ArrayList<>();
            for (StickerLayout stickerLayout : stickers) {
                if (TextUtils.isEmpty(stickerLayout.getText())) {
                    this.removeView(stickerLayout);
                    removes.add(stickerLayout);
                }
            }
            stickers.removeAll(removes);
        }
    }

    public final void initPaint() {
        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 1 dp anti-aliased line in the white_85 color resource.
        guidePaint.setStrokeWidth(ViewUtils.dp2px(1));
        guidePaint.setColor(UiUtils.getColor(R.color.white_85));
    }

    public List<StickerLayout> getMViews() {
        return stickers;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no sticker consumed end up here, so tapping empty space deselects every
        // sticker before normal handling.
        clearSelection();
        return super.onTouchEvent(event);
    }

    public void setCurrentEdit(View view) {
        bringChildToFront(view);
    }
}
