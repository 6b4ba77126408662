/*
 * Gives callers an OnPanelChangeListener to register when panel switches, panel resizes, the
 * keyboard state and the no-panel state need no response; every call from the panel library
 * returns at once.
 */
package app.ui.input;

import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;

/**
 * Implements OnPanelChangeListener with empty bodies, so every callback is ignored.
 */
public class NoopTransferListener implements OnPanelChangeListener {
	@Override
	public void onPanel(IPanelView tag) {}

	@Override
	public void onPanelSizeChange(IPanelView tag, boolean flag, int offset, int total, int start, int end) {}

	@Override
	public void onNone() {}

	@Override
	public void onKeyboard() {}
}
