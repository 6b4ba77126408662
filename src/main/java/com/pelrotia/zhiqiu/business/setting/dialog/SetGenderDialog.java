/*
 * A full-height bottom sheet for choosing the user's gender, in which the visibility of two check
 * images is the only selection state. updateGenderView writes that state, and getSelectedGender
 * reads it back. initView seeds it from the session user, and taps on the two rows switch it. The
 * title bar's right action sends the chosen value through the presenter under fieldKey. On
 * success, the ThirdPartyAuthView callback copies the value into the session user and account
 * cache, and then hands the gender to the listener.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;

import app.cache.CacheManager;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.ImageTitleBarBinding2;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;

public class SetGenderDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, ImageTitleBarBinding2> implements ThirdPartyAuthView, TitleBarListener, View.OnClickListener {
    /**
     * The presenter sends the value under this key. onRightClick passes it through unchanged, so
     * the caller must set it before confirm.
     */
    public String fieldKey;

    /**
     * Optional. It receives the saved gender at the end of onSuccess and is skipped when null.
     */
    public SingleCallback<RegisterParams.GENDER> listener;

    /**
     * At most one check image is shown: MAN shows the first, WOMEN the second, and NONE or any
     * other constant hides both. getSelectedGender then reads a hidden pair back as NONE.
     */
    public final void updateGenderView(RegisterParams.GENDER genderByValue) {
        switch (genderByValue) {
            case MAN:
                binding.firstImage.setVisibility(View.VISIBLE);
                binding.secondImage.setVisibility(View.GONE);
                break;
            case WOMEN:
                binding.firstImage.setVisibility(View.GONE);
                binding.secondImage.setVisibility(View.VISIBLE);
                break;
            case NONE:
            default:
                binding.firstImage.setVisibility(View.GONE);
                binding.secondImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gender_modify;
    }

    @Override
    public int getPeekHeight() {
        // The peek height leaves 60 dp of the screen uncovered, so the sheet opens almost full
        // screen.
        return ViewUtils.getScreenHeight() - ViewUtils.dpToPx(60.0F);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setTitleBarListener(this);
        binding.firstLayout.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);

        // Preselects the stored gender. A stored value that maps to NONE leaves both checks
        // hidden.
        updateGenderView(RegisterParams.GENDER.getGenderByValue(SessionUtils.getUserInfo().getGender()));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.firstLayout) {
            updateGenderView(RegisterParams.GENDER.MAN);
        } else if (v == binding.secondLayout) {
            updateGenderView(RegisterParams.GENDER.WOMEN);
        }
    }

    @Override
    public void onLeftClick(View view) {
        this.hide();
    }

    @Override
    public void onRightClick(View view) {
        // The rows are disabled so the choice cannot change while the request runs, because
        // onSuccess reads it again from the images.
        binding.firstLayout.setEnabled(false);
        binding.secondLayout.setEnabled(false);

        // When nothing is checked, the sheet closes without sending a request.
        if (getSelectedGender() == RegisterParams.GENDER.NONE) {
            this.hide();
            return;
        }

        presenter.set(fieldKey, getSelectedGender().value);
    }

    @Override
    public void onFail() {
        ViewHolderHelper.attachView(this);
    }

    @Override
    public void onSuccess() {
        this.hide();
        // The value is read again from the check images after hide(). They still hold the choice
        // that was sent, because the rows stay disabled.
        SessionUtils.getUserInfo().setGender(getSelectedGender().value);

        // 存储数据到缓存中
        CacheManager.Holder.INSTANCE.getAccountCache().updateUserInfo(SessionUtils.getUserInfo());

        if (listener != null) {
            listener.accept(getSelectedGender());
        }
    }

    @NonNull
    public final RegisterParams.GENDER getSelectedGender() {
        return binding.firstImage.getVisibility() == View.VISIBLE ?
                RegisterParams.GENDER.MAN :
                (binding.secondImage.getVisibility() == View.VISIBLE) ?
                        RegisterParams.GENDER.WOMEN :
                        RegisterParams.GENDER.NONE;
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarActions.onTitleClick(this, view);
    }
}
