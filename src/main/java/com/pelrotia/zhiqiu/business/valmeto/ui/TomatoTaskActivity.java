/*
 * Runs the tomato timer screen on top of the global TomatoTaskStateMachine.instance. The
 * TimerListener built in onCreate reacts to snapshots: it saves each one to the session task store
 * and updates the button text, title icon, status text and countdown. It also reacts to phase
 * changes by toggling the breathing circle and the duration ring. The target picker and search
 * panel choose a target, and applyTarget shows its name and hands it to the state machine.
 * Starting goes through NetworkCheckAspect's around advice. Finishing commits a paused task via
 * the presenter and resets the store and state machine, and it opens TomatoFinishActivity only
 * when at least one tomato was finished. onResume restores the machine's state; onDestroy cancels
 * the animation and removes the listener.
 */
package com.pelrotia.zhiqiu.business.valmeto.ui;

import app.valmeto.ValmeToHelper;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetValmeToDialog;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter.TomatoTaskPresenter;
import com.pelrotia.zhiqiu.widget.DragCircleProgressBar;

import app.common.util.AppUtils;
import app.tomato.timer.TimerPhase;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerListener;
import app.tomato.timer.TomatoTaskStateMachine;
import app.tomato.timer.StartTomatoTaskClosure;
import app.tomato.timer.ReadyState;
import app.tomato.timer.TomatoTaskBean;
import valmeto.target.ui.view.TargetListView;
import valmeto.target.ui.controller.TargetListController;
import valmeto.target.ui.controller.TargetSearchPanel;
import app.aspect.NetworkCheck;
import app.aspect.NetworkCheckAspect;
import app.ui.dialog.titlebar.TitleBarListener;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import app.databinding2.ValmeToBinding;
import app.common.misc.KeyboardVisibilityObserver;
import app.common.misc.SessionUtils;
import app.core.AppConfig;
import app.cache.CacheManager;
import app.cache.entity.TomatoTaskStore;
import app.ui.util.ViewUtils;

import java.lang.annotation.Annotation;
import java.text.MessageFormat;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TomatoTaskActivity extends BaseMVPActivity<TomatoTaskPresenter, ValmeToBinding> implements
        TargetListView, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivityNoExtras(TomatoTaskActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tomato_clock;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void startLoadData() {
        // A target already on the state machine is reused only if it has a non-empty name;
        // otherwise the list is loaded and showTargetList applies its first item.
        TargetListEntity.ItemTarget taskData = TomatoTaskStateMachine.instance.target;
        if (taskData != null && !TextUtils.isEmpty(taskData.getName())) {
            applyTarget(TomatoTaskStateMachine.instance.target);
        } else {
            presenter.loadTargetListData();
        }
    }

    @Override
    public void showTargetList(List<TargetListEntity.ItemTarget> items) {
        // Only the first item is used, and get(0) is unchecked, so the list must be non-empty.
        applyTarget(items.get(0));
    }

    public TargetListController targetPicker = new TargetListController();
    public TargetSearchPanel targetInputHelper = new TargetSearchPanel();
    /**
     * Written by updateTaskStart and read by the snapshot listener to decide whether the status
     * button shows in READY.
     */
    public int finishCount;
    private ValueAnimator animator;
    /**
     * Kept so onDestroy can remove this exact instance from the state machine's listeners.
     */
    private TimerListener timerListener;

    /**
     * Toggles the firstFrame overlay, which onRightClick shows while a tomato runs or is paused.
     * Tapping the overlay hides it, and so does any snapshot that is not RUN.
     */
    public final void setOverlayVisible(boolean visible) {
        FrameLayout firstFrame = binding.firstFrame;
        int visibility = visible ? View.VISIBLE : View.GONE;
        firstFrame.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(firstFrame, visibility);
    }

    /**
     * Returns early if the presenter is gone. Otherwise it sets the countdown back to 25 minutes
     * and the saved rest duration to 300, and clears frontEnabled. It then closes the screen. The
     * finish screen is launched only when the presenter reports a finish count above zero, and it
     * is launched before the state machine is reset.
     */
    public final void finishTask() {
        if (presenter == null) {
            return;
        }
        AppConfig.setCountdownMinutes(25);
        TomatoTaskStore taskStore = SessionUtils.getConfig().getTaskStore();

        TomatoTaskBean taskBean = taskStore.taskData;
        taskBean.setRestDuration(300);
        taskStore.taskData = taskBean;
        taskStore.frontEnabled = false;
        taskStore.save();

        // Null tomato info and a finish count of 0 or less both take this path: reset and close
        // without a summary.
        if (presenter.getCurrentTomatoInfo() == null || presenter.getCurrentTomatoInfo().getFinishNum() <= 0) {
            TomatoTaskStateMachine.instance.resetState();
            ViewUtils.finishSafely(TomatoTaskActivity.this);
            return;
        }

        // String resource 2131887277 is filled with the finish count, and the result becomes the
        // "key_msg" that TomatoFinishActivity shows and shares.
        String taskFinishMsg = ViewUtils.getStringFormatted(2131887277,
                presenter.getCurrentTomatoInfo().getFinishNum());
        TomatoFinishActivity.launch(taskFinishMsg);
        TomatoTaskStateMachine.instance.resetState();
        ViewUtils.finishSafely(TomatoTaskActivity.this);
    }

    /**
     * Returns true only for RUN or PAUSE; null, READY, REST and any other phase give false.
     */
    public final boolean isTomatoRunning(TomatoTaskBean taskData) {
        if (taskData == null) {
            return false;
        }
        return taskData.getState() == PhaseType.RUN || taskData.getState() == PhaseType.PAUSE;
    }

    public void onFloatingButtonClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setStatusBarTransparent(this, true);

        // 前台开启番茄开始计时，后台只更新数据
        TomatoTaskStore taskStore = SessionUtils.getConfig().getTaskStore();
        // Stays true while this screen is open. onBackPressed and finishTask clear it.
        taskStore.frontEnabled = true;
        taskStore.save();

        //第一次点击数据
        TextView countText = binding.countText;
        // The tip shows only while tipShown is false, i.e. on the first opening. The flag is saved
        // as true right after, and any snapshot hides the tip anyway.
        int countVisibility = CacheManager.instance.getTaskStore().tipShown ? View.GONE : View.VISIBLE;
        countText.setVisibility(countVisibility);
        VdsAgent.onSetViewVisibility(countText, countVisibility);
        TomatoTaskStore codePreference = CacheManager.instance.getTaskStore();
        codePreference.tipShown = true;
        codePreference.save();

        // The ring's maximum is taken from AppConfig.smsCodeSeconds as it stands.
        binding.progressCircle.setMax(AppConfig.smsCodeSeconds);
        binding.progressCircle.setEnableDrag(true);
        binding.progressCircle.setShowThumb(true);
        // The cast applies to getFullTime() before integer division, so 1500 gives 25 and 1530
        // also gives 25. This matches the minute values onTomatoDurationSelected writes to the
        // ring.
        binding.progressCircle.setProgress((int) CacheManager.instance.getTaskStore().taskData.getFullTime() / 60);
        binding.progressCircle.setChangeListener(new DragProgressListener(this));

        timerListener = new TimerListener() {
            @Override
            public void onReset() {
                // updateTaskStart is deferred through ThreadUtils.postDelayed rather than run
                // inside the reset callback.
                ThreadUtils.postDelayed(() -> updateTaskStart());
            }

            @Override
            public void onSnapshot(TomatoTaskBean data) {
                data.toString();

                TextView countText = binding.countText;
                countText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(countText, View.GONE);
                // Saving every snapshot keeps taskData current for onRightClick and
                // onTomatoButtonClick, which read the store rather than the machine.
                TomatoTaskStore taskStore = SessionUtils.getConfig().getTaskStore();
                taskStore.taskData = data;
                taskStore.save();
                // 任务开始后按钮文案也改变
                binding.progressBar.bind(data);
                binding.timerText.setText(data.getOperateButtonText());
                TextView rightView = binding.titleBar.getRightView();
                // The title's right button is hidden in PAUSE and REST and shown in every other
                // phase.
                int rightVisibility = data.getState() != PhaseType.PAUSE && data.getState() != PhaseType.REST
                        ? View.VISIBLE : View.GONE;
                rightView.setVisibility(rightVisibility);
                VdsAgent.onSetViewVisibility(rightView, rightVisibility);
                binding.titleBar.setRightIcon(isTomatoRunning(data) ? R.mipmap.icon_moon_tomota_black : R.mipmap.icon_tomato_setting);

                TextView statusText = binding.statusText;
                // Hidden in RUN, and also in READY when no tomato is finished yet. For example,
                // READY with finishCount 0 hides it, READY with 2 shows it, and PAUSE shows it.
                int statusVisibility = data.getState() != PhaseType.RUN
                        && (data.getState() != PhaseType.READY || finishCount > 0) ? View.VISIBLE : View.GONE;
                statusText.setVisibility(statusVisibility);
                VdsAgent.onSetViewVisibility(statusText, statusVisibility);

                // Outside RUN the overlay is closed and the countdown display is left unchanged.
                if (data.getState() != PhaseType.RUN) {
                    setOverlayVisible(false);
                    return;
                }

                // The remaining duration, cast to int, goes through the same split as a chosen
                // duration; see showCountdown.
                showCountdown((int) data.getCountDownDuration());
            }

            @Override
            public void onPhaseChanged(PhaseType state) {
                // 开始计时的时候隐藏呼吸圈
                View breatheView = binding.breatheView;
                // The breathing circle shows only during REST.
                int breatheVisibility = state == PhaseType.REST ? View.VISIBLE : View.GONE;
                breatheView.setVisibility(breatheVisibility);
                VdsAgent.onSetViewVisibility(breatheView, breatheVisibility);
                // Entering READY or REST reloads the start data so the finish count and button
                // text stay current.
                if (state == PhaseType.READY || state == PhaseType.REST) {
                    updateTaskStart();
                }
                // 任务完成的时候隐藏进度条的拖动，已结束不能再次拖动了
                View progressCircle = binding.progressCircle;
                // The drag ring is visible only in READY, so the duration can't be dragged once a
                // tomato has started or ended.
                int circleVisibility = state == PhaseType.READY ? View.VISIBLE : View.GONE;
                progressCircle.setVisibility(circleVisibility);
                VdsAgent.onSetViewVisibility(progressCircle, circleVisibility);
            }
        };
        // Must be paired with the removal in onDestroy, since the state machine is a shared
        // instance that outlives this screen.
        TomatoTaskStateMachine.instance.addListener(timerListener);
        //开启番茄钟
        ViewUtils.setClickCallback(binding.timerText, v -> {
            onTomatoButtonClick(v);
        });
        //添加第二个按钮 立即结束 暂停时按钮
        ViewUtils.setClickCallback(binding.statusText, v -> {
            onTaskButtonClick();
        });
        ViewUtils.setClickCallback(binding.firstFrame, v -> {
            setOverlayVisible(false);
        });

        ViewUtils.setClickCallback(binding.thirdRow, v -> {
            // Nothing opens when the fetch yields a null entity or an empty list. Otherwise the
            // divider and picker row are shown and the targets bound.
            ValmeToHelper.fetchTargetList(dataEntity -> {
                if (dataEntity == null || ViewUtils.isNullOrEmpty(dataEntity.getList())) {
                    return;
                }
                View divider = binding.divider;
                divider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
                LinearLayout secondRow = binding.secondRow;
                secondRow.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(secondRow, View.VISIBLE);
                targetPicker.bindTargets(dataEntity.getList(), target -> {
                    applyTarget(target);
                    // A null or fake pick still goes through applyTarget, where null opens the
                    // search panel, but the picker stays open. A real pick closes it by clicking
                    // the divider.
                    if (target == null || target.isFakeItem()) {
                        return;
                    }
                    binding.divider.performClick();
                });
            });
        });

        // The keyboard is always hidden. The divider, picker row and search frame are hidden only
        // if the picker row is currently visible.
        ViewUtils.setClickCallback(binding.divider, view -> {
            SoftInputUtil.hideKeyboard(view);
            if (binding.secondRow.getVisibility() == View.VISIBLE) {
                View divider = binding.divider;
                divider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(divider, View.GONE);
                LinearLayout secondRow = binding.secondRow;
                secondRow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(secondRow, View.GONE);
                FrameLayout frameContainer = binding.secondFrame;
                frameContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(frameContainer, View.GONE);
            }
        });

        binding.titleBar.setTitleBarListener(this);
        // Each layout pass of thirdFrame moves the breathing circle's centre; see
        // onBreatheLayoutChange.
        binding.thirdFrame.addOnLayoutChangeListener(this::onBreatheLayoutChange);
        // 呼吸圈动画
        animator = ValueAnimator.ofInt(30, 100, 30);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(binding.breatheView);
        animator.start();

        targetPicker.setupRecyclerView(binding.recyclerView);

        // 更新一下开始按钮的内容
        updateTaskStart();

        // 监听软键盘的弹出和收起
        new KeyboardVisibilityObserver(this).listener = new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardHidden() {

            }

            @Override
            public void onKeyboardShown() {
                // 弹出搜索和键盘现实，都显示搜索页面
                applyTarget(null);
            }
        };

    }

    public void onBreatheLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                      int oldRight, int oldBottom) {
        // The centre sits half the progress bar's size in from thirdFrame's right and bottom
        // edges. For example, right 800 with a 400-wide bar gives x 600.
        binding.breatheView.setCircleX(right - binding.progressBar.getWidth() / 2.0f);
        binding.breatheView.setCircleY(bottom - binding.progressBar.getHeight() / 2.0f);
        binding.breatheView.size = binding.progressBar.getMeasuredWidth();
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        // Reads the saved snapshot. Running or paused opens the overlay; any other phase, or no
        // saved data, opens the duration dialog.
        if (isTomatoRunning(SessionUtils.getConfig().getTaskStore().taskData)) {
            // 开始专注过了 如果运行中或者暂停过了
            setOverlayVisible(true);
        } else {
            // 未开始 沒有暂停过 修改番茄时长
            SetValmeToDialog valmeToDialog = new SetValmeToDialog();
            valmeToDialog.durationListener = this::onTomatoDurationSelected;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            valmeToDialog.show(supportFragmentManager, "tomatoTask");
            // VdsAgent is told about the dialog with the same manager and tag used to show it.
            VdsAgent.showDialogFragment(valmeToDialog, supportFragmentManager, "tomatoTask");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the display catches up with a timer that kept going while the
        // screen was hidden.
        TomatoTaskStateMachine.instance.restoreState();
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            // Stops the endless breathing animation, which would otherwise keep feeding
            // breatheView after the screen is gone.
            animator.cancel();
        }
        TomatoTaskStateMachine.instance.listeners.remove(timerListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open picker absorbs the back press. Otherwise the screen closes with frontEnabled
        // cleared, and unlike finishTask it leaves the state machine as it is.
        if (binding.secondRow.getVisibility() == View.VISIBLE) {
            // 如果选择目标的界面展示了，那么点击视作关闭
            binding.divider.performClick();
            return;
        }
        //关闭前台计时开启，结束
        TomatoTaskStore taskStore = SessionUtils.getConfig().getTaskStore();
        taskStore.frontEnabled = false;
        taskStore.save();
        ViewUtils.finishSafely(this);
    }

    public final void updateTaskStart() {
        // The presenter callback touches views, so nothing is requested once the activity is
        // finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        presenter.loadTaskStartData(it -> {
            finishCount = it.getFinishNum();
            binding.imageView.setImageResource(finishCount == 0 ? R.mipmap.icon_tomato_gray : R.mipmap.icon_tomato_clock_bg);
            // A count of 0 shows the gray icon and no text; 3 shows the other icon and "x 3".
            binding.largeTextThree.setText(finishCount == 0 ? "" : MessageFormat.format("x {0}", finishCount));
            if (finishCount > 0) {
                TomatoTaskStateMachine.getInstance().readyState.setTitle("继续番茄");
                binding.timerText.setText("继续番茄");
            }
            // The status button is adjusted here only while the machine is in ReadyState; in other
            // states the snapshot listener decides.
            if (TomatoTaskStateMachine.getInstance().getCurrentState() instanceof ReadyState) {
                TextView statusText = binding.statusText;
                int visibility = finishCount <= 0 ? View.GONE : View.VISIBLE;
                statusText.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(statusText, visibility);
            }
        });
    }

    public final void onTaskButtonClick() {
        // A paused task is committed with its elapsed duration and the server start time, and
        // finishTask runs from the response callback. Any other state finishes at once without a
        // commit. In the paused case nothing happens if the activity is already closing.
        TimerPhase currentState = (TimerPhase) TomatoTaskStateMachine.instance.getCurrentState();
        // 点击暂停的时候 暂停状态到完成状态
        if (currentState != null && currentState.getState() == PhaseType.PAUSE) {
            if (!isFinishing() && !isDestroyed()) {
                presenter.commitTomatoTask(TomatoTaskStateMachine.instance.target, false,
                        currentState.getElapsedDuration(), TomatoTaskStateMachine.instance.serverStartTime,
                        response -> finishTask());
            }
        } else {
            finishTask();
        }
    }

    /**
     * 点击番茄按钮，目前作用于改变状态
     */
    public static void onTomatoButtonClick(View view) {
        try {
            TomatoTaskBean taskData = SessionUtils.getConfig().getTaskStore().taskData;
            //如果是休息状态
            if (taskData != null && taskData.getState() == PhaseType.REST) {
                TomatoTaskStateMachine.instance.restState.exit();
            }
            // 经由切面执行开始计时
            TomatoTaskStateMachine stateMachine = TomatoTaskStateMachine.instance;
            // The start is not called directly. A join point and a StartTomatoTaskClosure wrap the
            // state machine, and the resulting ProceedingJoinPoint is passed to
            // NetworkCheckAspect.aroundJoinPoint.
            JoinPoint joinPoint = Factory.makeJP(TomatoTaskStateMachine.startStaticPart, stateMachine, stateMachine);
            NetworkCheckAspect aspect = NetworkCheckAspect.aspectOf();
            Object[] closureState = {stateMachine, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new StartTomatoTaskClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = TomatoTaskStateMachine.startAnnotation;
            // The NetworkCheck annotation on notifyChangeNextState is looked up by reflection only
            // once, then cached in startAnnotation.
            if (annotation == null) {
                annotation = TomatoTaskStateMachine.class.getDeclaredMethod("notifyChangeNextState").getAnnotation(NetworkCheck.class);
                TomatoTaskStateMachine.startAnnotation = annotation;
            }
            NetworkCheck networkCheck = (NetworkCheck) annotation;
            aspect.aroundJoinPoint(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Anything thrown, including the checked Throwable from the aspect or the reflective
            // lookup, is rethrown unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // 选择番茄时长后的回调处理
    public void onTomatoDurationSelected(Integer minutes) {
        // The new length is saved, shown on the ring and the timer, and the machine is reset so
        // the next start uses it.
        AppConfig.setCountdownMinutes(minutes);
        binding.progressCircle.setProgress(minutes);
        // 设置时长后，重新走一把
        TomatoTaskStateMachine.instance.resetState();
        showCountdown(minutes);
    }

    /**
     * The value is split into a quotient and remainder of 60. For example, 90 shows 1 and 30, and
     * 6000 gives 100, which widens both views to three digits.
     */
    public final void showCountdown(int minutes) {
        int hours = minutes / 60;
        if (hours >= 100) {
            binding.timeViewOne.setWidthByCount(3);
            binding.timeViewTwo.setWidthByCount(3);
        } else {
            binding.timeViewOne.setWidthByCount(2);
            binding.timeViewTwo.setWidthByCount(2);
        }
        binding.timeViewTwo.updateDigits(minutes % 60);
        binding.timeViewOne.updateDigits(hours);
    }

    //修改点击培养字段发送之后的回调文字
    public void onTargetSelected(TargetListEntity.ItemTarget target) {
        // The target is set on the machine and the picker closed. The labels use the text typed
        // into the search panel, filled into resource 2131887236, not the target's name.
        TomatoTaskStateMachine.instance.setTarget(target);
        binding.divider.performClick();
        String resultString = ViewUtils.getStringFormatted(2131887236,
                binding.panelBinding.editText.getInputText());
        binding.largeTextTwo.setText(resultString);
        binding.largeTextOne.setText(resultString);
    }

    //修改内容
    public final void applyTarget(TargetListEntity.ItemTarget target) {
        if (target == null) {
            targetInputHelper.bindSearchInput(binding.panelBinding, binding.secondFrame, null,
                    this::onTargetSelected);
            return;
        }
        String resultString;
        if (!TextUtils.isEmpty(target.getName())) {
            resultString = ViewUtils.getStringFormatted(2131887236, target.getName());
            binding.largeTextTwo.setText(resultString);
            binding.largeTextOne.setText(resultString);
            TomatoTaskStateMachine.instance.setTarget(target);
        } else {
            binding.largeTextTwo.setText(2131887189);
            binding.largeTextOne.setText(2131887189);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Listener of the duration ring; the ring reaches this activity through host.
     */
    public static class DragProgressListener implements DragCircleProgressBar.ProgressChangeListener {
        public final TomatoTaskActivity host;

        public DragProgressListener(TomatoTaskActivity host) {
            this.host = host;
        }
    }

    /**
     * Static access to the activity's binding, given the activity.
     */
    public static ValmeToBinding bindingOf(TomatoTaskActivity activity) {
        return activity.binding;
    }

    /**
     * Shows a newly dragged task duration (seconds) on the timer.
     */
    public static void updateTaskDuration(TomatoTaskActivity activity, long seconds) {
        // Seconds become milliseconds for formatMinuteSecond, e.g. 90 becomes 90000.
        activity.binding.progressBar.timeText.setText(app.util.DateUtils2.formatMinuteSecond(seconds * 1000L));
    }
}
