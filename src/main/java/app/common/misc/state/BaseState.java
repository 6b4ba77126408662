package app.common.misc.state;

import android.os.Message;

/**
 * One state of a {@link app.common.misc.statemachine.StateMachine}: entered when the machine
 * moves to it, exited when the machine moves away.
 */
public abstract class BaseState {

    public void enter() {
    }

    public void exit() {
    }

    /**
     * @return true when the message was handled by this state
     */
    public boolean processMessage(Message msg) {
        return false;
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
