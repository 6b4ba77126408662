/*
 * Binds BaseIMChatMsgPresenter to TogetherChatView without adding any behaviour.
 */
package com.pelrotia.zhiqiu.business.im.mvp.presenter;

import app.im.plan.TogetherChatView;

public class IMChatMsgPresenter extends BaseIMChatMsgPresenter<TogetherChatView> {
}
