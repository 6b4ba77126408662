/*
 * Forwards a click on the auth page's third custom extend view to the third wrapper's listener.
 */
package app.login.ui;

import android.view.View;

import com.galravan.authbase.UIConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ThirdExtendViewListener implements View.OnClickListener {
    /**
     * CtAuthProvider creates this only when the list has at least three entries.
     */
    public final List<UIConfig.CustomViewWrapper> wrappers;

    public ThirdExtendViewListener(CtAuthProvider provider, List<UIConfig.CustomViewWrapper> wrappers) {
        this.wrappers = wrappers;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A wrapper without a listener makes the click a no-op.
        if (wrappers.get(2).listener != null) {
            wrappers.get(2).listener.onClick();
        }
    }
}
