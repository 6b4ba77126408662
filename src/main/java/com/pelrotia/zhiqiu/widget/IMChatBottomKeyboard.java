/*
 * Chat input bar built on KeyboardWithEmojiPanelLayout: it supplies the layout and a fixed emoji
 * icon, and adds voice-input buttons and a grid of tool-box items. The constructor looks up its
 * child views after super returns, so it relies on the parent having inflated getLayoutResId() by
 * then. A tap on a tool-box item goes to clickItemCallback, which is read at click time and can be
 * set or replaced at any point.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.library.AutoFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.IMToolBox;

import app.core.SingleCallback;
import base.flow.adapter.FlowAdapter;

import java.util.List;

/**
 * im聊天输入wrapper视图
 */
public class IMChatBottomKeyboard extends KeyboardWithEmojiPanelLayout {

    public ImageView imageAudioButton;
    public DragChangeStatusTextView textAudioButton;
    public SingleCallback<IMToolBox> clickItemCallback;
    public AutoFlowLayout<?> toolBoxLayout;

    public IMChatBottomKeyboard(Context context) {
        this(context, null);
    }

    public IMChatBottomKeyboard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMChatBottomKeyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These ids must exist in widget_chat_keyboard; otherwise the fields stay null and the
        // getters return null.
        imageAudioButton = findViewById(R.id.button_audio);
        textAudioButton = findViewById(R.id.text_audio_input_press);
        toolBoxLayout = findViewById(R.id.flow_tool_box_layout);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.widget_chat_keyboard;
    }

    @Override
    public boolean isStickerMode() {
        return false;
    }

    @Override
    public void setEmojiIconState(boolean selectEmojiIcon) {
        // The flag is ignored, so the emoji button keeps the same icon in both states.
        emojiButton.setImageResource(R.drawable.ic_chat_bar_icon_emoj);
    }

    public void setToolBoxItems(List<IMToolBox> items) {
        // Clears the previous items' views before the new adapter is set, so repeated calls do not
        // stack items.
        toolBoxLayout.removeAllViews();
        // Columns are capped at four: 2 items give 2 columns and 7 items give 4; an empty list
        // gives 0.
        toolBoxLayout.setColumnNumbers(Math.min(items.size(), 4));
        toolBoxLayout.setAdapter(new FlowAdapter<IMToolBox>(items) {

            @Override
            public void onItemClick(final IMToolBox item, View view) {
                // Clicks are dropped while no callback is set.
                if(null != clickItemCallback) {
                    clickItemCallback.accept(item);
                }
            }
        });
    }

    public ImageView getImageAudioButton() {
        return imageAudioButton;
    }

    public DragChangeStatusTextView getTextAudioButton() {
        return textAudioButton;
    }

    public AutoFlowLayout<?> getToolBoxLayout() {
        return toolBoxLayout;
    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams or the cast throws; gravity
     * switches between bottom and vertical centre, and setLayoutParams applies the change.
     */
    public final void alignViewVertically(View view, boolean alignBottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.gravity = alignBottom ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
    }

    public SingleCallback<IMToolBox> getClickItemCallback() {
        return clickItemCallback;
    }

    public void setClickItemCallback(SingleCallback<IMToolBox> clickItemCallback) {
        this.clickItemCallback = clickItemCallback;
    }
}
