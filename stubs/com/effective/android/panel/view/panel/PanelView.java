// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served by Maven Central): a panel page;
// its trigger is the app:panel_trigger attribute.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private int triggerViewId;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only app:panel_trigger is read here. The library's PanelView also takes its content
            // from the app:panel_layout attribute, which this stub ignores, so any panel content
            // must come from child views declared in the layout.
            triggerViewId = attrs.getAttributeResourceValue(RES_AUTO, "panel_trigger", NO_ID);
        }
    }

    public void setBindingTriggerViewId(int triggerViewId) {
        this.triggerViewId = triggerViewId;
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
