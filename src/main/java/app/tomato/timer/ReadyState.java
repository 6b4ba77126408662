/*
 * Ready phase of the tomato timer: it shows the run phase's countdown without ticking, and leads
 * into the run phase.
 */
package app.tomato.timer;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;

public class ReadyState extends TimerPhase {
    public ReadyState(TomatoTaskStateMachine host) {
        super(host);
    }

    @Override
    public void enter() {
        // Set before super.enter() so the posted snapshot carries the run countdown that is about
        // to start.
        remainingTicks = host.runState.getTickCount();
        super.enter();
    }

    @Override
    public PhaseType getState() {
        return PhaseType.READY;
    }

    @Override
    public TimerPhase getNextPhase() {
        return host.runState;
    }

    @Override
    public String getDescription() {
        // A set title replaces the default start text.
        return TextUtils.isEmpty(title)?ViewUtils.getString(R.string.tomato_start):title;
    }

    @Override
    public String getLabel() {
        return "";
    }
}
