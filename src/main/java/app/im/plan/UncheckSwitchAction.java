/*
 * Click action that sets the given switch to unchecked and ignores its argument; a switch that is
 * already off does not fire its change listener again.
 */
package app.im.plan;

import androidx.appcompat.widget.SwitchCompat;

import app.core.SingleCallback;

public final class UncheckSwitchAction implements SingleCallback {

    public final SwitchCompat switchView;

    /**
     * @param switchView the switch to uncheck
     */
    public UncheckSwitchAction(SwitchCompat switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void accept(Object obj) {
        this.switchView.setChecked(false);
    }
}
