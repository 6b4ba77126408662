/*
 * Robolectric tests for the tomato focus timer. They cover setting and running a timed task, the
 * server refusing a bad commit, managing targets, the finish card and its sharing, ending a task,
 * and listener cleanup. The timer state machine is a static singleton shared by every test, so
 * `freshTimer` resets both it and the stored task before the tests that drive it. Tests that need
 * the timer to move swap RxJava's computation scheduler for a `TestScheduler` and put it back in a
 * `finally`. `passSeconds` and `passClockSeconds` then advance that scheduler and the main looper
 * together.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;

import com.pelrotia.zhiqiu.business.valmeto.ui.TargetManageActivity;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoFinishActivity;
import com.pelrotia.zhiqiu.business.discord.api.DiscordAddApi;
import com.pelrotia.zhiqiu.business.discord.create.api.DiscordCreateApi;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskCommitApi;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskStartApi;
import com.pelrotia.zhiqiu.business.valmeto.entity.TomatoTaskStartEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import app.ui.dialog.BasicAlertDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.common.misc.SessionUtils;
import backend.Store;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerPhase;
import app.tomato.timer.TomatoTaskBean;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import app.tomato.timer.TomatoTaskStateMachine;
import valmeto.target.ui.item.TargetListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tomato focus timer, its targets and its finish card. */
@RunWith(RobolectricTestRunner.class)
public class TomatoJobsTest {

    /**
     * Reads the machine's current phase through its state object, so the result is only valid
     * while the current state is a `TimerPhase`; `await` calls poll this until the expected phase
     * appears.
     */
    static PhaseType phase() {
        return ((TimerPhase) TomatoTaskStateMachine.instance.getCurrentState()).getState();
    }

    /** No tomato task from an earlier account: the stored task and the machine start from ready. */
    static void freshTimer() {
        // The stored task and the singleton both outlive a test, so both are reset here. Otherwise
        // a state left in RUN or REST by an earlier test would be picked up by the next screen.
        TomatoTaskBean stored = SessionUtils.getConfig().getTaskStore().taskData;
        stored.setState(PhaseType.READY.ordinal());
        stored.setTarget(null);
        TomatoTaskStateMachine.instance.target = new TargetListEntity.ItemTarget();
        // The target is replaced before `resetState`, so the reset runs with an empty target
        // rather than the previous account's one.
        TomatoTaskStateMachine.instance.resetState();
        AppTestSupport.idle();
    }

    /** A finger drawn down the view from its top to its bottom edge (a wheel turns back). */
    static void dragDown(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // The drag starts 5% and ends 95% down the view's height, on its horizontal centre in
        // window coordinates, in 5 steps over 200 ms. On a 400 px tall view at y=100 it runs from
        // 120 to 480.
        AppTestSupport.drag(view, x, at[1] + view.getHeight() * 0.05f, x, at[1] + view.getHeight() * 0.95f, 5, 200);
    }

    /** A touch on the dim strip above a bottom sheet, which closes it. */
    static void touchAbove(android.app.Dialog sheet) {
        android.view.View root = sheet.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        // The tap lands 10 px from the top of the decor view, which lies in the dim area above the
        // sheet's content.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, root.getWidth() / 2f, 10, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, root.getWidth() / 2f, 10, 0);
        // The down and up events are sent straight to the root view, 50 ms apart on the same time
        // base, and then returned to the event pool.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppTestSupport.idle();
    }

    /** The timer's one-second ticks (RxJava's computation clock) and the app's clock move on together. */
    static void passSeconds(io.reactivex.schedulers.TestScheduler ticks, int seconds) {
        // The two clocks are advanced one second at a time, with the looper going first each step.
        // Work posted to the main thread and Rx interval ticks therefore interleave as they would
        // live, instead of one clock jumping the whole span before the other moves.
        for (int i = 0; i < seconds; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            ticks.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        AppTestSupport.idle();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFiveMinuteTomatoWithAPauseRunsToItsEnd() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700355501", "focus35");
        freshTimer();
        io.reactivex.schedulers.TestScheduler ticks = new io.reactivex.schedulers.TestScheduler();
        // Every computation scheduler RxJava hands out becomes `ticks`, so the timer's ticks only
        // move when `passSeconds` advances them.
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        try {
            TomatoTaskActivity activity = Robolectric.buildActivity(TomatoTaskActivity.class).setup().get();
            StudyRoomJobsTest.settle();
            // a new account's first focus target is picked
            assertEquals("学习", TomatoTaskStateMachine.instance.target.getName());
            // the title bar's right icon opens the durations; the focus duration's wheel turns back to 5 minutes
            DiscordJobsTest.later();
            AppTestSupport.tap(activity.binding.titleBar.getRightView());
            com.pelrotia.zhiqiu.business.setting.dialog.SetValmeToDialog durations = (com.pelrotia.zhiqiu.business.setting.dialog.SetValmeToDialog)
                    activity.getSupportFragmentManager().findFragmentByTag("tomatoTask");
            DiscordJobsTest.later();
            AppTestSupport.tap(durations.binding.includedSecond.getRoot());
            app.ui.dialog.BasicAlertDialog wheelDialog = (app.ui.dialog.BasicAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.view.View wheel = wheelDialog.findViewById(com.pelrotia.zhiqiu.R.id.wheel_view);
            // Eight drags are what this test needs to bring the wheel to 5 minutes; the stored
            // full time below confirms it.
            for (int i = 0; i < 8; i++) {
                dragDown(wheel);
            }
            DiscordJobsTest.later();
            AppTestSupport.tap(wheelDialog.positiveButton);
            // 300 seconds is 5 minutes, stored on the task as soon as the wheel dialog is
            // confirmed.
            assertEquals(300, SessionUtils.getConfig().getTaskStore().taskData.getFullTime());
            touchAbove(durations.getDialog());
            StudyRoomJobsTest.settle();
            // The dialog may be torn down altogether or only hidden; either counts as closed.
            assertTrue(durations.getDialog() == null || !durations.getDialog().isShowing());

            // start, pause a minute, go on
            DiscordJobsTest.later();
            AppTestSupport.tap(activity.binding.timerText);
            AppTestSupport.await(() -> phase() == PhaseType.RUN);
            StudyRoomJobsTest.settle();
            // the running state is stored for the next start of the app
            assertEquals(PhaseType.RUN, SessionUtils.getConfig().getTaskStore().taskData.getState());
            // 100 of the 300 running seconds pass before the pause.
            passSeconds(ticks, 100);
            DiscordJobsTest.later();
            AppTestSupport.tap(activity.binding.timerText);
            AppTestSupport.await(() -> phase() == PhaseType.PAUSE);
            assertTrue(activity.binding.statusText.isShown());
            assertEquals("结束", activity.binding.statusText.getText().toString());
            // These 60 seconds pass while paused and do not count toward the 300. That is why only
            // 200 more are needed after resuming: 100 + 200 = 300.
            passSeconds(ticks, 60);
            DiscordJobsTest.later();
            AppTestSupport.tap(activity.binding.timerText);
            AppTestSupport.await(() -> phase() == PhaseType.RUN);
            // the other 200 seconds: the tomato ends and the rest begins
            passSeconds(ticks, 200);
            AppTestSupport.await(() -> phase() == PhaseType.REST);
            assertTrue(activity.binding.statusText.isShown());
        } finally {
            // Restoring the default handler keeps later tests from running on a scheduler that
            // never advances.
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void commitOutsideTheStartedRunIsRefused() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005502", "cheater");
        // The start call supplies the server time that the commit is measured against.
        TomatoTaskStartEntity start = StudyRoomJobsTest.callData(new TomatoTaskStartApi());
        // more study time than has passed since the start
        Object commit = AppTestSupport.call(new TomatoTaskCommitApi("", 1, 3600, start.getServerTime()));
        // The call does not yield a `ResponseData`, which is how a refused commit shows up here.
        assertFalse(commit instanceof com.pelrotia.zhiqiu.common.http.model.ResponseData);
    }

    @Test
    public void targetsAreListedAddedAndRemoved() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005601", "planner");
        TargetManageActivity opened = null;
        // on each window the add button under the title bar opens the input bar in its place, above the targets; a name is sent from it
        String[] windows = {"w320dp-h470dp", "w360dp-h640dp"};
        for (int i = 0; i < windows.length; i++) {
            RuntimeEnvironment.setQualifiers(windows[i]);
            TargetManageActivity page = Robolectric.buildActivity(TargetManageActivity.class).setup().get();
            // The second window's page lists one target more than the first, because the target
            // added on the first window is kept. A new account lists 3, so the first pass waits
            // for 3 and the second for 4.
            int listed = 3 + i;
            AppTestSupport.await(() -> names(page).size() == listed);
            // The layout checks use screen coordinates: the add image must lie between the title
            // bar's bottom edge and the top of the list.
            int barBottom = StudyRoomJobsTest.screenY(page.binding.titleBar) + page.binding.titleBar.getHeight();
            int addTop = StudyRoomJobsTest.screenY(page.binding.coverImage);
            assertTrue(windows[i], page.binding.titleBar.getLeftView().isShown() && barBottom <= addTop
                    && addTop + page.binding.coverImage.getHeight() <= StudyRoomJobsTest.screenY(page.binding.recyclerView));
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(page.binding.coverImage);
            android.widget.EditText input = page.binding.listIncluded.editText;
            android.widget.TextView send = page.binding.listIncluded.sendText;
            assertEquals("请输入目标名称", input.getHint().toString());
            int inputTop = StudyRoomJobsTest.screenY(input);
            int sendTop = StudyRoomJobsTest.screenY(send);
            // the input and its 添加 side by side, between the title bar and the targets
            assertTrue(windows[i], input.isShown() && barBottom <= inputTop && sendTop < inputTop + input.getHeight() && inputTop < sendTop + send.getHeight()
                    && input.getRight() <= send.getLeft() && Math.max(inputTop + input.getHeight(), sendTop + send.getHeight()) <= StudyRoomJobsTest.screenY(page.binding.recyclerView));
            // Each window adds a different name, so the second add cannot be mistaken for the
            // first.
            String name = new String[]{"钢琴", "书法"}[i];
            input.setText(name);
            Thread.sleep(1100);
            assertEquals("添加", send.getText().toString());
            AppTestSupport.tap(send);
            AppTestSupport.await(() -> names(page).contains(name));
            // The last page built, the second window's, is the one kept for the removal below.
            opened = page;
        }
        TargetManageActivity activity = opened;

        // a tap on a row asks, and the target is removed
        TargetListItem first = (TargetListItem) activity.presenter.getAdapter().models.get(0);
        // The row's view holder only exists once the list has laid out, so the tap waits for it.
        AppTestSupport.await(() -> activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        Thread.sleep(1100);
        AppTestSupport.tap(activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Thread.sleep(1100);
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        StudyRoomJobsTest.settle();
        // A fresh activity reloads the list. After 5 targets, one removed leaves 4, and the
        // removed name must be absent.
        TargetManageActivity reopened = Robolectric.buildActivity(TargetManageActivity.class).setup().get();
        AppTestSupport.await(() -> names(reopened).size() == 4);
        assertFalse(names(reopened).contains(first.target.getName()));
    }

    /**
     * Collects the target names from the adapter's models in order; models of other types are
     * skipped.
     */
    static List<String> names(TargetManageActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object model : activity.presenter.getAdapter().models) {
            if (model instanceof TargetListItem) {
                names.add(((TargetListItem) model).target.getName());
            }
        }
        return names;
    }

    @Test
    public void finishCardShowsTodaysFinishedTomatoesAndSharesThemIntoMyDiscord() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005702", "tomato mate");
        // The first account creates the discord; the second account registers afterwards and joins
        // it by id, so it is the member when the finish card is shared.
        AppTestSupport.call(new DiscordCreateApi("番茄打卡群", "", "", 0));
        Store.Discord discord = DiscordJobsTest.discordNamed("番茄打卡群");
        AppTestSupport.register("13900005701", "finisher");
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        DiscordJobsTest.openDiscordTab();
        // Clearing the started activities makes the next one read after `launch` the finish
        // screen's own intent.
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        TomatoTaskStartEntity start = StudyRoomJobsTest.callData(new TomatoTaskStartApi());
        // A commit with 0 study time is enough for one finished tomato today, which the card
        // counts below.
        AppTestSupport.call(new TomatoTaskCommitApi("", 1, 0, start.getServerTime()));
        TomatoFinishActivity.launch("完成1个番茄");
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        TomatoFinishActivity activity = Robolectric.buildActivity(TomatoFinishActivity.class, intent).setup().get();
        // `shareEntity` is filled in asynchronously, so the counts are checked only after it
        // arrives.
        AppTestSupport.await(() -> activity.shareEntity != null);
        assertEquals(1, activity.shareEntity.finishTomato.size());
        assertEquals(1, activity.binding.linearContainer.getChildCount());
        DiscordJobsTest.shareFinishCard(activity.binding.firstLargerText, discord);
        // A newcomer in no discord shares the card into the discord it names, which he joins; the card is left by its
        // 返回首页, which opens the home tabs (on both windows).
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            org.robolectric.RuntimeEnvironment.setQualifiers(window);
            // `charAt(2)` is the third character of the qualifier, '2' for w320dp and '6' for
            // w360dp, which gives each window its own account.
            AppTestSupport.register("1390000571" + window.charAt(2), "newcomer " + window.charAt(2));
            DiscordJobsTest.openShell();
            TomatoFinishActivity.launch("完成1个番茄");
            TomatoFinishActivity card = Robolectric.buildActivity(TomatoFinishActivity.class, Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup().get();
            AppTestSupport.await(() -> card.shareEntity != null);
            DiscordJobsTest.shareFinishCard(card.binding.firstLargerText, discord);
            PublishJobsTest.tap(WalletJobsTest.withText(card.getWindow().getDecorView(), "返回首页"));
            // The tap must both close the card and start the home tabs; the next started activity
            // is checked to be `HomeBottomTabActivity`.
            assertTrue(card.isFinishing());
            assertEquals(com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity.class.getName(),
                    Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTomatoTaskEndedByItsButtonIsNotReopenedAtTheNextStart() throws Exception {
        // on each window a user with a finished tomato ends the task with the status button; the next start of the
        // home tabs does not bring the timer screen back
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            AppTestSupport.agree();
            // As in the finish-card test, `charAt(2)` gives each window a distinct account.
            AppTestSupport.register("1370035560" + window.charAt(2), "ender" + window.charAt(2));
            freshTimer();
            TomatoTaskStartEntity start = StudyRoomJobsTest.callData(new TomatoTaskStartApi());
            // The task is committed before the screen opens, so the screen shows its status button
            // as soon as it settles.
            AppTestSupport.call(new TomatoTaskCommitApi("", 1, 0, start.getServerTime()));
            TomatoTaskActivity activity = Robolectric.buildActivity(TomatoTaskActivity.class).setup().get();
            StudyRoomJobsTest.settle();
            AppTestSupport.await(() -> activity.binding.statusText.isShown());
            Thread.sleep(1100);
            AppTestSupport.tap(activity.binding.statusText);
            StudyRoomJobsTest.settle();
            assertTrue(window, activity.isFinishing());
            // Intents from before `openShell` are cleared, so the loop below sees only what the
            // new start of the home tabs launches.
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            DiscordJobsTest.openShell();
            Intent next;
            // Every started intent is drained. Intents without a component are allowed, but none
            // may name `TomatoTaskActivity`.
            while ((next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
                assertFalse(window, next.getComponent() != null && TomatoTaskActivity.class.getName().equals(next.getComponent().getClassName()));
            }
        }
    }

    @Test
    public void closedTomatoAndHomeScreensLeaveNoListenerOnTheTimer() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700355901", "closer35");
        freshTimer();
        // The live list is held, not a copy, so its size after the screens close shows whether
        // they removed what they added.
        List<app.tomato.timer.TimerListener> listeners = TomatoTaskStateMachine.instance.listeners;
        int before = listeners.size();
        // the tomato screen, opened and closed twice
        for (int i = 0; i < 2; i++) {
            // Each pass runs the full create and destroy lifecycle. Two passes catch a listener
            // added on each creation but removed only once.
            Robolectric.buildActivity(TomatoTaskActivity.class).setup().destroy();
        }
        assertEquals(before, listeners.size());
        // the home tabs, with the study tab's tomato card shown, then closed
        org.robolectric.android.controller.ActivityController<com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity> shell =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity.class).setup();
        // A one-element array lets the lambda assign the fragment while staying effectively final.
        com.pelrotia.zhiqiu.business.home.ui.HomePageFragment[] home = new com.pelrotia.zhiqiu.business.home.ui.HomePageFragment[1];
        AppTestSupport.await(() -> (home[0] = (com.pelrotia.zhiqiu.business.home.ui.HomePageFragment) shell.get()
                .getTabFragment(com.pelrotia.zhiqiu.business.home.entity.HomeTabType.HOME)) != null && home[0].pagerAdapter != null);
        com.pelrotia.zhiqiu.business.home.ui.HomeStudyRoomNewStyleFragment tab = StudyRoomJobsTest.openStudyTab(home[0]);
        DiscordJobsTest.later();
        AppTestSupport.tap(tab.binding.restButton);
        StudyRoomJobsTest.settle();
        // Children in the rest list show the tomato card was really displayed, so its listener was
        // in play before the shell closed.
        assertTrue(tab.binding.restRecyclerView.getRecyclerView().getChildCount() > 0);
        // The shell is taken through pause, stop and destroy, so any cleanup tied to those steps
        // runs before the count is compared.
        shell.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }
    /** passSeconds, with the wall clock (which the tests cannot move) standing for it: the task's start goes back as far. */
    static void passClockSeconds(io.reactivex.schedulers.TestScheduler ticks, int seconds) {
        passSeconds(ticks, seconds);
        // The machine's start time and the stored start time are moved back by the same amount and
        // kept equal. A screen that is reopened then sees the elapsed time from either source.
        TomatoTaskStateMachine.instance.localStartTime -= seconds;
        SessionUtils.getConfig().getTaskStore().taskData.setLocalTaskStartTime(TomatoTaskStateMachine.instance.localStartTime);
    }

    @Test
    public void tomatoScreenReopenedLateInTheRunAndTheRestKeepsItsCountdown() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700356001", "reopen36");
        freshTimer();
        io.reactivex.schedulers.TestScheduler ticks = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        try {
            // a 25-minute tomato started on its screen; the screen is left and opened again at 800 s and at 1310 s
            org.robolectric.android.controller.ActivityController<TomatoTaskActivity> screen =
                    Robolectric.buildActivity(TomatoTaskActivity.class).setup();
            StudyRoomJobsTest.settle();
            DiscordJobsTest.later();
            AppTestSupport.tap(screen.get().binding.timerText);
            AppTestSupport.await(() -> phase() == PhaseType.RUN);
            StudyRoomJobsTest.settle();
            // 800 and then 510 more seconds bring the run to 1310 s, with the screen destroyed and
            // rebuilt after each jump.
            for (int seconds : new int[] {800, 510}) {
                passClockSeconds(ticks, seconds);
                screen.pause().stop().destroy();
                screen = Robolectric.buildActivity(TomatoTaskActivity.class).setup();
                StudyRoomJobsTest.settle();
            }
            passClockSeconds(ticks, 1);
            // One more second makes 1311 s of a 1500 s tomato. 1500 − 1311 = 189 s left, shown as
            // 03:09.
            assertEquals("03:09", screen.get().binding.progressBar.timeText.getText().toString());
            // the tomato ends; 200 s into the 5-minute rest the screen is opened again and the rest goes on
            passClockSeconds(ticks, 189);
            AppTestSupport.await(() -> phase() == PhaseType.REST);
            // 200 s into a 300 s rest leaves 100 s. Rebuilding the screen now must keep the
            // machine in REST rather than resetting it.
            passClockSeconds(ticks, 200);
            screen.pause().stop().destroy();
            screen = Robolectric.buildActivity(TomatoTaskActivity.class).setup();
            StudyRoomJobsTest.settle();
            assertEquals(PhaseType.REST, phase());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
