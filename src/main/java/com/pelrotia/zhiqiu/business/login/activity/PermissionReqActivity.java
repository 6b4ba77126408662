/*
 * Shows a list explaining each entry of permissionStates, asks for the runtime permissions they
 * name, then finishes sign-up whatever the answer. onCreate inflates one row per entry, with a
 * badge for whether notifications are enabled (notification entry) or the named permission is
 * granted. Tapping valueText runs requestPermissions, which gathers the non-empty permission names
 * and calls launchAfterRegister on a full grant or on any denial. launchAfterRegister marks
 * registration complete and opens either the first-feed guide or the main screen, chosen by app
 * config.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.PermissionStateBean;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PermissionReqPresenter;

import app.util.UiUtils;
import app.ui.util.ViewUtils;
import app.cache.CacheManager;
import app.databinding2.TitleBarTextBinding2;
import app.databinding2.ThumbnailTextBinding;
import module.client.core.framework.mvp.PermissionReqView;
import module.client.core.store.AppStateStore;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 权限请求界面
 */
public class PermissionReqActivity extends
    BaseMVPActivity<PermissionReqPresenter, TitleBarTextBinding2> implements PermissionReqView {

  /**
   * Array order is row order; the notification entry has no permissionName, so it is shown but
   * never requested.
   */
  public static PermissionStateBean[] permissionStates = {
      PermissionStateBean.builder().srcId(R.mipmap.icon_permission_notify)
          .title("\u901a\u77e5")
          .content("\u7eb8\u7403\u662f\u4e2a\u4f18\u8d28\u7684\u5e74\u8f7b\u4eba\u793e\u533a\uff0c\u5f00\u542f\u901a\u77e5\u4e0d\u9519\u8fc7\u670b\u53cb\u7684\u91cd\u8981\u6d88\u606f\u4e0e\u611f\u5174\u8da3\u7684\u5185\u5bb9")
          .isNotifyPermission(true).build(),
      PermissionStateBean.builder().srcId(R.mipmap.icon_permission_album)
          .title("\u76f8\u518c\u8bfb\u53d6")
          .content("\u7eb8\u7403\u5c06\u8bfb\u53d6\u4f60\u7684\u7167\u7247\u4fe1\u606f\uff0c\u65b9\u4fbf\u4f60\u66f4\u597d\u7684\u53d1\u5e03\u7167\u7247\uff0c\u4f60\u7684\u7167\u7247\u4fe1\u606f\u7eb8\u7403\u4e0d\u4f1a\u6709\u4efb\u4f55\u50a8\u5b58")
          .permissionName("android.permission.WRITE_EXTERNAL_STORAGE").build()
  };

  public static void launch() {
    UiUtils.launch(PermissionReqActivity.class);
  }

  /**
   * Registration is marked complete before either screen opens; the main intent carries
   * key_enter_after_register set to true.
   */
  public static void launchAfterRegister(PermissionReqActivity activity) {
    AppStateStore.onRegisterComplete();

    if (CacheManager.Holder.INSTANCE.getAppConfigCache().getAppConfig()
        .isRegisterUploadFirstFeed()) {
      GuideAfterRegisterActivity.launch();
    } else {
      Intent intent = ViewUtils.getMainIntent(true);
      intent.putExtra("key_enter_after_register", true);
      UiUtils.startActivity(UiUtils.appContext, intent);
    }
  }

  public void requestPermissions(View view) {
    List<String> permissions = new ArrayList<>();
    // With the current array only the album entry has a name, so the list holds one permission.
    for (PermissionStateBean item : permissionStates) {
      if (!TextUtils.isEmpty(item.getPermissionName())) {
        permissions.add(item.getPermissionName());
      }
    }

    com.hjq.permissions.XXPermissions permissionRequest = com.hjq.permissions.XXPermissions.with(this);
    // Names are added to any list the request already holds rather than replacing it.
    List<String> requestedPermissions = permissionRequest.mPermissions;
    if (requestedPermissions == null) {
      permissionRequest.mPermissions = permissions;
    } else {
      requestedPermissions.addAll(permissions);
    }
    permissionRequest.request(new com.hjq.permissions.OnPermissionCallback() {
      @Override
      public void onGranted(List<String> grantedPermissions, boolean all) {
        // A partial grant is followed by onDenied, which moves the flow on.
        if (all) {
          launchAfterRegister(PermissionReqActivity.this);
        }
      }

      // Denied and permanently denied both continue the flow, so no permission blocks sign-up.
      @Override
      public void onDenied(List<String> deniedPermissions, boolean never) {
        launchAfterRegister(PermissionReqActivity.this);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    for (PermissionStateBean item : permissionStates) {
      View itemPermissionStateView = ViewUtils.inflate(R.layout.item_permission);
      // When binding returns null the row is skipped and never added to the layout.
      ThumbnailTextBinding itemBinding = DataBindingUtil.bind(
          itemPermissionStateView);
      if (itemBinding != null) {
        itemBinding.titleText.setText(item.getTitle());
        itemBinding.subtitleText.setText(item.getContent());
        itemBinding.thumbnail.setImageResource(item.getSrcId());

        if (item.isNotifyPermission()) {
          // Notification state is read from AppStateStore because that entry has no permission
          // name to check.
          itemBinding.badge
              .setImageResource(AppStateStore.isNotificationEnabled() ? R.mipmap.icon_permission_ok
                  : R.mipmap.icon_permission_unok);
        } else {
          itemBinding.badge.setImageResource(
              com.hjq.permissions.XXPermissions.isGranted(this, item.getPermissionName()) ? R.mipmap.icon_permission_ok
                  : R.mipmap.icon_permission_unok);
        }
        binding.contentLayout.addView(itemPermissionStateView);
      }

    }

    // Nothing is requested when the screen opens; only a tap on valueText starts the request.
    UiUtils.setOnClick(binding.valueText, this::requestPermissions);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_permission_req;
  }
}
