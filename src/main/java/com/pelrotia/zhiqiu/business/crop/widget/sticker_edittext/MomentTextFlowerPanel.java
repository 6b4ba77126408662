/*
 * Shows a five-column grid of flower-text sticker choices pinned to the bottom of the panel, and
 * reports a pick to a StickerPanelListener once the sticker's font file is on the device. A
 * vertical swipe anywhere in the panel grows the list area from 224 to 324 dp or shrinks it back.
 * dispatchTouchEvent decides this from the DOWN and UP positions. Taps on the panel outside the
 * list ask the listener to hide the keyboard. The items list must be filled in the same order as
 * the adapter's rows, because a clicked row's position indexes it directly.
 */
package com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.momocv.R;

import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.text.style.RecommendUserItem;
import app.text.style.StickerParam;
import app.util.UiUtils;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;
import app.camera.resource.CameraResourceLoader;
import app.databinding2.RecyclerListBinding2;
import app.list.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**   
 * @Description:
花字贴纸列表
 */
public class MomentTextFlowerPanel extends FrameLayout {

    public RecyclerListBinding2 binding;
    /**
     * Indexed by adapter position in onItemClick, so it must stay aligned with the adapter's rows.
     */
    public List<StickerParam> items = new ArrayList<>();
    public ModelAdapter adapter = new ModelAdapter();
    public StickerPanelListener listener;

    public interface StickerPanelListener {

        void onStickerSelected(int position, StickerParam param);

        void onRequestHideKeyboard();
    }

    public MomentTextFlowerPanel(Context context) {
        super(context);
        init();
    }

    public MomentTextFlowerPanel(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MomentTextFlowerPanel(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public float touchStartY;
    public float touchSlop;

    public final void init() {
        // One fifth of the system touch slop, so short flicks count as a swipe; with a scaled slop
        // of 24 px the threshold is 4.8 px.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 5.0F;
        View v = ViewUtils.inflate(R.layout.layout_crop_sticker);
        binding = DataBindingUtil.bind(v);
        // When binding fails the method stops before the grid is configured or any view is added,
        // leaving the panel empty.
        if (binding == null) {
            return;
        }
        UiUtils.setClickListener(binding.listLayout, v1 -> {

        });
        binding.listView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        binding.listView.setVerticalFadingEdgeEnabled(false);
        binding.listView.setHorizontalFadingEdgeEnabled(false);

        adapter.setOnItemClickListener(this::onItemClick);

        binding.listView.setAdapter(adapter);

        // The inflated list spans the full width, wraps its height and sits at the panel's bottom
        // edge.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        addView(v, params);

        setOnClickListener(this::onPanelClick);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before children see the event, so swipes are noticed even when they start on a list
        // row; super is called afterwards in every case so rows still get the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Negative means the finger moved up. Example: DOWN at y=500 and UP at y=480 give -20,
            // which is beyond -4.8, so the list expands.
            float deltaY = ev.getY() - touchStartY;
            if (deltaY < -touchSlop) {
                //打开
                View v = binding.listLayout;
                // Heights are compared in pixels while the animation runs in dp; each animated dp
                // value is converted with dp2px before it is written to the layout height.
                if (v.getLayoutParams().height <= ViewUtils.dp2px(224f)) {
                    ViewUtils.animateInt(224, 324, 100,
                            valueAnimator -> {
                                v.getLayoutParams().height = ViewUtils.dp2px((Integer) valueAnimator.getAnimatedValue());
                                v.requestLayout();
                            }
                    );
                }
            } else if (deltaY > touchSlop) {
                //关闭
                View v = binding.listLayout;
                // Collapses only from the expanded height or taller, mirroring the expand check,
                // so a downward swipe on a collapsed list does nothing.
                if (v.getLayoutParams().height >= ViewUtils.dp2px(324f)) {
                    ViewUtils.animateInt(324, 224, 100,
                            valueAnimator -> {
                                v.getLayoutParams().height = ViewUtils.dp2px((Integer) valueAnimator
                                        .getAnimatedValue());
                                v.requestLayout();
                            }
                    );

                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void onItemClick(View view,
            RecyclerViewHolder viewHolder,
            int position,
            ListItem listItem) {
        StickerParam param = items.get(position);
        // 字体文件不存在时，标记为加载中
        if (!TextUtils.isEmpty(param.getFont()) && !CameraResourceLoader.hasTypefaceFile(param.getFont())) {
            if (listItem instanceof RecommendUserItem) {
                ((RecommendUserItem) listItem).loading = true;
                adapter.notifyItemChanged(position);
            }
        } else {
            listener.onStickerSelected(position, param);
            adapter.notifyItemChanged(position);
        }
    }

    public void onPanelClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (listener != null) {
            listener.onRequestHideKeyboard();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hands each row's pending hideTask to ThreadUtils.removeCallbacks when the panel leaves
        // the window.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem item = adapter.getModel(i);
            if (item instanceof RecommendUserItem) {
                ThreadUtils.removeCallbacks(((RecommendUserItem) item).hideTask);
            }
        }
    }

    public void setOnStickerPanelListener(StickerPanelListener listener) {
        this.listener = listener;
    }
}
