package app.tomato.timer;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for the tomato start button. The state array holds the state machine and
 * the join point, in that order.
 */
public class StartTomatoTaskClosure extends AroundClosure {
    public StartTomatoTaskClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        TomatoTaskStateMachine stateMachine = (TomatoTaskStateMachine) state[0];
        // Runs the machine's own step to the next phase.
        stateMachine.notifyChangeNextState();
        return null;
    }
}
