/*
 * Frame layout holding a text-only binding that shows the content of the last message in a list
 * and hides itself when the list is empty. setMessages parses the last message's custom body as
 * JSON share data and shows its content. Tapping the text removes that message from the same list
 * and runs setMessages again, so the previous message shows or the view hides. Only then is the
 * removed message passed to the callback.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;

import app.core.SingleCallback;
import app.client.core.common.util.CommonUtils;
import app.json.GsonUtils;
import app.ui.util.ViewUtils;
import app.databinding2.TextOnlyBinding;
import app.common.util.AppUtils;

import java.util.List;

/**
 * 文字自定义view
 */
public class AtMeView extends FrameLayout {

    public TextOnlyBinding binding;
    public List<PhotonIMMessage> messages;

    public AtMeView(Context context) {
        this(context, null);
    }

    public AtMeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtMeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The root is bound and added here, so binding exists before any setMessages call.
        View root = CommonUtils.inflate(R.layout.text_only);
        binding = DataBindingUtil.bind(root);
        addView(root);
    }

    /**
     * 设置显示的消息
     *
     * @param list  显示的消息列表
     * @param click 点击监听
     */
    public void setMessages(List<PhotonIMMessage> list, SingleCallback<PhotonIMMessage> click) {
        this.messages = list;
        setVisibility(ViewUtils.isEmpty(messages) ? View.GONE : View.VISIBLE);

        if (ViewUtils.isEmpty(messages)) {
            return;
        }

        PhotonIMMessage message = messages.get(messages.size() - 1);

        // The body is cast to a custom body, and its bytes are decoded with the platform default
        // charset.
        CustomShareMessageData data = GsonUtils.fromJson(new String(((PhotonIMCustomBody) message.body).data), CustomShareMessageData.class);
        binding.textView.setText(AppUtils.nullToEmpty(data.getContent()));
        ViewUtils.setClickListener(binding.textView, v -> {
            if (ViewUtils.isEmpty(messages)) {
                return;
            }
            // The caller's list is changed in place, and message is the one captured when the
            // listener was set. For example, with three messages a tap removes the third and shows
            // the second.
            messages.remove(message);
            setMessages(messages, click);
            click.accept(message);
        });
    }
}
