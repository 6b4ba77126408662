/*
 * Receives WeChat callbacks: the shared API dispatches each launching or new intent to onReq or
 * onResp, and the activity finishes after handling or when the intent is not recognized.
 * Successful auth responses go to a pending login callback or to checkRegisterAndLogin; successful
 * shares are tracked from the holder's shareData; failures show a toast, except a user-cancelled
 * login.
 */
package com.pelrotia.zhiqiu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;

import app.page.tracking.event.BrowseTracker;
import app.util.ToastUtils;
import app.login.LoginSource;
import app.login.share.ShareBaseHandler;
import app.login.share.WechatShareHandler;
import app.common.misc.TrackEvent;

import java.util.Collections;
import java.util.List;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
  public IWXAPI wxApi;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Taken from the holder instance, so this activity shares the API object with
    // WechatShareHandler.
    wxApi = WechatShareHandler.Holder.instance.getWxApi();
    if (!wxApi.handleIntent(getIntent(), this)) {
      finish();
    }
  }

  @Override
  @Instrumented
  public void onNewIntent(Intent intent) {
    VdsAgent.onNewIntent(this, intent);
    super.onNewIntent(intent);
    // Stored so that getIntent returns the new intent passed to handleIntent.
    setIntent(intent);
    if (!wxApi.handleIntent(getIntent(), this)) {
      finish();
    }
  }

  @Override
  public void onReq(BaseReq req) {
    if (req.getType() == 19) {
      String sid = ((ShowMessageFromWX.Req) req).message.messageExt;
    }
    // Every request ends the activity whatever its type.
    finish();
  }

  @Override
  public void onResp(BaseResp resp) {
    // Responses of type 19 are skipped and only finish the activity.
    if (resp.getType() != 19) {
      ShareBaseHandler shareInstance = WechatShareHandler.Holder.instance;
      if (resp instanceof SendAuth.Resp) {
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        switch (authResp.errCode) {
          case BaseResp.ErrCode.ERR_OK:
            if (shareInstance.loginCallback != null) {
              shareInstance.loginCallback.accept(authResp.code, "");
              // The callback is one-shot: clearing it sends the next successful login to
              // checkRegisterAndLogin.
              shareInstance.loginCallback = null;
            } else {
              shareInstance.checkRegisterAndLogin(LoginSource.WECHAT_LOGIN, authResp.code, null, null);
            }
            break;
          case BaseResp.ErrCode.ERR_USER_CANCEL:
            // Cancelled by the user: nothing to report.
            break;
          default:
            ToastUtils.show("微信登录失败");
            break;
        }
      } else {
        switch (resp.errCode) {
          case BaseResp.ErrCode.ERR_OK:
            TrackEvent.FEED_SHARE.traceWithPage();
            // The id is taken only for FEED shares; an empty id passes null instead of a
            // one-element list.
            boolean feedShare = ShareDataType.FEED == shareInstance.shareData.getShareDataType();
            String id = feedShare ? shareInstance.shareData.getId() : "";
            List<String> feedIds = TextUtils.isEmpty(id) ? null : Collections.singletonList(id);
            BrowseTracker.share.track(shareInstance.shareData.getPosition(), feedIds);
            shareInstance.trackShare(shareInstance.shareData.getShareDataType().type, "wx");
            break;
          default:
            ToastUtils.show("微信分享失败");
            break;
        }
      }
    }
    finish();
  }
}
