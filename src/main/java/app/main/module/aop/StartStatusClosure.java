package app.main.module.aop;

import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceed body of DragChangeStatusTextView.c(): once the record permissions are granted, the
 * recording starts.
 */
public class StartStatusClosure extends AroundClosure {

    public StartStatusClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DragChangeStatusTextView view = (DragChangeStatusTextView) this.state[0];
        view.startRecording();
        return null;
    }
}
