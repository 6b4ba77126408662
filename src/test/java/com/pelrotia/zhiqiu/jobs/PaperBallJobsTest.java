package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;

import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelOneThrowActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelOnePickUpActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.MyPaperBallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Jobs 58-60: paper balls. */
@RunWith(RobolectricTestRunner.class)
public class PaperBallJobsTest {

    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            AppTestSupport.idle();
            Thread.sleep(100);
        }
        AppTestSupport.idle();
    }

    static void publishNote() {
        com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi publish = new com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi();
        publish.title = "my desk";
        publish.desc = "today";
        publish.images = "[{\"guid\":\"desk\",\"ext\":\"jpg\"}]";
        AppTestSupport.call(publish);
    }

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        AppTestSupport.agree();
        AppTestSupport.register("13900005801", "thrower");
        publishNote();
        HomeThrowBallFragment f = new HomeThrowBallFragment();
        StudyRoomJobsTest.host(f);
        settle();
        System.out.println("TIP " + f.binding.secondLabel.getText() + " / " + f.binding.thirdLabel.getText());
        f.binding.secondRow.performClick();
        settle();
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        System.out.println("NEXT " + next);
        InterestLevelOneThrowActivity one = Robolectric.buildActivity(InterestLevelOneThrowActivity.class).setup().get();
        settle();
        System.out.println("ONE " + ((com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter) one.presenter).getDataList());
    }

    @Test
    public void explorePickup() throws Exception {
        ShadowLog.stream = System.out;
        AppTestSupport.agree();
        AppTestSupport.register("13900005901", "picker");
        publishNote();
        InterestLevelOnePickUpActivity one = Robolectric.buildActivity(InterestLevelOnePickUpActivity.class).setup().get();
        settle();
        MyPaperBallActivity my = Robolectric.buildActivity(MyPaperBallActivity.class).setup().get();
        settle();
    }
}
