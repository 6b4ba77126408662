/*
 * Shows the summary card after a tomato task ends and offers two exits: share the result or return
 * home. launch puts the finish message under the "key_msg" extra, and both share paths read it
 * back from the intent. startLoadData asks the presenter for card data, and onRecordShared is the
 * view callback that fills the card and keeps the entity in shareEntity. The share button's
 * behaviour depends on timing: before any record arrives it opens the community preview with text
 * built from shareEntity. Once onRecordShared runs, it re-registers the button to open the
 * study-finish dialog instead. The back key is swallowed, so only these buttons leave the screen.
 */
package com.pelrotia.zhiqiu.business.valmeto.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyFinishPresenter;

import app.studyroom.share.StudyRecordShareView;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.image.ImageLoader;
import app.databinding2.InfoPanelBinding;
import app.databinding2.TwoLargeTextBinding;
import app.common.misc.SessionUtils;
import app.helper.DialogManager;

import java.text.MessageFormat;

public class TomatoFinishActivity extends BaseMVPActivity<StudyFinishPresenter, InfoPanelBinding>
        implements StudyRecordShareView {

    public static void launch(String taskName) {
        ViewUtils.startActivityInternal(ViewUtils.appContext, DialogManager.buildBundle("key_msg", taskName),
                TomatoFinishActivity.class, new int[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tomato_finish;
    }

    @Override
    public void startLoadData() {
        presenter.loadTomatoFinishCardData();
    }

    /**
     * Set only by onRecordShared; it stays null until then, and the click callback in onCreate
     * checks for that.
     */
    public StudyRecordShareEntity shareEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击查看卡片
        ViewUtils.setClickCallback(binding.firstLargerText, v -> {
            StringBuilder builder = new StringBuilder();
            // With a null entity or an empty finish list, the builder stays empty and an empty
            // string is passed on.
            if (shareEntity != null && !ViewUtils.isNullOrEmpty(shareEntity.getFinishTomato())) {
                for (StudyRecordShareEntity.FinishTomato tomato : shareEntity.getFinishTomato()) {
                    // Each tomato adds one line, e.g. name "Read" with count 3 gives
                    // "Read,完成3个番茄\n".
                    builder.append(tomato.getName())
                            .append(",")
                            .append("完成")
                            .append(tomato.getFinishCount())
                            .append("个番茄\n");
                }
            }
            // The first argument is the message passed to launch, read back from the "key_msg"
            // extra.
            CommunityPublishPreviewActivity.startStudyRoom(getIntent().getStringExtra("key_msg"),
                    builder.toString());
            ViewUtils.finishSafely(this);
        });
        //返回首页
        ViewUtils.setClickCallback(binding.firstText, v -> {
            HomeBottomTabActivity.launchFromHome();
            ViewUtils.finishSafely(this);
        });
    }

    /**
     * super is not called, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onRecordShared(StudyRecordShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        // Fills string resource 2131887211 with the total day count from the entity.
        binding.fourthLargerText.setText(ViewUtils.getStringFormatted(2131887211,
                shareEntity.getTotalDay()));
        ImageLoader.loadAvatar(SessionUtils.getUserInfo().getAvatar(), binding.imageView);

        binding.fifthLargerText.setText(SessionUtils.getUserInfo().getNickName());
        // Shows the time when the data arrives, not a time taken from the entity.
        binding.secondText.setText(DateUtils2.formatDateTimeCn(System.currentTimeMillis()));

        TextView secondText = binding.secondText;
        secondText.setVisibility(View.VISIBLE);
        // Each visibility change is also reported to VdsAgent with the same value, a pattern
        // repeated below.
        VdsAgent.onSetViewVisibility(secondText, View.VISIBLE);

        binding.thirdLargerText.setText(DateUtils2.formatDurationClock(shareEntity.getTotalStudySecond()));
        RelativeLayout relativeContainer = binding.relativeContainer;
        // Visibility keys off getRealRank, while the text below uses getRank; a real rank of
        // exactly "0" hides the rank block.
        int rankVisibility = "0".equals(shareEntity.getRealRank()) ? View.GONE : View.VISIBLE;
        relativeContainer.setVisibility(rankVisibility);
        VdsAgent.onSetViewVisibility(relativeContainer, rankVisibility);
        // A rank of 5, for example, shows "第5位".
        binding.secondLargerText.setText(MessageFormat.format("第{0}位", shareEntity.getRank()));
        LinearLayout linearContainer = binding.linearContainer;
        // The container is shown only for a non-null, non-empty finish list.
        int tomatoVisibility = shareEntity.getFinishTomato() != null && shareEntity.getFinishTomato().size() > 0
                ? View.VISIBLE : View.GONE;
        linearContainer.setVisibility(tomatoVisibility);
        VdsAgent.onSetViewVisibility(linearContainer, tomatoVisibility);
        // Clearing first means repeated calls don't stack duplicate rows.
        binding.linearContainer.removeAllViews();
        // 完成了多少个番茄
        if (shareEntity.getFinishTomato() != null) {
            for (StudyRecordShareEntity.FinishTomato tomato : shareEntity.getFinishTomato()) {
                View questionVoteView = ViewUtils.inflateView(R.layout.item_tomato_finish_target);
                TwoLargeTextBinding tomatoBinding = DataBindingUtil.bind(questionVoteView);
                // A row whose layout can't be bound is skipped and never added.
                if (tomatoBinding == null) continue;
                tomatoBinding.secondLargeText.setText(tomato.getName());
                // A count of 3 shows as "x 3" next to the tomato's name.
                tomatoBinding.firstLargeText.setText(MessageFormat.format("x {0}", tomato.getFinishCount()));
                binding.linearContainer.addView(questionVoteView,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Registered again here, once the data is known, so the handler can pass this entity and
        // the "key_msg" message to the study-finish dialog.
        ViewUtils.setClickCallback(binding.firstLargerText, v -> {
            DiscordHelper.of().showStudyFinishDialog(this, shareEntity,
                    getIntent().getStringExtra("key_msg"));
        });
    }
}
