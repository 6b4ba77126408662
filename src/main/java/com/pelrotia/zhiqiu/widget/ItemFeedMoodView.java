/*
 * Feed cell that shows a post as a mood card. bindData collects the entity's mood info,
 * description and first image into MoodCardData and hands it to MoodCardBinder, which fills the
 * card's sub-layout. Gestures are detected only on the card's head area.
 */
package com.pelrotia.zhiqiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.MoodCardData;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.databinding2.RelativeContainerBinding;
import app.publish.ui.MoodCardBinder;
import app.ui.util.ViewUtils;
import app.ui.input.TapGestureListener;

/**
 * 心情卡片
 */
public class ItemFeedMoodView extends ItemFeedMediaView<RelativeContainerBinding> {

    public ItemFeedMoodView(@NonNull Context context) {
        this(context, null);
    }

    public ItemFeedMoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFeedMoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.relative_container;
    }

    @Override
    public RelativeLayout getContainer() {
        return binding.rlMain;
    }

    @Override
    public void bindData(ItemCommonFeedEntity entity, FeedStyleType styleType, int index, int subIndex) {
        // A post with no image yields null here, and the card then gets an empty picture string in
        // place of a guid.
        final ItemCommonFeedEntity.ItemMedia media = ViewUtils.firstOrNull(entity.getImages());
        // index and subIndex are not used; the card always takes the first image.
        final MoodCardData data = MoodCardData.builder()
                .moodInfo(entity.getMoodInfo())
                .moodDesc(entity.getDesc())
                .picture(media == null? "" : media.getGuid())
                .build();

        MoodCardBinder.INSTANCE.bindMoodCard(binding.layoutPostedit, false, data);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnGestureClickListener(TapGestureListener listener) {
        // A null listener leaves any earlier touch listener in place.
        if(listener == null){
            return;
        }

        final GestureDetector gestureDetector = new GestureDetector(getContext(), listener);
        // Only touches on the head area reach the detector; the rest of the card has no gesture
        // listener set here.
        binding.layoutHead.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

}
