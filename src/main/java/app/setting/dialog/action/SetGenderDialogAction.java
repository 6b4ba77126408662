/*
 * Runs the body of an intercepted gender-dialog click as an AspectJ around-closure: run unpacks
 * the dialog and the clicked View from the captured state and forwards the click to
 * SetGenderDialog.onClick.
 */
package app.setting.dialog.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.setting.dialog.SetGenderDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetGenderDialogAction extends AroundClosure {
    public SetGenderDialogAction(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] arg) {
        // The state must hold the dialog, the view and the join point in that order, or these
        // casts throw ClassCastException.
        SetGenderDialog dialog = (SetGenderDialog) state[0];
        View view = (View) state[1];
        JoinPoint context = (JoinPoint) state[2];
        dialog.onClick(view);
        return null;
    }
}
