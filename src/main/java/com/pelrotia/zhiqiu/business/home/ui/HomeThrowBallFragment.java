/*
 * Shows the paper-ball home tab. Its rows open the pick-up, throw and my-ball screens, and its
 * labels show remaining counts from the presenter, refreshed on resume and on tab double-click.
 * The static post methods bring the home activity forward, then post completion events on
 * LiveEventBus under each event class's simple name. onInflated observes those same keys with this
 * fragment as lifecycle owner. A throw completion plays a scale-in dialog, a frame sequence and a
 * scale-out. A pick-up completion plays frames and then opens the pick-up list.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeThrowBallPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.PickupBallCompleteEvent;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.PelteNiaCompleteEvent;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelOnePickUpActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelOneThrowActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.MyPaperBallActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.PickupListActivity;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import app.list.presenter.PageView;
import app.ui.dialog.ImageAlertDialog;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.util.UiUtils;
import app.common.misc.TrackEvent;
import app.common.misc.SessionUtils;
import app.databinding2.ImageLinearTextBinding;
import app.databinding2.ImageTextGridBinding;
import app.home.misc.LoginGuideHelper;

import java.text.MessageFormat;
import java.util.List;

/**
 * 丢纸团 Fragment
 */
public class HomeThrowBallFragment extends BaseViewPagerFragment<HomeThrowBallPresenter, ImageTextGridBinding> implements PageView {

    @Override
    public void onInflated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        // Without a uid the first frame is hidden.
        binding.firstFrame.setVisibility(SessionUtils.isUidEmpty() ? View.GONE : View.VISIBLE);
        LoginGuideHelper.SingletonHolder.INSTANCE.showLoginGuide(binding.secondFrame);

        ViewUtils.bindClick(binding.firstRow, (view) -> {
            InterestLevelOnePickUpActivity.launch();
        });

        ViewUtils.bindClick(binding.secondRow, (view) -> {
            InterestLevelOneThrowActivity.launch();
        });

        ViewUtils.bindClick(binding.thirdIcon, (view) -> {
            MyPaperBallActivity.launch();
        });

        // The keys must match those used in postThrowCompleteEvent and postPickupCompleteEvent,
        // the simple class names. Observing with this fragment ties delivery to its lifecycle.
        LiveEventBus.get(PelteNiaCompleteEvent.class.getSimpleName(), PelteNiaCompleteEvent.class).observe(this, this::onPelteNiaComplete);
        LiveEventBus.get(PickupBallCompleteEvent.class.getSimpleName(), PickupBallCompleteEvent.class).observe(this, this::onPickupBallComplete);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 回来需要更新次数
        refreshPaperBallTip();
    }


    @Override
    public String title() {
        return ViewUtils.getString(R.string.title_throw);
    }

    @Override
    public void doubleClickTabRefresh() {
        refreshPaperBallTip();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_throw_ball_home_page;
    }

    public final void refreshPaperBallTip() {
        // The presenter may be absent, so this returns early. Inside the callback binding is
        // checked again, because the view can be destroyed before the reply arrives.
        if (getPresenter() == null) return;
        getPresenter().getPaperBallTip(tipEntity -> {
            if (binding == null) return;
            binding.firstLabel.setText(MessageFormat.format("剩余{0}个", tipEntity.getSurplusPickNum()));
            binding.secondLabel.setText(MessageFormat.format("剩余{0}个", tipEntity.getSurplusThrowNum()));
            binding.thirdLabel.setText(tipEntity.getTopTip());
        });
    }

    public void onPelteNiaComplete(PelteNiaCompleteEvent event) {
        // 更新剩余次数
        refreshPaperBallTip();
        // 丢球成功动画
        View contenView = UiUtils.inflate(R.layout.dialog_throw_ball_animation);
        ImageLinearTextBinding contenBinding = DataBindingUtil.bind(contenView);
        // If the dialog layout fails to bind, the counts are still refreshed but no animation
        // plays.
        if (contenBinding == null) return;
        ImageAlertDialog.ImageAlertBuilder builder = new ImageAlertDialog.ImageAlertBuilder(getActivity(), ImageAlertDialog.DialogStyle.CUSTOM);

        builder.customView = contenView;
        builder.cancelable = true;
        builder.negativeText = "";
        builder.positiveText = "";
        builder.positiveListener = (alertDialog, which) -> alertDialog.dismiss();
        ImageAlertDialog dialog = builder.build();
        dialog.show();

        // 缩放进入动画
        UiUtils.animateValue(0, 100, 500, valueAnimator -> {
            int currentValue = (Integer) valueAnimator.getAnimatedValue();
            contenBinding.linearLayout.setScaleX(currentValue / (float) 100);
            contenBinding.linearLayout.setScaleY(currentValue / (float) 100);
            if (currentValue == 100) {
                // 纸球编号 播放
                getPresenter().executeFrame(contenBinding.firstImage, R.array.main_throw_result, (v) -> playBallExitAnimation(dialog, contenBinding, v));
                // 延时隐藏第二张图
                ThreadUtils.postDelayedWithDelay(() -> contenBinding.secondImage.setVisibility(View.GONE), 50);
            }
        });
    }

    public void onPickupBallComplete(PickupBallCompleteEvent event) {
        Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> interestListPair = event.getInterest();

        // secondIcon is shown for the pre-pickup frames. When those frames finish, the pick-up
        // list opens and the icon is hidden 200ms later. The firstIcon result frames start after
        // 1000ms, independent of the first sequence.
        binding.secondIcon.setVisibility(View.VISIBLE);
        getPresenter().executeFrame(binding.secondIcon, R.array.main_pickup_pre, (r) -> {
            PickupListActivity.launchPickup(interestListPair);
            ThreadUtils.postDelayedWithDelay(() -> binding.secondIcon.setVisibility(View.GONE), 200);
        });
        ThreadUtils.postDelayedWithDelay(() -> getPresenter().executeFrame(binding.firstIcon, R.array.main_pickup_result, null), 1000);
    }

    /**
     * This is the reverse of the entry animation, scaling 100 to 0 over 500ms. At 0 the dialog is
     * dismissed and the throw pre frames play on firstIcon. v is the frame callback's argument and
     * is not read.
     */
    public void playBallExitAnimation(ImageAlertDialog dialog, ImageLinearTextBinding contentBinding, Void v) {
        UiUtils.animateValue(100, 0, 500, valueAnimator -> {
            int currentValue = (Integer) valueAnimator.getAnimatedValue();
            contentBinding.linearLayout.setScaleX(currentValue / (float) 100);
            contentBinding.linearLayout.setScaleY(currentValue / (float) 100);
            if (currentValue == 0) {
                dialog.dismiss();
                getPresenter().executeFrame(binding.firstIcon, R.array.main_throw_pre, null);
            }
        });
    }

    public static void postThrowCompleteEvent() {
        // The home activity is brought forward before the event is posted, and the push is tracked
        // after it.
        HomeBottomTabActivity.launchFromHome();
        LiveEventBus.get(PelteNiaCompleteEvent.class.getSimpleName(), PelteNiaCompleteEvent.class).post(new PelteNiaCompleteEvent());
        TrackEvent.PAPER_BALL_PUSH.trace();
    }

    public static void postPickupCompleteEvent(Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> pair) {
        // Mirrors postThrowCompleteEvent. The selected interest and its list travel inside the
        // event and reach PickupListActivity.launchPickup.
        HomeBottomTabActivity.launchFromHome();
        LiveEventBus.get(PickupBallCompleteEvent.class.getSimpleName(), PickupBallCompleteEvent.class).post(new PickupBallCompleteEvent(pair));
        TrackEvent.PAPER_BALL_PULL.trace();
    }


}
