/*
 * Response callback for joining a discord: on success it sets the local entity's role to 1,
 * rebinds the add-or-invite button, notifies the model's status listener and posts a
 * JoinDiscordEvent.
 */
package app.discord.action;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemDiscordInfoHeadModel;
import com.pelrotia.zhiqiu.business.home.entity.event.JoinDiscordEvent;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.net.config.callback.ResponseCallback;

public class JoinDiscordCallback extends ResponseCallback {
    private final ItemDiscordInfoHeadModel model;
    private final LargerSizeTextView view;

    public JoinDiscordCallback(ItemDiscordInfoHeadModel model, LargerSizeTextView actionButton) {
        super();
        this.model = model;
        this.view = actionButton;
    }

    @Override
    public void onSucceed(Object data) {
        // The role is changed before the rebind, so the button is redrawn from the updated entity.
        this.model.entity.setRole(1);
        this.model.bindAddOrInviteButton(this.view);

        if (this.model.changeStatusCallback != null) {
            this.model.changeStatusCallback.onStatusChanged(this.model.entity.getDiscordId());
        }
        // The bus key is the event class's simple name; subscribers must observe under that same
        // key to receive the discord id.
        LiveEventBus.get(JoinDiscordEvent.class.getSimpleName()).post(new JoinDiscordEvent(this.model.entity.getDiscordId()));

    }
}
