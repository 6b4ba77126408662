/*
 * Collects the user's gender and birthday. Tapping textSecond opens a gender dialog, and tapping
 * textFirst opens a date picker seeded from the stored birthday. Each choice fills its field and
 * updates the text shown. textDescription refuses to submit until both are chosen, then sends them
 * as JSON through presenter.set. On success both values are written to the session user info and
 * the account cache before the screen closes; on failure the screen stays and is handed to
 * ViewHolderHelper.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.setting.dialog.SetGenderDialog;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.lib.text.EmptyUtils;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.core.SingleCallback;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.TextTitleBinding;
import app.cache.CacheManager;
import app.common.misc.DatePickerBuilder;
import app.common.misc.SessionUtils;

/**
 * 获取用户性别和生日日期页
 */
public class SettingSexAndBirthDayActivity extends BaseMVPActivity<SettingUserProfilePresenter, TextTitleBinding> implements ThirdPartyAuthView, TitleBarListener {

    /**
     * Null until picked in the gender dialog; while it is null, submission stops with a toast.
     */
    public RegisterParams.GENDER gender;
    /**
     * Null until a date is picked; submission needs it just as it needs gender.
     */
    public DatePickerBuilder.SelectedDate birthDay;

    @Override
    public void onSuccess() {
        // Both fields are non-null here, because presenter.set is only reached after the null
        // checks. The birthday is stored as the same toDisplayText value that was sent.
        SimpleUserInfo userInfo = SessionUtils.getUserInfo();
        userInfo.setGender(gender.value);
        userInfo.setBirthday(birthDay.toDisplayText());
        CacheManager.Holder.instance.getAccountCache().updateUserInfo(userInfo);
        ViewUtils.finishSafely(SettingSexAndBirthDayActivity.this);
    }

    @Override
    public void onFail() {
        ViewHolderHelper.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setOnTitleBarListener(this);
        ViewUtils.setClickCallback(binding.textSecond, this::showGenderDialog);
        ViewUtils.setClickCallback(binding.textFirst, view ->
                showBirthDayPicker(SessionUtils.getUserInfo().getShowBirthDay(),selectedDate -> {
                    this.birthDay = selectedDate;
                    binding.textFirst.setText(selectedDate.toDateString());
                },cancelled -> { })
        );

        ViewUtils.setClickCallback(binding.textDescription,  view -> {
            // Gender is checked before birthday, so with neither chosen only the gender toast
            // appears.
            if (gender == null){
                ToastUtils.show("请选择性别");
                return;
            }
            if (birthDay == null){
                ToastUtils.show("请选择生日");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("gender",gender.value);
            jsonObject.addProperty("birthday",birthDay.toDisplayText());
            presenter.set(jsonObject.toString());
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_textview_choose;
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishSafely(this);
    }

    public void onFloatingButtonClick(View view) {

    }


    public static void launch(){
        ViewUtils.startActivityNoExtras(SettingSexAndBirthDayActivity.class);
    }

    public void showBirthDayPicker(String showBirthday, SingleCallback<DatePickerBuilder.SelectedDate> onSelectDateCallback, SingleCallback<Void> onCancelCallback){
        // All three stay 0 when no birthday is stored.
        int year = 0;
        int month = 0;
        int date = 0;
        if (!EmptyUtils.isEmpty(showBirthday)){
            // The expected form is year-month-day; for example "1995-07-08" gives 1995, 7 and 8.
            // With fewer than three parts the method returns without showing a picker, and a
            // non-numeric part makes parseInt throw NumberFormatException.
            String[] shows = showBirthday.split("-");
            if (shows.length < 3){
                return;
            }
            year = Integer.parseInt(shows[0]);
            month = Integer.parseInt(shows[1]);
            date = Integer.parseInt(shows[2]);
        }

        // Subtracting 1 turns the 1-based month into a zero-based one, so July (7) becomes 6. With
        // no stored birthday the month becomes -1.
        DatePickerBuilder.SelectedDate selectedDate = new DatePickerBuilder.SelectedDate(year, month - 1,date);
        DatePickerBuilder datePickerBuilder = new DatePickerBuilder(selectedDate, onSelectDateCallback, onCancelCallback, SettingSexAndBirthDayActivity.this, true,true,true, R.layout.layout_date_picker_center_text,40,false);
        datePickerBuilder.buildPicker().show();
    }

    public void showGenderDialog(View view) {
        SetGenderDialog setGenderDialog = new SetGenderDialog();
        // The same "gender" text is used both as the dialog's fieldKey and as its fragment tag.
        setGenderDialog.fieldKey = "gender";
        // The chosen gender is kept for submission and its display name is shown in textSecond.
        setGenderDialog.listener = gender -> {
            this.gender = gender;
            binding.textSecond.setText(gender.getShowName());
        };
        FragmentManager fragmentManager = getSupportFragmentManager();
        setGenderDialog.show(fragmentManager, "gender");
        // After the dialog is shown, VdsAgent is told about the same dialog, manager and tag.
        VdsAgent.showDialogFragment(setGenderDialog, fragmentManager, "gender");
    }
}
