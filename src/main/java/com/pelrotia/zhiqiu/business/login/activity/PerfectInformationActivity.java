/*
 * Collects the rest of a sign-up (nickname, entrance year and school) into one RegisterParams that
 * arrives as JSON from the previous screen, then hands it to the presenter to register. onCreate
 * restores the params, copies every nickname edit into them, and wires the submit views, the year
 * picker and the school row. The school row opens a selection screen; a result with request code
 * 10002 is stored as raw JSON and its name is shown. The LoadingView callbacks show and dismiss a
 * dialog held in loadingDialog. onStart moves on to the interest screen whenever a register token
 * is already stored.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.interest.activity.InterestActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PerfectInfoPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.core.SingleCallback;
import module.client.core.common.aop.RequestPermission;
import shared.app.core.ui.text.SimpleTextWatcher;
import module.client.core.common.ui.keyboard.SoftKeyboardStateHelper;
import module.client.core.common.ui.widget.LoadingDialog;
import module.client.core.common.ui.widget.titlebar.OnTitleBarListener;
import app.util.UiUtils;
import shared.app.core.ui.util.KeyboardUtils;
import app.image.ImageLoader;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.databinding2.EditTitleBinding3;
import app.login.view.LoadingView;
import module.client.core.store.AppStateStore;
import module.client.core.watcher.LengthLimitWatcher;

import java.util.Arrays;
import java.util.Locale;

/**
 * desc   : 完善注册信息activity
 */
public class PerfectInformationActivity extends BaseMVPActivity<PerfectInfoPresenter,
    EditTitleBinding3> implements LoadingView, OnTitleBarListener {

  /**
   * Set in onCreate, or a fresh empty object when parsing yields null, so the setters used later
   * never run on null; every edit on this screen writes here, and this object is what both submit
   * paths send.
   */
  public RegisterParams registerParams;
  /**
   * Null until the first showLoadingProgressDialog; each call builds a new dialog and replaces
   * this one, so dismissLoadingDialog closes only the latest.
   */
  public LoadingDialog loadingDialog;

  /**
   * 完善信息页面启动方法
   *
   * @param params 注册参数
   */
  public static void launchWithParams(RegisterParams params) {
    Bundle bundle = new Bundle();
    // The params travel as a JSON string under the key onCreate reads back, so the two keys must
    // stay equal.
    bundle.putString("key_register_params_data", JsonUtils.toJson(params));
    UiUtils.launchWithBundle(UiUtils.appContext, bundle, PerfectInformationActivity.class);
  }

  @Override
  public void requestData(final String photoUrl, final SingleCallback<String> callback) {
    // The bitmap loaded from photoUrl is written to a file named after the current millisecond
    // time plus ".jpg", and whatever saveBitmap returns is handed to the callback; the callback
    // runs only if the bitmap target fires.
    ImageLoader.loadBitmap(photoUrl, binding.clearIcon,
        new ImageLoader.BitmapTarget(bitmap -> {
          callback.onCall(UiUtils
              .saveBitmap(bitmap, System.currentTimeMillis() + ".jpg"));
        }));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_set_school;
  }

  @Override
  public void dismissLoadingDialog() {
    // Dismiss can be called before any dialog was ever shown.
    if (loadingDialog == null) {
      return;
    }
    loadingDialog.dismiss();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results with no intent data carry nothing to store, so they are ignored.
    if (data == null) {
      return;
    }

    if (requestCode == 10002) {
      // The JSON string is kept verbatim in registerParams and parsed here only to display its
      // name.
      String schoolInfo = data
          .getStringExtra("key_select_school_info_data");
      // 保存学校数据
      registerParams.setSchoolAddrInfo(schoolInfo);
      // 展示在文本内容上
      AddressInfoEntity alreadySelectInfo = JsonUtils
          .fromJson(schoolInfo, AddressInfoEntity.class);
      binding.hintText.setText(alreadySelectInfo.getName());

    }
  }

  @Override
  public void onLeftClick(View view) {
    UiUtils.finishActivity(this);
  }

  @Override
  public void onRightClick(View view) {
    // do nothing
  }

  @Override
  public void onTitleClick(View view) {
    // do nothing
  }

  public void onFloatingButtonClick(View view) {
    // do nothing
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    registerParams = JsonUtils
        .fromJson(getIntent().getStringExtra("key_register_params_data"),
            RegisterParams.class);
    if (registerParams == null) {
      registerParams = new RegisterParams();
    }

    binding.titleBar.setOnTitleBarListener(this);

    // nullToEmpty keeps a missing nickname from showing as text; the prefill happens before the
    // watcher is attached, so it is not copied back.
    binding.inputEdit.setText(UiUtils.nullToEmpty(registerParams.getNickName()));

    binding.inputEdit.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before,
          int count) {

        // The whole current text is copied on each change, so the params always match the field.
        registerParams.setNickName(charSequence.toString());
      }
    });

    EditText nickNameEditText = binding.inputEdit;

    // 昵称最多 15 个字
    nickNameEditText.addTextChangedListener(
        new LengthLimitWatcher(15, nickNameEditText, length -> {}));

    // Both views share one listener, which tells them apart by identity.
    View[] clickViews = {binding.submitText, binding.labelText};

    UiUtils.setOnClicks(Arrays.asList(clickViews), view -> {
      if (view == binding.submitText) {
        // 注册
        presenter.handleCompleteButtonToRegister(registerParams);
      }

      if (view == binding.labelText) {
        // 时间选择
        KeyboardUtils.hideKeyboard(binding.inputEdit);
        // The stored year preselects the picker; after a pick the year is saved and shown as,
        // e.g., 2020 followed by a string resource suffix, while dismissing the picker clears
        // focus from the nickname field.
        int selectYear = registerParams.getEntranceTime();
        presenter.showEnterSchoolTimePickerView(selectYear,
            data -> {
              registerParams.setEntranceTime(data.year);
              binding.labelText
                  .setText(String.format(Locale.CHINA, "%d%s", data.year,
                      UiUtils.getString(2131887327)));
            }, pickerView -> binding.inputEdit.clearFocus());
      }
    });

    // The title bar's right view submits the same params as submitText.
    UiUtils.setOnClick(binding.titleBar.getRightView(), view -> presenter
        .handleCompleteButtonToRegister(registerParams));

    // Location permission is required through the annotation on HighSchoolCallback.accept before
    // the school screen opens.
    UiUtils.setOnClick(binding.hintText, new HighSchoolCallback(this));

    // Focus follows the keyboard: opening it requests focus on the nickname field and closing it
    // clears focus.
    SoftKeyboardStateHelper keyBoardHelper = new SoftKeyboardStateHelper(binding.inputEdit);
    keyBoardHelper.listeners.add(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
      @Override
      public void onSoftKeyboardOpened(int keyBoardHeight) {
        binding.inputEdit.requestFocus();

      }

      @Override
      public void onSoftKeyboardClosed() {
        binding.inputEdit.clearFocus();
      }
    });
  }

  @Override
  public void showLoadingProgressDialog() {
    // A cancelable dialog with an empty message on a transparent color.
    LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
    builder.message = "";
    builder.cancelable = true;
    builder.colorRes = R.color.transparent;

    loadingDialog = builder.build();
    loadingDialog.show();
  }

  @Override
  public FragmentActivity getActivity() {
    return this;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Checked on every onStart; this activity is not finished here, so coming back to it repeats
    // the check.
    if (!TextUtils.isEmpty(AppStateStore.getRegisterToken())) {
      InterestActivity.launch();
    }
  }

  public static EditTitleBinding3 getViewBinding(PerfectInformationActivity activity) {
    return activity.binding;
  }

  /**
   * A separate SingleCallback so the permission annotation can sit on accept; it hides the
   * keyboard first so it does not stay over the school screen.
   */
  public static class HighSchoolCallback implements SingleCallback<View> {
    public final PerfectInformationActivity activity;

    public HighSchoolCallback(PerfectInformationActivity activity) {
      this.activity = activity;
    }

    @RequestPermission("android.permission.ACCESS_FINE_LOCATION")
    @Override
    public void accept(View target) {
      KeyboardUtils.hideKeyboard(activity.binding.inputEdit);
      SelectHighSchoolActivity.launch(activity);
    }
  }
}
