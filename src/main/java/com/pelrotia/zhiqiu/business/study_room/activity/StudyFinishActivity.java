/*
 * Shows a study-session summary card and blocks the system back action, so the screen is left only
 * through its caption button, which opens the home tabs. The launch message is carried in the
 * extras until the summary button passes it to the share dialog. After startLoadData asks the
 * presenter for share data, onRecordShared fills the card with the user's name and avatar from the
 * session and the record's figures.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyFinishPresenter;

import app.studyroom.share.StudyRecordShareView;
import app.util.DateUtils2;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.databinding2.StatsBinding2;
import app.common.misc.SessionUtils;

public class StudyFinishActivity extends BaseMVPActivity<StudyFinishPresenter, StatsBinding2> implements StudyRecordShareView {

    /**
     * Started from the application context with only the message in its extras.
     */
    public static void launch(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("key_msg", msg);
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, StudyFinishActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setClickCallback(binding.captionText, v -> {
            HomeBottomTabActivity.launchAfterStudyFinish(this);
            ViewUtils.finishSafely(this);
        });
    }

    @Override
    public void startLoadData() {
        presenter.loadStudyRoomShareData();
    }

    @Override
    public void onRecordShared(StudyRecordShareEntity shareEntity) {
        //记录贴上 用户昵称，头像等信息
        binding.extraText.setText(ViewUtils.getStringFormatted(R.string.cumulative_study_days_cn, shareEntity.getTotalDay()));
        ImageLoader.loadAvatar(SessionUtils.getUserInfo().getAvatar(), binding.iconImage);
        binding.nameText.setText(SessionUtils.getUserInfo().getNickName());
        // Stamps the card with the current time, not a time taken from the record.
        binding.countText.setText(DateUtils2.formatDateTimeCn(System.currentTimeMillis()));
        binding.countText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.countText, View.VISIBLE);

        //记录贴上 具体学习记录
        binding.firstNumInfo.setNum(DateUtils2.formatDurationClock(shareEntity.getStudySecond()));
        binding.secondNumInfo.setNum(shareEntity.getRank());
        binding.thirdNumInfo.setNum(shareEntity.getContinuityDay() + "d");
        // Whole hours by integer division, e.g. 5400 seconds shows "1h".
        binding.fourthNumInfo.setNum(shareEntity.getTotalStudySecond() / 3600 + "h");
        binding.fifthNumInfo.setNum(shareEntity.getTotalDay() + "d");

        ViewUtils.setClickCallback(binding.summaryText, v -> {
            // The launch message is read from the extras only when this button is tapped.
            DiscordHelper.of().showStudyFinishDialog(this, shareEntity, getIntent().getStringExtra("key_msg"));
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_finish;
    }
}
