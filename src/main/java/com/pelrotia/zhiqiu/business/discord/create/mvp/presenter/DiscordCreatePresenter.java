/*
 * Presenter that creates a discord for its view. It builds a DiscordCreateApi from the form values
 * and runs it through a RequestFactory request bound to this presenter.
 */
package com.pelrotia.zhiqiu.business.discord.create.mvp.presenter;

import com.pelrotia.zhiqiu.business.discord.create.api.DiscordCreateApi;
import com.pelrotia.zhiqiu.business.discord.create.mvp.view.DiscordCreateView;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.list.presenter.BasePresenter;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;

public class DiscordCreatePresenter extends BasePresenter<DiscordCreateView> {

    public void discordCreate(String title, String desc, String avatar, int joinType, SingleCallback<Void> callback) {
        RequestFactory.requestFor(this)
                .setApi(new DiscordCreateApi(title, desc, avatar, joinType))
                .execute(new ResponseCallback<ResponseData<Void>>() {
                    @Override
                    public void onSucceed(ResponseData<Void> result) {
                        // The response body is ignored and the callback gets null; only onSucceed
                        // calls it, so this method never invokes the callback for a failed
                        // request.
                        callback.accept(null);
                    }
                });
    }

}
