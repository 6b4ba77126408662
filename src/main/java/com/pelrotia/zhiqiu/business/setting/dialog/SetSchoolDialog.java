/*
 * A full-height bottom sheet for editing the user's school and entrance year. schoolJson and
 * entranceTime hold the pending values. initView seeds them from the session user, the
 * school-picker activity result replaces schoolJson, and the date picker replaces entranceTime.
 * Confirm checks that both are filled, wraps them in one JSON object, and sends it through
 * presenter.set. On success, the session user and account cache take the values, and the listener
 * is called with null.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.aspect.SingleClick;
import app.common.misc.DatePickerBuilder;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.TwoTextTitleBinding;
import app.json.GsonUtils;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.text.StringUtils;

import java.util.Locale;

public class SetSchoolDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, TwoTextTitleBinding> implements ThirdPartyAuthView, TitleBarListener, View.OnClickListener {
    /**
     * The school address as JSON text. It is added to the request as a string property, so it
     * travels as nested JSON text rather than as an object.
     */
    public String schoolJson;
    /**
     * The entrance year. A value of 0 means unset and blocks confirm.
     */
    public int entranceTime;

    /**
     * The source of the texts shown when the sheet opens. initView dereferences it, so the caller
     * must set it first.
     */
    public SimpleUserInfo userInfo;

    public SingleCallback<Void> listener;
    /**
     * The date picker is built on the first tap of the year field and reused on later taps.
     */
    public TimePickerView picker;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_set_school;
    }

    @Override
    public int getPeekHeight() {
        return ViewUtils.getScreenHeight() - ViewUtils.dpToPx(60.0F);
    }

    @Override
    public void initView() {
        super.initView();

        // The pending values start from the session user, so confirming without changes resends
        // the stored school and year.
        schoolJson = GsonUtils.toJson(SessionUtils.getUserInfo().getSchoolAddrInfo());
        entranceTime = (int) SessionUtils.getUserInfo().getEntranceTime();


        binding.secondText.setText(userInfo.getSchoolAddrInfo().getName());
        // An entrance time of 0 is shown as empty text rather than "0".
        binding.firstText.setText(userInfo.getEntranceTime() == 0 ? "" : String.valueOf(userInfo.getEntranceTime()));

        binding.titleBar.setTitleBarListener(this);
        binding.secondText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data carries no selection and is ignored.
        if (data == null)
            return;

        // Only this request code carries the school result. Its extra holds the chosen school as
        // JSON, which is kept unchanged in schoolJson and parsed here only to show the name.
        if (requestCode == 10002) {
            schoolJson = data.getStringExtra("key_select_school_info_data");
            AddressInfoEntity schoolInfo = GsonUtils.fromJson(schoolJson,
                    AddressInfoEntity.class);
            binding.secondText.setText(schoolInfo.getName());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.secondText) {
            SelectHighSchoolActivity.launch(getActivity());
        } else if (v == binding.firstText) {
            if (picker != null) {
                picker.show();
                return;
            }

            DatePickerBuilder.SelectedDate selectedDate = new DatePickerBuilder.SelectedDate(0, 0, 0);
            // Only the year of the picked date is kept: the field shows the year followed by a
            // string resource, and entranceTime becomes the year. For example, picking any day in
            // 2021 sets it to 2021.
            picker = new DatePickerBuilder(selectedDate, cd -> {
                binding.firstText.setText(String.format(Locale.CHINA,
                        "%d%s", cd.year, CommonUtils.getString(2131887327)));
                entranceTime = cd.year;
            }, null, getContext(), true, false,
                    false, 2131558964, 10,
                    true).buildPicker();
            picker.show();
        }
    }

    @Override
    public void onLeftClick(View view) {
        this.hide();
    }

    @Override
    public void onRightClick(View view) {
        // Validation checks the displayed school name rather than schoolJson. An empty name stops
        // confirm with a toast.
        if (TextUtils.isEmpty(binding.secondText.getText().toString())) {
            ToastUtils.show("请选择学校");
            return;
        }

        // Zero here means that no year was stored or picked.
        if (this.entranceTime == 0) {
            ToastUtils.show("请输入入学时间");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("schoolAddrInfo", schoolJson);
        // The year is sent as text, so 2021 becomes "2021".
        jsonObject.addProperty("entranceTime", "" + entranceTime);
        presenter.set(jsonObject.toString());
    }

    @Override
    public void onFail() {
        ViewHolderHelper.attachView(this);
    }

    @Override
    public void onSuccess() {
        // Each field is written back only when it holds a value, so an empty schoolJson or a year
        // of 0 leaves the stored one unchanged.
        if (!StringUtils.isEmpty(this.schoolJson)) {
            AddressInfoEntity schoolAddrInfo = GsonUtils.fromJson(schoolJson,
                    AddressInfoEntity.class);
            SessionUtils.getUserInfo().setSchoolAddrInfo(schoolAddrInfo);
        }

        if (this.entranceTime != 0) {
            SessionUtils.getUserInfo().setEntranceTime(entranceTime);
        }

        // 存储数据到缓存中
        SessionUtils.getConfig().getAccountCache().updateUserInfo(SessionUtils.getUserInfo());

        this.hide();
        if (listener != null) {
            // The listener carries no value; its Void type admits only null.
            listener.accept(null);
        }
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarActions.onTitleClick(this, view);
    }

}
