/*
 * Edits the signed-in user's school and entrance year on a borrowed input-form layout, then saves
 * them through SettingUserProfilePresenter. The chosen school is held as a JSON string and the
 * year as an int, both seeded from the session user and changed by the school picker result and a
 * lazily built year picker. Submit checks that both are set and sends them as one JSON body. When
 * the presenter reports success, the session user and user cache are updated and an ID-card check
 * is started. A passed check is relayed back to this screen's caller as RESULT_OK.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.setting.community.view.ThirdPartyAuthView;
import app.core.SingleCallback;
import app.aspect.SingleClick;
import app.util.ToastUtils;
import app.json.GsonUtils;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.cache.CacheManager;
import app.databinding2.InputFormBinding;
import app.common.misc.DatePickerBuilder;
import app.common.misc.SessionUtils;

import java.util.Locale;

public class SetSchoolActivity extends BaseMVPActivity<SettingUserProfilePresenter, InputFormBinding>
        implements ThirdPartyAuthView, TitleBarListener, View.OnClickListener {

    /**
     * The pending school as a JSON string; it is written to the session user only in onSuccess,
     * never when a pick is made.
     */
    public String schoolAddrJson;
    /**
     * Pending entrance year, where 0 means no year chosen and blocks submission.
     */
    public int entranceTime;
    /**
     * Built on the first tap of the year row and reused afterwards, so the earlier selection state
     * is kept.
     */
    public com.bigkoo.pickerview.view.TimePickerView schoolPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_school;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        schoolAddrJson = GsonUtils.toJson(SessionUtils.getUserInfo().getSchoolAddrInfo());
        entranceTime = (int) SessionUtils.getUserInfo().getEntranceTime();

        binding.labelText.setText(SessionUtils.getUserInfo().getSchoolAddrInfo().getName());
        // A stored year of 0 is shown as an empty field so the hint appears instead of "0".
        binding.hintText.setText(SessionUtils.getUserInfo().getEntranceTime() == 0 ? "" : String.valueOf(SessionUtils.getUserInfo().getEntranceTime()));
        binding.titleBar.setTitleBarListener(this);
        binding.labelText.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        // The free-text input of the shared layout is hidden because both values come from
        // pickers.
        binding.inputEdit.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.inputEdit, View.GONE);
        binding.titleBar.tvRight.setText("");
        // The layout is the registration page's, whose two rows are the other way round.
        binding.labelText.setHint("学校");
        binding.hintText.setHint("入学年份");

        ViewUtils.setClickCallback(binding.submitText, view -> {
            if (TextUtils.isEmpty(binding.labelText.getText().toString())) {
                ToastUtils.show("请选择学校");
                return;
            }
            if (entranceTime == 0) {
                ToastUtils.show("请输入入学时间");
                return;

            }
            JsonObject jsonObject = new JsonObject();
            // The school JSON is nested as a string property, not as an object, and the year is
            // sent as a string, e.g. 2021 becomes "2021".
            jsonObject.addProperty("schoolAddrInfo", schoolAddrJson);
            jsonObject.addProperty("entranceTime", entranceTime + "");
            presenter.set(jsonObject.toString());
        });
    }


    @Override
    public void onLeftClick(View view) {
       ViewUtils.finishSafely(this);
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onSuccess() {
        // Parses the pending JSON back into an entity, so the session holds the same school that
        // was just submitted.
        SessionUtils.getUserInfo().setSchoolAddrInfo(GsonUtils.fromJson(schoolAddrJson, AddressInfoEntity.class));
        SessionUtils.getUserInfo().setEntranceTime(entranceTime);
        CacheManager.instance.getUserCache().updateUserInfo(SessionUtils.getUserInfo());
        UserIDCardCheckActivity.startIdCardCheck(this);
    }

    @Override
    public void onFail() {
        // Nothing is saved; the user stays on this page and can submit again.
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        //学校
        if (requestCode == 10002) {
            // A school-picker result replaces both the pending JSON and the visible name.
            schoolAddrJson = data.getStringExtra("key_select_school_info_data");
            AddressInfoEntity addressInfoEntity = GsonUtils.fromJson(schoolAddrJson, AddressInfoEntity.class);
            binding.labelText.setText(addressInfoEntity.getName());
        }

        // Only a check result of 1 is passed back to the caller; any other value leaves this
        // screen open.
        if (requestCode == 50002) {
            int idCardCheckedConstant = data.getIntExtra("key_check_id_card_result", 0);
            if (idCardCheckedConstant != 1) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("key_check_id_card_result", idCardCheckedConstant);
            setResult(Activity.RESULT_OK, intent);
            ViewUtils.finishSafely(this);
        }
    }

    @Override
    @SingleClick()
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Compares against the binding's own views to tell the school row from the year row.
        if (view == binding.labelText) {
            //学校
            SelectHighSchoolActivity.launch(this);
        } else if (view == binding.hintText) {
            //入学时间
            if (schoolPicker != null) {
                schoolPicker.show();
                return;
            }

            SingleCallback<DatePickerBuilder.SelectedDate> onDateSelected = (selectedDate) -> {
                // Shows the chosen year followed by the localized year suffix, and keeps just the
                // year as the pending value; month and day are ignored.
                binding.hintText.setText(String.format(Locale.CHINA, "%d%s", selectedDate.year, ViewUtils.getStringById(R.string.year)));
                entranceTime = selectedDate.year;
            };

            schoolPicker = new DatePickerBuilder(new DatePickerBuilder.SelectedDate(0, 0, 0),
                    onDateSelected, null, this, true, false, false, R.layout.cmm_enter_school_time_input, 10, true)
                    .buildPicker();
            schoolPicker.show();
        }
    }

}
