/*
 * Drives the shared timer state machine from run to pause and checks what a listener hears. The
 * listener is added before any state change, each change is followed by an idle so queued
 * callbacks reach it, and only the last two recorded phases are checked.
 */
package com.pelrotia.zhiqiu.jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerListenerAdapter;
import app.tomato.timer.TomatoTaskStateMachine;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Tomato timer job: the state machine moves between its phases and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    @Test
    public void pausingARunningTaskReportsEachPhase() {
        TomatoTaskStateMachine machine = TomatoTaskStateMachine.getInstance();
        List<PhaseType> phases = new ArrayList<>();
        machine.addListener(new TimerListenerAdapter() {
            @Override
            public void onPhaseChanged(PhaseType phase) {
                phases.add(phase);
            }
        });
        machine.changeState(machine.runState);
        AppTestSupport.idle();
        machine.changeState(machine.pausedState);
        AppTestSupport.idle();
        // Counting from the end means any phases recorded before these two changes do not affect
        // the assertions.
        assertEquals(PhaseType.RUN, phases.get(phases.size() - 2));
        assertEquals(PhaseType.PAUSE, phases.get(phases.size() - 1));
    }
}
