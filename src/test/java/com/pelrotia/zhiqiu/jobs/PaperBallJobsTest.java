/*
 * Covers the paper-ball feature: throwing balls with level-one and level-two labels and match
 * limits, the daily cap, the profile prompt before picking, picking up a ball into an IM chat with
 * a follow request, the thrower's replies and notifications, listing and deleting my balls, and a
 * rebuilt throw page. throwBall() and myBalls() work through the app's presenters and request
 * factory without screens; the UI tests instead tap through real activities and collect each one
 * that is started with next(). Several tests switch screen qualifiers mid-test and repeat the same
 * flow per window. Every test agrees and registers first, and most publish a note before throwing
 * or picking.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.util.Pair;

import com.galravan.photon.im.PhotonIMDatabase;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeNotificationPresenter;
import com.pelrotia.zhiqiu.business.home.ui.HomeNotificationFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.ThrowBallRespondActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingSexAndBirthDayActivity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetGenderDialog;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.MyPaperBallApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PaperBallFollowEachOtherApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PelteNiaApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MatchLimitEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.PaperBallThrowCompletePresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelOnePickUpActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelOneThrowActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.MyPaperBallActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelTwoThrowActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.PaperBallThrowCompleteActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.PickupListActivity;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.common.misc.SessionUtils;
import app.home.notify.item.IMSessionItem;
import app.home.notify.item.PaperBallItem;
import app.databinding2.PublishInterestBinding;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Throw a paper ball, pick one up and chat, my balls. */
@RunWith(RobolectricTestRunner.class)
public class PaperBallJobsTest {

    /** My thrown balls, read the way the app's list presenter reads them. */
    static MyPaperBallEntity myBalls() {
        // Only onSucceed fills the reference, so the await returns after a successful reply; each
        // call asks the backend again.
        AtomicReference<MyPaperBallEntity> balls = new AtomicReference<>();
        RequestFactory.requestFor(AppTestSupport.app()).setApi(new MyPaperBallApi("")).execute(new ResponseCallback<ResponseData<MyPaperBallEntity>>() {
            @Override
            public void onSucceed(ResponseData<MyPaperBallEntity> data) {
                balls.set(data.getData());
            }
        });
        AppTestSupport.await(() -> balls.get() != null);
        return balls.get();
    }

    /**
     * Unlike the mall test's helper, this one asserts that the publish succeeded.
     */
    static void publishNote() {
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "my desk";
        publish.desc = "today";
        publish.images = "[{\"guid\":\"desk\",\"ext\":\"jpg\"}]";
        assertTrue(AppTestSupport.call(publish) instanceof ResponseData);
    }

    /** The throw flow's requests: level-one label, its level-two labels plus a new one, the limits, the ball. */
    static InterestEntity.ItemInterestBean throwBall(String prologue, String newLabel) {
        InterestSelectPresenter labels = new InterestSelectPresenter();
        AtomicReference<InterestEntity> one = new AtomicReference<>();
        // The level-one labels come back through the callback; the first of them becomes the
        // ball's parent label.
        labels.getInterestLevelOne(true, one::set);
        AppTestSupport.await(() -> one.get() != null);
        InterestEntity.ItemInterestBean parent = one.get().list.get(0);
        AtomicReference<InterestEntity> two = new AtomicReference<>();
        labels.getInterestLevelTwo(parent.id, true, two::set);
        AppTestSupport.await(() -> two.get() != null);
        AtomicReference<InterestEntity.ItemInterestBean> added = new AtomicReference<>();
        // Adds a new level-two label under the parent; the callback hands back the created bean,
        // which becomes the ball's second child label.
        labels.addInterest(parent.id, newLabel, added::set);
        AppTestSupport.await(() -> added.get() != null);

        PaperBallThrowCompletePresenter complete = new PaperBallThrowCompletePresenter();
        AtomicReference<MatchLimitEntity> limits = new AtomicReference<>();
        complete.getLimit(limits::set);
        AppTestSupport.await(() -> limits.get() != null);
        // The first gender and first age options are chosen, and the last expiration option; the
        // last one is found with size() - 1, so the list must not be empty.
        complete.selectSexBean = limits.get().matchGenderMapping.get(0);
        complete.selectAgeBean = limits.get().matchAgeMapping.get(0);
        complete.selectDateBean = limits.get().expirationDay.get(limits.get().expirationDay.size() - 1);
        AtomicBoolean thrown = new AtomicBoolean();
        // The child labels are the first existing level-two label followed by the added one, which
        // is why a ball has two child labels.
        complete.pelteNia(parent, Arrays.asList(two.get().list.get(0), added.get()), prologue, v -> thrown.set(true));
        // Only the success callback sets the flag, so this waits for the throw to be accepted; the
        // parent is returned so callers can find that label again.
        AppTestSupport.await(thrown::get);
        return parent;
    }

    /**
     * Hosts the throw tab alone, throws one ball through the presenters, and checks the remaining
     * count and the backend's record of the ball.
     */
    @Test
    public void thrownBallUsesTheChosenLabelsAndCountsInTheThrowTab() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005801", "thrower");
        publishNote();
        HomeThrowBallFragment tab = new HomeThrowBallFragment();
        StudyRoomJobsTest.host(tab);
        // The tab shows three throws left before any throw.
        AppTestSupport.await(() -> "剩余3个".contentEquals(tab.binding.secondLabel.getText()));

        throwBall("anyone into lego?", "乐高");
        // Reloads the tab so it asks again, after which the count reads two.
        tab.doubleClickTabRefresh();
        AppTestSupport.await(() -> "剩余2个".contentEquals(tab.binding.secondLabel.getText()));
        MyPaperBallEntity mine = myBalls();
        assertEquals(1, mine.list.size());
        assertEquals("anyone into lego?", mine.list.get(0).prologue);
        assertEquals(2, mine.list.get(0).childLabels.size());
    }

    /** A finger drawn from left to right across the view (a pager turns back a page). */
    static void swipeRight(android.view.View view) {
        // Coordinates are in window space: the finger goes from 10% to 90% of the view's width
        // along its vertical middle.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        AppTestSupport.drag(view, at[0] + view.getWidth() * 0.1f, y, at[0] + view.getWidth() * 0.9f, y, 5, 10);
    }

    /** The home pager swiped back to its first page, the paper-ball tab. */
    static HomeThrowBallFragment openBallTab(HomePageFragment home) throws Exception {
        // Swipes one page at a time and draws a frame after each, until the pager reaches index 0.
        while (home.binding.viewPager.getCurrentItem() > 0) {
            swipeRight(home.binding.viewPager);
            SearchJobsTest.frame(home.requireActivity());
        }
        return (HomeThrowBallFragment) home.pagerAdapter.getItem(0);
    }

    /** The screen the app starts next (it asks the backend first), drawn in its window. */
    static <T extends android.app.Activity> T next(Class<T> type) {
        // The start comes only after a backend reply, so this waits for an intent, consumes it,
        // checks that it targets the given class, builds and sets up that activity, then idles.
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /**
     * Native graphics are used so screen positions and sizes are real for the layout checks below.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void throwRowThrowsTwoBallsWithTheTappedLabels() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700355803", "tapper35");
        publishNote();
        HomePageFragment home = HomeJobsTest.openHome();
        HomeThrowBallFragment tab = openBallTab(home);
        AppTestSupport.await(() -> "剩余3个".contentEquals(tab.binding.secondLabel.getText()));
        String[] prologues = {"tap tap", "tap again"};
        for (int n = 0; n < prologues.length; n++) {
            // The first throw runs on a 320x470 dp screen and the second on 360x640 dp.
            RuntimeEnvironment.setQualifiers(n == 0 ? "w320dp-h470dp" : "w360dp-h640dp");
            // Cleared so next() only sees the screen this pass starts.
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            DiscordJobsTest.later();
            AppTestSupport.tap(tab.binding.secondRow);
            InterestLevelOneThrowActivity one = next(InterestLevelOneThrowActivity.class);
            AppTestSupport.await(() -> one.getDragFlowLayout().getChildCount() > 0);
            // Pass n taps the n-th level-one label, so the two balls get different parent labels.
            String parent = ((InterestEntity.ItemInterestBean) one.getDragFlowLayout().getChildAt(n).getTag()).name;
            DiscordJobsTest.later();
            AppTestSupport.tap(one.getDragFlowLayout().getChildAt(n));
            InterestLevelTwoThrowActivity two = next(InterestLevelTwoThrowActivity.class);
            AppTestSupport.await(() -> two.getDragFlowLayout().getChildCount() > 1);
            StudyRoomJobsTest.settle();
            // the title bar at the top, no add keyboard (no stray 发送) until + 我要添加 opens it under the bar; its 发送 adds the label, chosen
            int barBottom2 = StudyRoomJobsTest.screenY(two.binding.titleBar) + two.binding.titleBar.getHeight();
            assertTrue(StudyRoomJobsTest.screenY(two.binding.titleBar) == StudyRoomJobsTest.screenY(two.findViewById(android.R.id.content))
                    && !two.binding.frameContainer.isShown() && barBottom2 <= StudyRoomJobsTest.screenY(two.getDragFlowLayout()));
            // Counted before the add; the last tag opens the add field, and after sending, the
            // count must be one higher with one label selected.
            int tags = two.getDragFlowLayout().getChildCount();
            DiscordJobsTest.later();
            AppTestSupport.tap(two.getDragFlowLayout().getChildAt(tags - 1));
            assertTrue(two.binding.contentBinding.rightText.isShown() && StudyRoomJobsTest.screenY(two.binding.frameContainer) >= barBottom2);
            two.binding.contentBinding.editText.setText("折纸" + n);
            DiscordJobsTest.later();
            AppTestSupport.tap(two.binding.contentBinding.rightText);
            AppTestSupport.await(() -> two.getDragFlowLayout().getChildCount() == tags + 1 && two.presenter.getSelectedList().size() == 1);
            // The name of the first tag is read before the tap that selects it, making it the
            // ball's first child label and the added one its second.
            String child = ((InterestEntity.ItemInterestBean) two.getDragFlowLayout().getChildAt(0).getTag()).name;
            DiscordJobsTest.later();
            AppTestSupport.tap(two.getDragFlowLayout().getChildAt(0));
            DiscordJobsTest.later();
            AppTestSupport.tap(two.binding.container);
            PaperBallThrowCompleteActivity done = next(PaperBallThrowCompleteActivity.class);
            StudyRoomJobsTest.settle();
            // The confirm screen must show three tags.
            assertEquals(3, done.getDragFlowLayout().getChildCount());
            // the title bar with its back arrow at the top (the add keyboard closed); each choice and the words field say what they are
            PublishInterestBinding page = (PublishInterestBinding) done.binding;
            int barBottom = StudyRoomJobsTest.screenY(page.titleBar) + page.titleBar.getHeight();
            assertTrue(page.titleBar.getLeftView().isShown() && !page.frameContainer.isShown()
                    && StudyRoomJobsTest.screenY(page.titleBar) == StudyRoomJobsTest.screenY(done.findViewById(android.R.id.content))
                    && barBottom <= StudyRoomJobsTest.screenY(page.dragLayout));
            StringBuilder words = new StringBuilder();
            // Titles are collected in the order centre, right, left, matching the words in the
            // assertion below, then the input's hint is appended.
            for (android.view.View choice : new android.view.View[]{page.centerPaperLayout, page.rightPaperLayout, page.leftPaperLayout}) {
                assertTrue(choice.isShown() && StudyRoomJobsTest.screenY(choice) >= barBottom);
                words.append(((android.widget.TextView) choice.findViewById(R.id.tvTitle)).getText()).append(' ');
            }
            assertEquals("有效期 对方性别 对方年龄 写一句开场白", words.append(page.inputText.getHint()).toString());
            // 对方年龄 opens the sex and age wheels side by side; a finger turns the age wheel two rows down, from 比我小 to 同龄
            DiscordJobsTest.later();
            AppTestSupport.tap(page.leftPaperLayout);
            app.ui.dialog.BasicAlertDialog picker = (app.ui.dialog.BasicAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.view.View age = picker.findViewById(R.id.age_wheel_view);
            assertTrue(age.isShown() && age.getHeight() > 0 && StudyRoomJobsTest.screenY(age) == StudyRoomJobsTest.screenY(picker.findViewById(R.id.sex_wheel_view)));
            int[] at = new int[2];
            age.getLocationInWindow(at);
            float x = at[0] + age.getWidth() / 2f, y = at[1] + age.getHeight() / 2f;
            // The finger moves down from the wheel's centre by two sevenths of its height.
            AppTestSupport.drag(age, x, y, x, y + age.getHeight() * 2 / 7f, 5, 200);
            DiscordJobsTest.later();
            AppTestSupport.tap(picker.positiveButton);
            // an empty prologue is refused in plain words, naming no field
            int toasts = ShadowToast.shownToastCount();
            DiscordJobsTest.later();
            AppTestSupport.tap(((PublishInterestBinding) done.binding).counterText);
            AppTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("请填写开场白", ShadowToast.getTextOfLatestToast());
            ((PublishInterestBinding) done.binding).inputText.setText(prologues[n]);
            DiscordJobsTest.later();
            AppTestSupport.tap(((PublishInterestBinding) done.binding).counterText);
            // An effectively final copy of the throw count for the lambdas below.
            int thrown = n + 1;
            AppTestSupport.await(() -> myBalls().list.size() == thrown);
            // The ball is found by its prologue rather than by position in the list.
            MyPaperBallEntity.ListBean ball = myBalls().list.stream().filter(b -> prologues[thrown - 1].equals(b.prologue)).findFirst().get();
            assertEquals(parent, ball.parentLabel.name);
            assertEquals(child, ball.childLabels.get(0).name);
            assertEquals("折纸" + (thrown - 1), ball.childLabels.get(1).name);
            // The match age and gender are read from the server's stored ball, not from the list
            // reply.
            assertEquals("1 2", AppTestSupport.server.store.balls.get(ball.id).matchAge + " " + AppTestSupport.server.store.balls.get(ball.id).matchGender);
        }
        // back on the tab (the app returns to it), one throw is left today
        AppTestSupport.await(() -> "剩余1个".contentEquals(tab.binding.secondLabel.getText()));
    }

    /**
     * Checks the level-one reply's flag before any note exists, then after three throws checks
     * that the throw screen no longer opens and that a fourth throw sent straight to the API is
     * refused.
     */
    @Test
    public void noNoteNoThrowAndAtMostThreeThrowsADay() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005802", "eager");
        AtomicReference<InterestEntity> one = new AtomicReference<>();
        new InterestSelectPresenter().getInterestLevelOne(true, one::set);
        AppTestSupport.await(() -> one.get() != null);
        // Read before publishNote, so the flag is false for an account with no note.
        assertFalse(one.get().isCheckUserUploadFeed());

        publishNote();
        for (int i = 0; i < 3; i++) {
            throwBall("ball " + i, "乐高");
        }
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        InterestLevelOneThrowActivity.launch();
        StudyRoomJobsTest.settle();
        // After three throws, launch() starts no activity.
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
        // A fourth throw built directly from the first parent id, sent past the screens, must not
        // come back as a ResponseData.
        Object fourth = AppTestSupport.call(new PelteNiaApi(one.get().list.get(0).id, "[]", "one more", 1, 0, 0));
        assertFalse(fourth instanceof ResponseData);
    }

    /**
     * A picker whose profile lacks sex and birthday confirms the prompt, fills both in the
     * settings form, and then sees the level-one labels on the pick-up page.
     */
    @Test
    public void aPickerWithoutABirthdayPicksOneOnScreenAndThenSeesTheLabels() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900025901", "picker25");
        publishNote();
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        org.robolectric.android.controller.ActivityController<InterestLevelOnePickUpActivity> page =
                Robolectric.buildActivity(InterestLevelOnePickUpActivity.class).setup();
        // the profile asks for sex and birthday first
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // Confirms the dialog the pick-up page shows, which starts the settings form.
        AppTestSupport.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.pelrotia.zhiqiu.R.id.button_positive));
        // The pick-up page is paused while the form is in front and resumed at the end.
        page.pause();
        SettingSexAndBirthDayActivity form = Robolectric.buildActivity(SettingSexAndBirthDayActivity.class,
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup().get();
        Thread.sleep(1100);
        AppTestSupport.tap(form.binding.textSecond);
        // The gender dialog is found under the tag "gender"; its second option is picked and the
        // title bar's right view confirms it.
        SetGenderDialog sex = (SetGenderDialog) form.getSupportFragmentManager().findFragmentByTag("gender");
        Thread.sleep(1100);
        AppTestSupport.tap(sex.binding.secondLayout);
        Thread.sleep(1100);
        AppTestSupport.tap(sex.binding.titleBar.getRightView());
        AppTestSupport.await(() -> "2".equals(AppTestSupport.server.store.users.get(me.userInfo.getUid()).gender));
        Thread.sleep(1100);
        AppTestSupport.tap(form.binding.textFirst);
        Thread.sleep(1100);
        AppTestSupport.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.pelrotia.zhiqiu.R.id.btnSubmit));
        // Read after the date dialog is submitted: this is the date text the form shows.
        String shown = form.binding.textFirst.getText().toString();
        Thread.sleep(1100);
        AppTestSupport.tap(form.binding.textDescription);
        AppTestSupport.await(form::isFinishing);
        // the picked day is kept (in seconds) at the backend and in the app's profile
        String birthday = AppTestSupport.server.store.users.get(me.userInfo.getUid()).birthday;
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The stored birthday is in seconds and is multiplied by 1000 for Calendar. Calendar uses
        // the default time zone and zero-based months, hence the + 1, and the parts are joined
        // without padding, so the form must show the date in that same form.
        day.setTimeInMillis(Long.parseLong(birthday) * 1000);
        assertEquals(shown, day.get(java.util.Calendar.YEAR) + "-" + (day.get(java.util.Calendar.MONTH) + 1) + "-" + day.get(java.util.Calendar.DAY_OF_MONTH));
        // The cached profile must hold the same seconds string as the backend.
        assertEquals(birthday, SessionUtils.getUserInfo().birthday);

        // back on the pick-up page, the labels load
        page.resume();
        // After resume, the pick-up page loads its labels.
        AppTestSupport.await(() -> page.get().getDragFlowLayout().getChildCount() > 0);
    }

    /**
     * One thrower's ball is picked up by a new account on each of two screen sizes. Each picker
     * sends a follow from the chat, and the last picker writes three messages and then a picture.
     * The thrower then sees the replies, the notification summaries and the follow, and accepts
     * it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickingUpTheOnlyMatchingBallOpensTheChatAndFollowingIsMutual() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity thrower = AppTestSupport.register("13900005901", "lego fan");
        publishNote();
        InterestEntity.ItemInterestBean parent = throwBall("build something?", "积木");
        // The thrower's only ball, whose second child label the pickers choose.
        MyPaperBallEntity.ListBean ball = myBalls().list.get(0);

        // On each window a new picker picks the ball up from the ball tab and sends the follow from its chat.
        CommonUserInfoEntity picked = null;
        // Kept from the first pass only; picked and chatPage are overwritten on each pass and end
        // as the second pass's values.
        CommonUserInfoEntity firstPicker = null;
        IMChatMsgActivity chatPage = null;
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // The qualifier's third character, '6' or '2', makes each pass's number and name
            // different.
            CommonUserInfoEntity builder = AppTestSupport.register("1390000590" + window.charAt(2), "builder" + window.charAt(2));
            publishNote();
            // a profile with sex and birthday goes straight to the labels
            AppTestSupport.call(new com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi().set("birthday", "946684800"));
            builder.userInfo.birthday = "946684800";
            SessionUtils.getConfig().getAccountCache().saveUserInfo(builder);
            // the pick-up row, the ball's label and its second child label, then the confirm
            HomeThrowBallFragment balls = openBallTab(HomeJobsTest.openHome());
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            DiscordJobsTest.later();
            AppTestSupport.tap(balls.binding.firstRow);
            InterestLevelOnePickUpActivity one = next(InterestLevelOnePickUpActivity.class);
            AppTestSupport.await(() -> one.getDragFlowLayout().getChildCount() > 0);
            android.view.View parentTag = null;
            // Finds the level-one tag whose bean id matches the ball's parent label.
            for (int i = 0; i < one.getDragFlowLayout().getChildCount(); i++) {
                if (parent.id.equals(((InterestEntity.ItemInterestBean) one.getDragFlowLayout().getChildAt(i).getTag()).id)) {
                    parentTag = one.getDragFlowLayout().getChildAt(i);
                }
            }
            DiscordJobsTest.later();
            AppTestSupport.tap(parentTag);
            com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelTwoPickUpActivity two =
                    next(com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelTwoPickUpActivity.class);
            AppTestSupport.await(() -> two.getDragFlowLayout().getChildCount() > 1);
            StudyRoomJobsTest.settle();
            android.view.View childTag = null;
            // Finds the level-two tag named like the ball's second child label, which in throwBall
            // is the label added during the throw.
            for (int i = 0; i < two.getDragFlowLayout().getChildCount(); i++) {
                Object tag = two.getDragFlowLayout().getChildAt(i).getTag();
                if (tag instanceof InterestEntity.ItemInterestBean && ball.childLabels.get(1).name.equals(((InterestEntity.ItemInterestBean) tag).name)) {
                    childTag = two.getDragFlowLayout().getChildAt(i);
                }
            }
            DiscordJobsTest.later();
            AppTestSupport.tap(childTag);
            DiscordJobsTest.later();
            AppTestSupport.tap(two.binding.container);
            // the app goes back to the tab, plays its pick-up frames and asks for the balls; the one ball opens its chat
            AppTestSupport.await(() -> {
                // Each poll idles the main looper for 100 ms. Any started screen other than the
                // chat is consumed and the poll goes on; the poll stops once the chat's intent is
                // the next one.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Intent started = Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity();
                if (started != null && !IMChatMsgActivity.class.getName().equals(started.getComponent().getClassName())) {
                    Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
                    return false;
                }
                return started != null;
            });
            Intent chat = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            // the builder opens the chat; the ball card's follow button, below the title bar, sends the request
            ImJobsTest.imLogin(builder.userInfo.getUid());
            IMChatMsgActivity page = Robolectric.buildActivity(IMChatMsgActivity.class, chat).setup().get();
            AppTestSupport.await(() -> page.bottomBar != null);
            // Waits past the one-second tap guard before tapping.
            Thread.sleep(1100);
            AppTestSupport.tap(page.binding.titleIncluded.durationText);
            // Waits until the backend has relayed a follow request from this picker to the
            // thrower.
            AppTestSupport.await(() -> ImJobsTest.relayedFollowRequest(builder.userInfo.getUid(), thrower.userInfo.getUid()));
            firstPicker = firstPicker == null ? builder : firstPicker;
            picked = builder;
            chatPage = page;
        }
        // Effectively final copies of the second pass's builder and chat page for the lambdas
        // below.
        CommonUserInfoEntity builder = picked;
        IMChatMsgActivity page = chatPage;
        // and writes three messages in the chat
        for (String text : new String[]{"hi", "I build too", "castles?"}) {
            // Each message is typed, sent after the one-second guard, and then awaited as relayed
            // to the thrower before the next one.
            page.bottomBar.keyboard.getEditInputMessage().setText(text);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(page.bottomBar.keyboard.sendButton);
            AppTestSupport.await(() -> ImJobsTest.relayed(builder.userInfo.getUid(), thrower.userInfo.getUid(), text));
        }

        // the thrower's app (its own account and IM store) gets them: the notifications' paper-ball row
        // opens the replies, where the builder's conversation is listed
        SessionUtils.getConfig().getAccountCache().saveUserInfo(thrower);
        // Switches the cached account and the IM login to the thrower, then waits until that IM
        // store has a session of type 1 with the builder whose last message is "castles?".
        ImJobsTest.imLogin(thrower.userInfo.getUid());
        AppTestSupport.await(() -> PhotonIMDatabase.getInstance().findSession(1, builder.userInfo.getUid()) != null
                && "castles?".equals(PhotonIMDatabase.getInstance().findSession(1, builder.userInfo.getUid()).lastMsgContent));
        HomeBottomTabActivity home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        home.binding.bottomNav.setSelectedItemId(R.id.item_notify);
        AppTestSupport.idle();
        HomeNotificationFragment tab = (HomeNotificationFragment) home.getTabFragment(HomeTabType.NOTIFY);
        // A reference to the adapter's live list, so the await below sees rows as they arrive.
        List<?> rows = ((HomeNotificationPresenter) tab.presenter).adapter.models;
        AppTestSupport.await(() -> rows.stream().anyMatch(m -> m instanceof PaperBallItem
                && "castles?".equals(((PaperBallItem) m).paperBallData.getLastMessageContent())));
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        Thread.sleep(1100);
        int ballRow = rows.indexOf(rows.stream().filter(m -> m instanceof PaperBallItem).findFirst().get());
        // Scrolled first so the row has a view holder to tap.
        tab.binding.recyclerView.recyclerView.scrollToPosition(ballRow);
        AppTestSupport.idle();
        AppTestSupport.tap(tab.binding.recyclerView.recyclerView.findViewHolderForAdapterPosition(ballRow).itemView);
        ThrowBallRespondActivity replies = Robolectric.buildActivity(ThrowBallRespondActivity.class,
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup().get();
        AppTestSupport.await(() -> replies.presenter.getAdapter().models.stream().anyMatch(m -> m instanceof IMSessionItem
                && builder.userInfo.getUid().equals(((IMSessionItem) m).chatSession.itemSession.chatWith)));
        // each row reads its latest message: the builder's text, the first picker's follow request by its summary
        String followed = firstPicker.userInfo.getUid();
        AppTestSupport.await(() -> replies.presenter.getAdapter().models.stream().anyMatch(m -> m instanceof IMSessionItem
                && followed.equals(((IMSessionItem) m).chatSession.itemSession.chatWith)));
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Built again from the same intent on each window, so each screen size draws the rows
            // afresh.
            ThrowBallRespondActivity shown = Robolectric.buildActivity(ThrowBallRespondActivity.class, replies.getIntent()).setup().get();
            AppTestSupport.await(() -> repliesRow(shown, followed) != null && repliesRow(shown, builder.userInfo.getUid()) != null);
            assertTrue(repliesRow(shown, builder.userInfo.getUid()).endsWith("castles?"));
            // The row's actual text is passed as the message so a failure shows it.
            assertTrue(repliesRow(shown, followed), repliesRow(shown, followed).endsWith("[关注申请]"));
        }

        // a picture from the builder in the ball's chat: the notifications' paper-ball row reads its summary
        Map<String, String> photo = new LinkedHashMap<>(AppTestSupport.server.store.messages.stream()
                .filter(m -> "castles?".equals(m.fields.get("content"))).findFirst().get().fields);
        photo.put("id", "photo-60");
        photo.put("messageType", "3");
        photo.remove("content");
        photo.put("url", "chat/desk.jpg");
        DiscordJobsTest.sendAs(builder.userInfo.getUid(), photo);
        AppTestSupport.await(() -> PhotonIMDatabase.getInstance().findSession(1, builder.userInfo.getUid()).lastMsgType == 3);
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            HomeBottomTabActivity shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
            AppTestSupport.idle();
            Thread.sleep(1100);
            // The bottom navigation's notify item is tapped on a newly built shell for each
            // window, after the one-second guard.
            AppTestSupport.tap(shell.binding.bottomNav.findViewById(R.id.item_notify));
            HomeNotificationFragment shownTab = (HomeNotificationFragment) shell.getTabFragment(HomeTabType.NOTIFY);
            List<?> shownRows = ((HomeNotificationPresenter) shownTab.presenter).adapter.models;
            AppTestSupport.await(() -> shownRows.stream().anyMatch(m -> m instanceof PaperBallItem));
            int at = shownRows.indexOf(shownRows.stream().filter(m -> m instanceof PaperBallItem).findFirst().get());
            assertEquals("[图片]", ((PaperBallItem.Holder) DiscordJobsTest.shownRow(shownTab.binding.recyclerView.recyclerView, at))
                    .binding.textView.getText().toString());
        }

        // the thrower accepts the follow request sent in the chat
        AppTestSupport.await(() -> myBalls().list.get(0).desc.startsWith("2"));
        // The thrower accepts through the API, for the builder and this ball, with the value 1.
        assertTrue(AppTestSupport.call(new PaperBallFollowEachOtherApi(builder.userInfo.getUid(), ball.id, 1)) instanceof ResponseData);
    }

    /** The replies page's row of the conversation with the user, as it shows in the window, or null. */
    static String repliesRow(ThrowBallRespondActivity page, String uid) {
        // Scrolls the list to the first session row with the user, idles, and returns that row's
        // text. The result is null if the row has no view holder or is not shown, and also when no
        // model matches; only the first match is tried.
        List<?> models = page.presenter.getAdapter().models;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) instanceof IMSessionItem && uid.equals(((IMSessionItem) models.get(i)).chatSession.itemSession.chatWith)) {
                androidx.recyclerview.widget.RecyclerView list = page.binding.listView.getRecyclerView();
                list.scrollToPosition(i);
                AppTestSupport.idle();
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                return row == null || !row.itemView.isShown() ? null : ((IMSessionItem.Holder) row).binding.textView.getText().toString();
            }
        }
        return null;
    }

    /**
     * Two balls are thrown, the my-balls screen is opened from the tab's icon, and one ball is
     * deleted through the presenter.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void myBallsListThemAndDeletingRemovesOne() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900006001", "collector");
        publishNote();
        throwBall("first", "乐高");
        throwBall("second", "乐高");
        // the tab's my-balls icon
        HomeThrowBallFragment tab = openBallTab(HomeJobsTest.openHome());
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        DiscordJobsTest.later();
        AppTestSupport.tap(tab.binding.thirdIcon);
        MyPaperBallActivity activity = next(MyPaperBallActivity.class);
        AppTestSupport.await(() -> activity.presenter.adapter.models.size() == 2);
        MyPaperBallEntity.ListBean first = myBalls().list.get(0);
        // The deletion goes through the presenter method with the backend's first ball id, not
        // through a tap, and the backend list is then awaited to hold one ball.
        activity.presenter.onPaperBallDeleted(first.id);
        AppTestSupport.await(() -> myBalls().list.size() == 1);
    }

    /**
     * Simulates a page rebuilt after process death and expects it to finish.
     */
    @Test
    public void throwPageBackAfterTheProcessWasKilledClosesInsteadOfCrashing() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700355888", "revived");
        // the process died: the page is rebuilt from its saved state, the chosen labels are gone
        PaperBallThrowCompleteActivity.selectedInterests = null;
        // Setup with a Bundle makes the activity go through its restored-state path; it must be
        // finishing instead of crashing.
        PaperBallThrowCompleteActivity done = Robolectric.buildActivity(PaperBallThrowCompleteActivity.class)
                .setup(new android.os.Bundle()).get();
        assertTrue(done.isFinishing());
    }
}
