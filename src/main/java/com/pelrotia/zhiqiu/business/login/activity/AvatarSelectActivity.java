/*
 * Registration step where the user picks an avatar in one of three ways: from up to six images
 * whose URLs come from the app config, by a random pick among those URLs, or by selecting and
 * cropping an image of their own. The registration params come in as a JSON extra, and every
 * choice writes the avatar into them. updateNextButton is rerun after each change, so the bottom
 * button either opens the picker or moves on to the next registration step with the updated
 * params.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropResultListener;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.WelcomePagePresenter;

import app.common.util.AppUtils;
import app.list.presenter.PageView;
import app.aspect.PermissionRequired;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.shared.core.databinding.AvatarSelectBinding;
import app.common.misc.SessionUtils;

import java.util.Arrays;
import java.util.List;

public class AvatarSelectActivity extends BaseMVPActivity<WelcomePagePresenter, AvatarSelectBinding>
        implements PageView, View.OnClickListener, TitleBarListener {

    public RegisterParams registerParams;

    /**
     * Serializes the params to JSON under the same extra key that onCreate reads back, and starts
     * the activity from the app context rather than from a caller activity.
     */
    public static void start(RegisterParams registerParams) {
        Bundle bundle = new Bundle();
        bundle.putString("key_register_params_data", GsonUtils.toJson(registerParams));
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, AvatarSelectActivity.class);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar_select_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> mRegisterRandAvatar = SessionUtils.getConfig().getSettings().getAppConfig().getRegisterRandAvatar();
        registerParams = GsonUtils.fromJson(getIntent().getStringExtra("key_register_params_data"), RegisterParams.class);
        // If parsing yields null, an empty params object is used so the later getAvatar and
        // setAvatar calls always have a target.
        if (registerParams == null) {
            registerParams = new RegisterParams();
        }
        binding.imageAvatar.setOnClickListener(this);
        binding.titleBar.setOnTitleBarListener(this);
        updateNextButton();

        binding.titleBar.rightTextView.setText("随机");
        TextView rightView = binding.titleBar.getRightView();
        // The random button is shown only when the config supplies avatar URLs, so its handler
        // below is reachable only with a non-empty list.
        rightView.setVisibility(ViewUtils.isEmpty(mRegisterRandAvatar) ? View.GONE : View.VISIBLE);
        ViewUtils.setOnClick(binding.titleBar.getRightView(), view -> {
            // Math.random is in [0, 1), so the index lies in 0..size-1. For example, with 4 URLs
            // and a draw of 0.87, the index is (int) 3.48 = 3.
            int index = (int) (Math.random() * mRegisterRandAvatar.size());
            ImageLoader.loadCircleCrop(mRegisterRandAvatar.get(index), binding.imageAvatar);
            registerParams.setAvatar(mRegisterRandAvatar.get(index));
            updateNextButton();
        });

        if (!TextUtils.isEmpty(registerParams.getAvatar())) {
            ImageLoader.loadAvatar(registerParams.getAvatar(), binding.imageAvatar);
        }

        // With no configured URLs, the six thumbnails get no image, no tag and no click handler.
        if (ViewUtils.isEmpty(mRegisterRandAvatar))
            return;
        ImageView mAvatars[] = new ImageView[]{binding.imageAvatar1,
                binding.imageAvatar2,
                binding.imageAvatar3,
                binding.imageAvatar4,
                binding.imageAvatar5,
                binding.imageAvatar6
        };
        // Fills at most six slots, the size of the array above. Each slot's tag holds its URL so
        // the shared click handler can tell which image was tapped.
        for (int i = 0; i < mRegisterRandAvatar.size() && i < 6; i++) {
            ImageLoader.loadCircleCrop(mRegisterRandAvatar.get(i), mAvatars[i]);
            mAvatars[i].setTag(mRegisterRandAvatar.get(i));
        }
        ViewUtils.setOnClickForAll(Arrays.asList(mAvatars), view -> {
            String avatar = (String) view.getTag();
            // Slots beyond the number of URLs were never tagged, so a tap on them does nothing.
            if (avatar == null)
                return;
            ImageLoader.loadCircleCrop(avatar, binding.imageAvatar);
            registerParams.setAvatar(avatar);
            updateNextButton();
        });
    }

    /**
     * Re-binds the bottom button on each call. With no avatar yet, its label invites an upload and
     * a tap forwards to the large avatar's click, which runs onClick with its permission and
     * single-click annotations. Once an avatar is set, a tap advances registration with the
     * current params.
     */
    public final void updateNextButton() {
        if (TextUtils.isEmpty(registerParams.getAvatar())) {
            binding.buttonNext.setText("上传");
            ViewUtils.setOnClick(binding.buttonNext, view -> {
                binding.imageAvatar.callOnClick();
            });
        } else {
            binding.buttonNext.setText("下一步");
            ViewUtils.setOnClick(binding.buttonNext, view -> {
                AppUtils.nextRegisterStep(this, registerParams);
            });
        }
    }


    @SingleClick
    @PermissionRequired(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    @Override
    public void onClick(View view) {
        // pick and crop an image, then use it as the avatar
        CropAvatarActivity.requestSelect(this, new CropResultListener((app.core.SingleCallback<String>) s -> {
            ImageLoader.loadAvatar(s, binding.imageAvatar);
            registerParams.setAvatar(s);
            updateNextButton();
        }), CropAvatarActivity::onImageSelected);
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

    /**
     * Static entry points that call onClick directly. startCropAvatar passes the large avatar view
     * as the clicked view.
     */
    public static void handleOnClickAspect(AvatarSelectActivity activity, View v, org.aspectj.lang.JoinPoint joinPoint) {
        activity.onClick(v);
    }

    public static void startCropAvatar(AvatarSelectActivity activity) {
        activity.onClick(activity.binding.imageAvatar);
    }
}
