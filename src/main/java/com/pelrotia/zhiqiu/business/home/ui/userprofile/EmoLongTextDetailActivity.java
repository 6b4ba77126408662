/*
 * Activity that shows one long text passed in through the intent and closes when the title bar's
 * left view is tapped. launch packs the text under the key that onCreate reads.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileEmoPagePresenter;

import app.helper.DialogManager;
import app.ui.util.ViewUtils;
import app.databinding2.LargerTextTitleBinding;

public class EmoLongTextDetailActivity extends BaseMVPActivity<ProfileEmoPagePresenter, LargerTextTitleBinding> {

    public static void launch(String emoIntroContent) {
        // The key must match the one read in onCreate; a missing extra yields null text.
        Bundle bundle = DialogManager.createBundle("key_emo_text", emoIntroContent);
        // Uses ViewUtils.appContext, so callers need no activity reference to call launch.
        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, EmoLongTextDetailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emo_text_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String emoText = getIntent().getStringExtra("key_emo_text");

        binding.largerSizeText.setText(emoText);

        ViewUtils.setClickListener(binding.titleBar.getLeftView(), view -> ViewUtils.finishActivity(this));
    }
}
