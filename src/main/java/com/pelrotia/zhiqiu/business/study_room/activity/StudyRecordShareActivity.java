/*
 * Shows a study-record share page where the user picks a chart tab, sees the shared record card
 * and taps one of the installed share channels. The tab type arrives as an int extra, is turned
 * into a ChartTabType in onCreate, and is then given to the presenter whenever data must load. The
 * presenter answers through onChartTabShare, which redraws the card and rebuilds the row of
 * channel buttons. Tapping a button renders the card view into a local image and passes it to the
 * common share helper.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.share.entity.ShareStudyRecordData;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.studyroom.share.ChartShareView;
import app.ui.util.ViewUtils;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.client.core.common.util.CommonUtils;
import app.databinding2.SegmentTabBinding;
import app.client.core.share.ShareChannel;
import app.common.util.AppUtils;

public class StudyRecordShareActivity extends BaseMVPActivity<StudyRecordDetailPresenter, SegmentTabBinding> implements ChartShareView {
    public ChartTabType selectedTab;

    /**
     * The tab travels as its int type under "key_current_select_tab"; onCreate reads it back with
     * 1 as the default.
     */
    public static void launchWithTab(ChartTabType chartTabType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_current_select_tab", chartTabType.type);
        ViewUtils.openPage(ViewUtils.appContext, bundle, StudyRecordShareActivity.class, new int[0]);
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.segment_tab;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tab types count from 1 and tab positions from 0, so type 2 selects position 1 and
        // position 1 maps back to type 2.
        this.selectedTab = ChartTabType.get(getIntent().getIntExtra("key_current_select_tab", 1));
        ViewUtils.setClickListener(this.binding.titleBar.getLeftView(), view -> ViewUtils.finishActivity(this));
        this.binding.tabLayout.setTabData(AppUtils.getChartTabs());
        this.binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // The tab is stored before loading so that later loads and shares use the tab the
                // user chose.
                StudyRecordShareActivity.this.selectedTab = ChartTabType.get(position + 1);
                StudyRecordShareActivity.this.presenter.loadStudyRecordShareData(StudyRecordShareActivity.this.selectedTab);
            }
        });
        this.binding.tabLayout.setCurrentTab(this.selectedTab.type - 1);
    }

    @Override
    public void startLoadData() {
        // Loads data for the tab read from the intent; the result comes back through
        // onChartTabShare.
        this.presenter.loadStudyRecordShareData(this.selectedTab);
    }

    /**
     * Runs once per load, so the channel row is emptied first; without that, each tab switch would
     * add a second set of buttons.
     */
    @Override
    public void onChartTabShare(ChartTabType chartTabType, StudyRecordShareEntity studyRecordShareEntity) {
        AppUtils.showShareRecord(this.binding.headerBinding, chartTabType, studyRecordShareEntity);
        this.binding.listBinding.contentLayout.removeAllViews();
        LinearLayout linearLayout = this.binding.listBinding.statsLayout;
        linearLayout.setVisibility(View.GONE);
        // The same change is reported to the GrowingIO agent.
        VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
        // Buttons follow the ShareChannel declaration order, and channels whose app is not
        // installed are skipped, so the row may be empty.
        for (final ShareChannel shareChannel : ShareChannel.values()) {
            if (shareChannel.isInstalled()) {
                int iconRes = shareChannel.getIconRes();
                String channelText = shareChannel.getChannelText();
                TextView textView = new TextView(ViewUtils.appContext);
                textView.setTextColor(ViewUtils.getColor(R.color.black));
                textView.setTextSize(11.0f);
                textView.setPadding(CommonUtils.dp(10.0f), 0, CommonUtils.dp(10.0f), 0);
                textView.setGravity(Gravity.CENTER);
                // The icon sits above the label; setCompoundDrawables only draws a drawable whose
                // bounds are already set.
                textView.setCompoundDrawables(null, ViewUtils.getDrawable(iconRes), null, null);
                textView.setCompoundDrawablePadding(CommonUtils.dp(8.0f));
                textView.setText(channelText);
                ViewUtils.setClickListener(textView, view -> onShareChannelClick(shareChannel, view));
                this.binding.listBinding.contentLayout.addView(textView);
            }
        }
    }

    /**
     * A new share object is built on every tap, so each share uses a fresh snapshot of the card as
     * it looks at that moment.
     */
    private void onShareChannelClick(final ShareChannel shareChannel, View view) {
        final ShareStudyRecordData shareStudyRecordData = new ShareStudyRecordData(this);
        // The header view is turned into a local image asynchronously, and sharing starts only in
        // the callback that receives the image path.
        shareStudyRecordData.initLocalImageUrl(this.binding.headerBinding.getRoot(),
                localImagePath -> shareWithLocalImage(shareStudyRecordData, shareChannel, localImagePath));
    }

    /**
     * The image path must be set before the share call, because it is the content that gets sent.
     */
    private void shareWithLocalImage(ShareStudyRecordData shareStudyRecordData, ShareChannel shareChannel, String localImagePath) {
        shareStudyRecordData.setLocalImageUrl(localImagePath);
        CommonUtils.shareStudyRecord(this, shareChannel, shareStudyRecordData);
    }
}
