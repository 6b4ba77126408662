// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served by Maven Central): a panel that a
// trigger view opens.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** Id of the view whose click opens this panel. */
    int getBindingTriggerViewId();
}
