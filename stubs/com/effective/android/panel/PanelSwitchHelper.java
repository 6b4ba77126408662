// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served by Maven Central): entry point
// that binds a window's PanelSwitchLayout and its listeners.
package com.effective.android.panel;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.PanelSwitchLayout;

import java.util.ArrayList;
import java.util.List;

public final class PanelSwitchHelper {
    public final PanelSwitchLayout mPanelSwitchLayout;

    private PanelSwitchHelper(PanelSwitchLayout layout) {
        mPanelSwitchLayout = layout;
    }

    public boolean isKeyboardState() {
        return mPanelSwitchLayout.isKeyboardState();
    }

    public boolean isPanelState() {
        return mPanelSwitchLayout.isPanelState();
    }

    public void toKeyboardState() {
        mPanelSwitchLayout.toKeyboardState();
    }

    public void toKeyboardState(boolean async) {
        if (async) {
            mPanelSwitchLayout.post(mPanelSwitchLayout::toKeyboardState);
        } else {
            mPanelSwitchLayout.toKeyboardState();
        }
    }

    public void resetState() {
        mPanelSwitchLayout.hidePanelAndKeyboard();
    }

    /** Back press: closes the panel or keyboard if one is showing. */
    public boolean hookSystemBackByPanelSwitcher() {
        return mPanelSwitchLayout.hidePanelAndKeyboard();
    }

    public static final class Builder {
        private final Window window;
        private final View rootView;
        private final List<OnPanelChangeListener> panelChangeListeners = new ArrayList<>();
        private final List<OnKeyboardStateListener> keyboardStateListeners = new ArrayList<>();

        public Builder(Window window, View root) {
            this.window = window;
            this.rootView = root;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelChangeListeners.add(listener);
            return this;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardStateListeners.add(listener);
            return this;
        }

        public PanelSwitchHelper build() {
            PanelSwitchLayout layout = find(rootView);
            if (layout == null) {
                throw new IllegalArgumentException("PanelSwitchHelper needs a PanelSwitchLayout under the root view");
            }
            layout.bind(window, panelChangeListeners, keyboardStateListeners);
            return new PanelSwitchHelper(layout);
        }

        private static PanelSwitchLayout find(View view) {
            if (view instanceof PanelSwitchLayout) {
                return (PanelSwitchLayout) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    PanelSwitchLayout found = find(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
