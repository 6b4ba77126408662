package com.pelrotia.zhiqiu.jobs;

import com.pelrotia.zhiqiu.business.valmeto.ui.TargetManageActivity;
import com.pelrotia.zhiqiu.business.valmeto.ui.TomatoTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.tomato.timer.TomatoTaskStateMachine;

/** Jobs 55-57: tomato timer. */
@RunWith(RobolectricTestRunner.class)
public class TomatoJobsTest {

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        AppTestSupport.agree();
        AppTestSupport.register("13900005501", "focus");
        TomatoTaskActivity a = Robolectric.buildActivity(TomatoTaskActivity.class).setup().get();
        PaperBallJobsTest.settle();
        a.binding.timerText.performClick();
        PaperBallJobsTest.settle();
        System.out.println("STATE " + TomatoTaskStateMachine.instance.getCurrentState());
        TargetManageActivity t = Robolectric.buildActivity(TargetManageActivity.class).setup().get();
        PaperBallJobsTest.settle();
    }
}
