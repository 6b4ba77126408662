package app.common.misc.statemachine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.common.misc.state.BaseState;

/**
 * Flat state machine driven by a handler on the given looper. A transition requested with
 * {@link #transitionTo} is carried out (exit of the old state, enter of the new one) when the
 * handler processes its next message, so work queued after the request still sees the old state.
 */
public class StateMachine {

    public final String name;
    public final List<BaseState> states = new ArrayList<>();
    public Handler smHandler;
    public BaseState initialState;
    public BaseState currentState;
    public BaseState destState;
    public boolean started;

    public StateMachine(String name, Looper looper) {
        this.name = name;
        this.smHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                StateMachine.this.handleMessage(msg);
            }
        };
    }

    public void addState(BaseState state) {
        if (state != null && !states.contains(state)) {
            states.add(state);
        }
    }

    public void setInitialState(BaseState state) {
        initialState = state;
    }

    /**
     * Enters the initial state on the machine's looper.
     */
    public void start() {
        if (started) return;
        started = true;
        if (destState == null) {
            destState = initialState;
        }
        smHandler.sendMessage(Message.obtain(smHandler));
    }

    /**
     * Requests a move to the given state; it happens when the next message is processed.
     */
    public void transitionTo(BaseState state) {
        addState(state);
        destState = state;
    }

    public BaseState getCurrentState() {
        return currentState;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(int what) {
        smHandler.sendMessage(Message.obtain(smHandler, what));
    }

    protected void handleMessage(Message msg) {
        if (currentState != null && msg.what != 0) {
            currentState.processMessage(msg);
        }
        performTransitions();
    }

    public void performTransitions() {
        while (destState != null) {
            BaseState target = destState;
            destState = null;
            if (currentState != null) {
                currentState.exit();
            }
            currentState = target;
            target.enter();
        }
    }
}
