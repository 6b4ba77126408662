package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.util.Pair;

import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.MyPaperBallApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PaperBallFollowEachOtherApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PelteNiaApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MatchLimitEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.PaperBallThrowCompletePresenter;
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
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.common.misc.SessionUtils;
import app.databinding2.PublishInterestBinding;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 58-60: throw a paper ball, pick one up and chat, my balls. */
@RunWith(RobolectricTestRunner.class)
public class PaperBallJobsTest {

    /** My thrown balls, read the way the app's list presenter reads them. */
    static MyPaperBallEntity myBalls() {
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
        labels.getInterestLevelOne(true, one::set);
        AppTestSupport.await(() -> one.get() != null);
        InterestEntity.ItemInterestBean parent = one.get().list.get(0);
        AtomicReference<InterestEntity> two = new AtomicReference<>();
        labels.getInterestLevelTwo(parent.id, true, two::set);
        AppTestSupport.await(() -> two.get() != null);
        AtomicReference<InterestEntity.ItemInterestBean> added = new AtomicReference<>();
        labels.addInterest(parent.id, newLabel, added::set);
        AppTestSupport.await(() -> added.get() != null);

        PaperBallThrowCompletePresenter complete = new PaperBallThrowCompletePresenter();
        AtomicReference<MatchLimitEntity> limits = new AtomicReference<>();
        complete.getLimit(limits::set);
        AppTestSupport.await(() -> limits.get() != null);
        complete.selectSexBean = limits.get().matchGenderMapping.get(0);
        complete.selectAgeBean = limits.get().matchAgeMapping.get(0);
        complete.selectDateBean = limits.get().expirationDay.get(limits.get().expirationDay.size() - 1);
        AtomicBoolean thrown = new AtomicBoolean();
        complete.pelteNia(parent, Arrays.asList(two.get().list.get(0), added.get()), prologue, v -> thrown.set(true));
        AppTestSupport.await(thrown::get);
        return parent;
    }

    @Test
    public void thrownBallUsesTheChosenLabelsAndCountsInTheThrowTab() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005801", "thrower");
        publishNote();
        HomeThrowBallFragment tab = new HomeThrowBallFragment();
        StudyRoomJobsTest.host(tab);
        AppTestSupport.await(() -> "剩余3个".contentEquals(tab.binding.secondLabel.getText()));

        throwBall("anyone into lego?", "乐高");
        tab.doubleClickTabRefresh();
        AppTestSupport.await(() -> "剩余2个".contentEquals(tab.binding.secondLabel.getText()));
        MyPaperBallEntity mine = myBalls();
        assertEquals(1, mine.list.size());
        assertEquals("anyone into lego?", mine.list.get(0).prologue);
        assertEquals(2, mine.list.get(0).childLabels.size());
    }

    @Test
    public void throwScreensSendTheTappedLabelsAsTheBall() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005803", "tapper");
        publishNote();
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        InterestLevelOneThrowActivity one = Robolectric.buildActivity(InterestLevelOneThrowActivity.class).setup().get();
        AppTestSupport.await(() -> one.getDragFlowLayout().getChildCount() > 0);
        String parent = ((InterestEntity.ItemInterestBean) one.getDragFlowLayout().getChildAt(0).getTag()).name;
        one.getDragFlowLayout().getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        InterestLevelTwoThrowActivity two = Robolectric.buildActivity(InterestLevelTwoThrowActivity.class, next).setup().get();
        AppTestSupport.await(() -> two.getDragFlowLayout().getChildCount() > 1);
        String child = ((InterestEntity.ItemInterestBean) two.getDragFlowLayout().getChildAt(0).getTag()).name;
        two.getDragFlowLayout().getChildAt(0).performClick();
        two.binding.container.performClick();
        next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        PaperBallThrowCompleteActivity done = Robolectric.buildActivity(PaperBallThrowCompleteActivity.class, next).setup().get();
        StudyRoomJobsTest.settle();
        assertEquals(2, done.getDragFlowLayout().getChildCount());
        ((PublishInterestBinding) done.binding).inputText.setText("tap tap");
        ((PublishInterestBinding) done.binding).counterText.performClick();
        AppTestSupport.await(() -> myBalls().list.size() == 1);
        MyPaperBallEntity.ListBean ball = myBalls().list.get(0);
        assertEquals(parent, ball.parentLabel.name);
        assertEquals(child, ball.childLabels.get(0).name);
        assertEquals("tap tap", ball.prologue);
    }

    @Test
    public void noNoteNoThrowAndAtMostThreeThrowsADay() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900005802", "eager");
        AtomicReference<InterestEntity> one = new AtomicReference<>();
        new InterestSelectPresenter().getInterestLevelOne(true, one::set);
        AppTestSupport.await(() -> one.get() != null);
        assertFalse(one.get().isCheckUserUploadFeed());

        publishNote();
        for (int i = 0; i < 3; i++) {
            throwBall("ball " + i, "乐高");
        }
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        InterestLevelOneThrowActivity.launch();
        StudyRoomJobsTest.settle();
        assertNull(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity());
        Object fourth = AppTestSupport.call(new PelteNiaApi(one.get().list.get(0).id, "[]", "one more", 1, 0, 0));
        assertFalse(fourth instanceof ResponseData);
    }

    @Test
    public void pickingUpTheOnlyMatchingBallOpensTheChatAndFollowingIsMutual() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity thrower = AppTestSupport.register("13900005901", "lego fan");
        publishNote();
        InterestEntity.ItemInterestBean parent = throwBall("build something?", "积木");
        MyPaperBallEntity.ListBean ball = myBalls().list.get(0);

        CommonUserInfoEntity builder = AppTestSupport.register("13900005902", "builder");
        publishNote();
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        PickupListActivity.launchPickup(new Pair<>(parent, Collections.singletonList(ball.childLabels.get(1))));
        StudyRoomJobsTest.settle();
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        Intent chat = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(IMChatMsgActivity.class.getName(), chat.getComponent().getClassName());

        // the thrower accepts the follow request sent in the chat
        SessionUtils.getConfig().getAccountCache().saveUserInfo(thrower);
        AppTestSupport.await(() -> myBalls().list.get(0).desc.startsWith("1"));
        assertTrue(AppTestSupport.call(new PaperBallFollowEachOtherApi(builder.userInfo.getUid(), ball.id, 1)) instanceof ResponseData);
    }

    @Test
    public void myBallsListThemAndDeletingRemovesOne() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900006001", "collector");
        publishNote();
        throwBall("first", "乐高");
        throwBall("second", "乐高");
        MyPaperBallActivity activity = Robolectric.buildActivity(MyPaperBallActivity.class).setup().get();
        AppTestSupport.await(() -> activity.presenter.adapter.models.size() == 2);
        MyPaperBallEntity.ListBean first = myBalls().list.get(0);
        activity.presenter.onPaperBallDeleted(first.id);
        AppTestSupport.await(() -> myBalls().list.size() == 1);
    }
}
