/*
 * Collects a real name and an ID number and submits them for identity checking, then returns the
 * check result to the caller. Users with no school set are sent to the school page first, under
 * the same request code. Submitting needs both fields filled in; the presenter's answer comes back
 * through setPosition, which closes the page with the result.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;

import app.common.misc.SessionUtils;
import app.setting.community.view.PositionView;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.EditTitleBinding4;

public class UserIDCardCheckActivity extends BaseMVPActivity<SettingMainPagePresenter, EditTitleBinding4> implements PositionView {
    public static void startIdCardCheck(FragmentActivity fragmentActivity) {
        // Both targets use request code 50002, so the caller gets its result under one code
        // whichever page opens.
        if (TextUtils.isEmpty(SessionUtils.getUserInfo().getSchoolAddrInfo().getName())) {
            ViewUtils.startActivityForResult(fragmentActivity, SetSchoolActivity.class, null, 50002);
        } else {
            ViewUtils.startActivityForResult(fragmentActivity, UserIDCardCheckActivity.class, null, 50002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_title_4;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils.setClickListener(this.binding.textContent, this::onSubmitClick);
        ViewUtils.setClickListener(this.binding.titleBar.getLeftView(), view -> ViewUtils.finishActivity(this));
    }

    private void onSubmitClick(View view) {
        if (this.presenter == null) {
            return;
        }
        // Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
        if (!TextUtils.isEmpty(getIdCardNumber()) && !TextUtils.isEmpty(getRealName())) {
            showLoadingProgressDialog();
            this.presenter.submitIDCardCheck(getIdCardNumber(), getRealName());
            return;
        }
        ToastUtils.showToast(R.string.id_data_valid_error);
    }

    public final String getIdCardNumber() {
        // The ID number is read from editSecond and the real name from editFirst.
        Editable text = this.binding.editSecond.getText();
        if (text == null) {
            return null;
        }
        return text.toString();
    }

    public final String getRealName() {
        Editable text = this.binding.editFirst.getText();
        if (text == null) {
            return null;
        }
        return text.toString();
    }

    @Override
    public void setPosition(int idAuthPass) {
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("key_check_id_card_result", idAuthPass);
        setResult(RESULT_OK, intent);
        ViewUtils.finishActivity(this);
    }
}
