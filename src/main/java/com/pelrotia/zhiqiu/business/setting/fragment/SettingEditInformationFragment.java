/*
 * Profile editing screen whose rows are filled from the session user info when the fragment is
 * created and are edited through dialogs, a date picker and child activities. Dialog listeners
 * update only a row's summary; birthday and city changes also go to the presenter through
 * presenter.set. City picks and ID-card check results arrive in onActivityResult, and a picked
 * city is also written to the session user and the account cache there. onSuccess copies the
 * birthday summary into the session user and cache.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.setting.activity.cityselect.UserEditInfoProvinceActivity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetGenderDialog;
import com.pelrotia.zhiqiu.business.setting.dialog.SetIntroductionDialog;
import com.pelrotia.zhiqiu.business.setting.dialog.SetNickDialog;
import com.pelrotia.zhiqiu.business.setting.dialog.SetRoleDialog;
import com.pelrotia.zhiqiu.business.setting.dialog.SetSchoolDialog;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.business.study_room.activity.UserIDCardCheckActivity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.cache.CacheManager;
import app.core.SingleCallback;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.common.misc.DatePickerBuilder;
import app.common.misc.SessionUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import app.util.text.StringUtils;

/**
 * 设置页：编辑资料
 */
public class SettingEditInformationFragment extends BasePreferenceFragment<SettingUserProfilePresenter> implements ThirdPartyAuthView {
    /**
     * Kept across clicks so that a malformed stored birthday can reuse the last picker; it is
     * replaced whenever a fresh picker is built.
     */
    public TimePickerView birthdayPicker;

    @Override
    public int getResId() {
        return 2132082690;
    }

    @Override
    public int titleId() {
        return 2131886140;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, whatever its request code.
        if (data == null) {
            return;
        }
        // A city pick updates the row, the presenter, the session user and the account cache, in
        // that order.
        if (requestCode == 12293) {
            String text = data.getStringExtra("key_user_select_city");
            bind("regCity", text, ViewUtils.getString(2131886573));
            presenter.set("regCity", text);

            SessionUtils.getUserInfo().setRegCity(text);
            CacheManager.Holder.instance.getAccountCache().updateUserInfo(SessionUtils.getUserInfo());
        }
        if (requestCode == 50002) {
            // A result without the extra defaults to 3, which onIdCardCheckResult treats like any
            // value other than 1 or 2.
            int code = data.getIntExtra("key_check_id_card_result", 3);
            onIdCardCheckResult(code);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows can be bound here because super.onCreate has already inflated them.
        SimpleUserInfo info = SessionUtils.getUserInfo();
        bind("nickName", info.getNickName(), "");
        // The stored gender value is mapped through RegisterParams.GENDER to its display name.
        bind("gender", RegisterParams.GENDER.getGenderByValue(info.getGender()).getShowName(), "");
        bind("birthday", info.getShowBirthDay(), ViewUtils.getString(2131886572));
        bind("regCity", info.getRegCity(), ViewUtils.getString(2131886573));
        bind("introduction", info.getIntroduction(), ViewUtils.getString(2131886416));
        bind("schoolAddrInfo", info.getSchoolAddrInfo().getName(), "");

        // The initial ID-check row comes from the cached account info in the app config cache, not
        // from the session user.
        int byInt = CacheManager.Holder.instance.getAppConfigCache().getAccountInfo().getIdAuthPass();
        onIdCardCheckResult(byInt);

        setVisible("hobby", false);
        bind("my_role",info.getGradeLabel(), "未设置");
    }

    /**
     * For 1 and 2 the value is empty, so the row shows the matching placeholder string; any other
     * code shows a value string instead, and through bind the row layout also differs between the
     * two cases.
     */
    public final void onIdCardCheckResult(int byInt) {
        if (byInt == 1) { // 认证成功
            bind("id_card_check", "", ViewUtils.getString(2131887073));
        } else if (byInt == 2) {
            bind("id_card_check", "", ViewUtils.getString(2131887042));
        } else {
            bind("id_card_check", ViewUtils.getString(2131887040), "");
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        FragmentActivity activity = getActivity();
        // A missing or finishing activity skips all dialogs and launches, but the superclass still
        // sees the click.
        if (activity == null || activity.isFinishing()) {
            return super.onPreferenceTreeClick(preference);
        }
        SimpleUserInfo info = SessionUtils.getUserInfo();
        switch (preference.getKey()) {
            case "my_role":
                // In every dialog case below, dialog.show and VdsAgent.showDialogFragment are
                // given the same dialog, manager and tag.
                SetRoleDialog dialog = new SetRoleDialog();
                dialog.listener = value -> {
                    bind("my_role", value.getLabel(), "未设置");
                };
                dialog.fieldKey = "grade";
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String tag = "my_rol";
                dialog.show(fragmentManager, tag);
                VdsAgent.showDialogFragment(dialog, fragmentManager, tag);
                break;
            case "nickName":
                SetNickDialog nickDialog = new SetNickDialog();
                // Pre-fills the dialog from the row's current summary, which reflects the latest
                // listener result rather than the session value.
                nickDialog.nickName = preference.getSummary().toString();
                nickDialog.listener = newNick -> bind("nickName", newNick, "");

                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                String tag2 = "nickName";
                nickDialog.show(fragmentManager2, tag2);
                VdsAgent.showDialogFragment(nickDialog, fragmentManager2, tag2);
                break;
            case "birthday":
                String birthday = info.getShowBirthDay();

                // The row and the presenter get different renderings of the date: toDateString for
                // the summary and toDisplayText for presenter.set; onSuccess later stores the row
                // text.
                SingleCallback<DatePickerBuilder.SelectedDate> callback = (selected) -> {
                    bind("birthday", selected.toDateString(), "");
                    presenter.set("birthday", selected.toDisplayText());
                };

                // A malformed stored birthday keeps the previously built picker.
                createPicker:
                {
                    int year = 0;
                    int month = 0;
                    int day = 0;
                    if (!StringUtils.isEmpty(birthday)) {
                        // Example: "1999-12-31" splits into three parts and yields
                        // SelectedDate(1999, 11, 31), with the month reduced by one. Parts beyond
                        // the third are ignored, and a non-numeric part makes Integer.parseInt
                        // throw NumberFormatException, which is not caught here.
                        String[] date = birthday.split("-");
                        if (date.length < 3) {
                            // On a first click the picker is still null, so it is built with the
                            // same defaults as an empty birthday.
                            if (birthdayPicker != null) {
                                break createPicker;
                            }
                        } else {
                            year = Integer.parseInt(date[0]);
                            month = Integer.parseInt(date[1]);
                            day = Integer.parseInt(date[2]);
                        }
                    }

                    DatePickerBuilder.SelectedDate selected = new DatePickerBuilder.SelectedDate(year, month - 1, day);
                    DatePickerBuilder builder = new DatePickerBuilder(selected, callback, null, getContext(), true, true, true, 2131558852, 40, false);

                    birthdayPicker = builder.buildPicker();
                }
                if (birthdayPicker != null) {
                    birthdayPicker.show();
                }
                break;
            case "regCity":
                // onActivityResult reads a picked city under request code 12293 with the key
                // key_user_select_city.
                UserEditInfoProvinceActivity.launch(getActivity(), null);
                break;
            case "introduction":
                SetIntroductionDialog introductionDialog = new SetIntroductionDialog();
                // Pre-filled from the session user, unlike the nickname dialog, which reads the
                // row summary.
                introductionDialog.text = info.getIntroduction();
                introductionDialog.listener = newValue -> {
                    bind("introduction", newValue, ViewUtils.getString(2131886416));
                };
                FragmentManager fragmentManager3 = activity.getSupportFragmentManager();
                String tag3 = "introduction";
                introductionDialog.show(fragmentManager3, tag3);
                VdsAgent.showDialogFragment(introductionDialog, fragmentManager3, tag3);
                break;
            case "id_card_check":
                // Reads the same cached flag as onCreate. When it is 1 the click does nothing;
                // otherwise the check activity starts, and a result under request 50002 is handled
                // in onActivityResult.
                int byInt = CacheManager.Holder.instance.getAppConfigCache().getAccountInfo().getIdAuthPass();
                if (byInt == 1) { // 认证成功
                    break;
                }
                UserIDCardCheckActivity.startIdCardCheck(getActivity());
                break;
            case "hobby":
                // Normally not reachable from the screen, because onCreate hides this row.
                ToastUtils.show("兴趣爱好");
                break;
            case "schoolAddrInfo":
                SetSchoolDialog schoolDialog = new SetSchoolDialog();
                schoolDialog.listener = v -> {
                    // Ignores the callback argument and rereads the name from the same info object
                    // that the dialog is given below.
                    bind("schoolAddrInfo", info.getSchoolAddrInfo().getName(),"");
                };
                schoolDialog.userInfo = info;
                FragmentManager fragmentManager4 = activity.getSupportFragmentManager();
                String tag4 = "schoolAddrInfo";
                schoolDialog.show(fragmentManager4, tag4);
                VdsAgent.showDialogFragment(schoolDialog, fragmentManager4, tag4);
                break;
            case "gender":
                SetGenderDialog genderDialog = new SetGenderDialog();
                // The dialog gets the preference key "gender" as its field key, as the role dialog
                // gets "grade".
                genderDialog.fieldKey = preference.getKey();
                genderDialog.listener = (gender) -> {
                    bind("gender", gender.getShowName(), "");
                };

                FragmentManager manager = activity.getSupportFragmentManager();
                genderDialog.show(manager, "gender");
                VdsAgent.showDialogFragment(genderDialog, manager, "gender");
                break;
        }
        // Every case falls through to the superclass handler, and so do unmatched keys.
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onSuccess() {
        Preference preference = getPreferenceManager().findPreference("birthday");
        if (preference == null) {
            return;
        }
        // Reads the birthday back from the row summary; an empty summary, or one equal to the
        // unset placeholder, leaves the session untouched.
        String newDate = preference.getSummary().toString();
        if (StringUtils.isEmpty(newDate)) {
            return;
        }
        if (ViewUtils.getString(2131886572).equals(newDate)) {
            return;
        }

        SessionUtils.getUserInfo().setBirthday(newDate);
        CacheManager.Holder.instance.getAccountCache().updateUserInfo(SessionUtils.getUserInfo());
    }

    @Override
    public void onFail() {
        // On failure the fragment is handed to ViewHolderHelper.attachView; no row is reverted
        // here.
        ViewHolderHelper.attachView(this);
    }
}
