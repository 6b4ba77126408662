/*
 * Registration step where the user picks a gender by tapping one of two images. The params arrive
 * as a JSON extra. The tapped image stores its gender value, highlights itself, and the step then
 * advances with the updated params. The title bar's right button advances with whatever gender the
 * params already hold.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams.GENDER;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.WelcomePagePresenter;

import app.common.util.AppUtils;
import app.list.presenter.PageView;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.ImageTitleBinding;

public class GenderSelectActivity extends BaseMVPActivity<WelcomePagePresenter, ImageTitleBinding>
        implements PageView, View.OnClickListener, TitleBarListener {

    public RegisterParams registerParams;

    /**
     * Writes the params under the extra key that onCreate reads, and starts the activity from the
     * app context.
     */
    public static void start(RegisterParams registerParams) {
        Bundle bundle = new Bundle();
        bundle.putString("key_register_params_data", GsonUtils.toJson(registerParams));
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, GenderSelectActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender_select_page;
    }

    @Override
    @SingleClick
    public void onLeftClick(View view) {
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerParams = GsonUtils.fromJson(getIntent().getStringExtra("key_register_params_data"), RegisterParams.class);
        // If parsing yields null, an empty params object is used so that getGender and setGender
        // below have a target.
        if(registerParams == null){
            registerParams = new RegisterParams();
        }

        binding.titleBar.setOnTitleBarListener(this);
        binding.imageLeft.setOnClickListener(this);
        binding.imageRight.setOnClickListener(this);
        // Sets the initial highlight from any gender already stored in the params.
        updateGenderSelection(GENDER.getGenderByValue(registerParams.getGender()));
        // The right label is taken from one of two string resources, depending on whether a gender
        // is already set.
        binding.titleBar.rightTextView.setText(ViewUtils.getString(TextUtils.isEmpty(registerParams.getGender())?2131886603:2131887025));
        ViewUtils.setOnClick(binding.titleBar.getRightView(), v->{
            AppUtils.nextRegisterStep(this, registerParams);
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The left image stands for MAN and the right image for WOMEN. Both checks run, but a view
        // can match at most one.
        if(v == binding.imageLeft){
            registerParams.setGender(GENDER.MAN.value);
            updateGenderSelection(GENDER.MAN);
        }

        if(v == binding.imageRight){
            registerParams.setGender(GENDER.WOMEN.value);
            updateGenderSelection(GENDER.WOMEN);
        }
        // Runs for every click that reaches here, so one tap both records the gender and moves
        // straight to the next step.
        AppUtils.nextRegisterStep(this, registerParams);
    }

    /**
     * Any gender other than MAN, including null when none is stored, activates the right image.
     */
    public final void updateGenderSelection(GENDER gender) {
        if (gender == GENDER.MAN) {
            binding.imageLeft.setActivated(true);
            binding.imageRight.setActivated(false);
        }else {
            binding.imageLeft.setActivated(false);
            binding.imageRight.setActivated(true);
        }
    }

    /**
     * Static helper that forwards to onClick.
     */
    public static void handleGenderClick(GenderSelectActivity activity, View v) {
        activity.onClick(v);
    }
}
