// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served by Maven Central): switches
// between the soft keyboard and the panels of its PanelContainer, keeping the panel as tall as the keyboard was.
package com.effective.android.panel.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelContainer;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchLayout extends LinearLayout {
    public static final int STATE_NONE = -1;
    public static final int STATE_KEYBOARD = 0;

    private final List<OnPanelChangeListener> panelChangeListeners = new ArrayList<>();
    private final List<OnKeyboardStateListener> keyboardStateListeners = new ArrayList<>();
    private Window window;
    private int state = STATE_NONE;
    private IPanelView currentPanel;
    private int keyboardHeight;
    private boolean keyboardVisible;
    private final Rect frame = new Rect();
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        keyboardHeight = (int) (260 * getResources().getDisplayMetrics().density);
    }

    /** Called by PanelSwitchHelper.Builder.build(). */
    public void bind(Window window, List<OnPanelChangeListener> panelListeners, List<OnKeyboardStateListener> keyboardListeners) {
        this.window = window;
        panelChangeListeners.addAll(panelListeners);
        keyboardStateListeners.addAll(keyboardListeners);
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        PanelContainer container = findPanelContainer(this);
        if (container != null) {
            container.setVisibility(GONE);
            View root = getRootView();
            for (IPanelView panel : container.getPanels()) {
                int triggerId = panel.getBindingTriggerViewId();
                View trigger = triggerId != NO_ID ? root.findViewById(triggerId) : null;
                if (trigger != null) {
                    trigger.setOnClickListener(v -> {
                        if (state != STATE_KEYBOARD && currentPanel == panel) {
                            toKeyboardState();
                        } else {
                            toPanelState(panel);
                        }
                    });
                }
            }
        }
        EditText input = inputView();
        if (input != null) {
            input.setOnClickListener(v -> toKeyboardState());
            input.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && state != STATE_KEYBOARD && currentPanel == null) {
                    toKeyboardState();
                }
            });
        }
    }

    private EditText inputView() {
        LinearContentContainer content = findContent(this);
        return content != null ? content.getInputView() : null;
    }

    private static PanelContainer findPanelContainer(View view) {
        if (view instanceof PanelContainer) {
            return (PanelContainer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PanelContainer found = findPanelContainer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LinearContentContainer findContent(View view) {
        if (view instanceof LinearContentContainer) {
            return (LinearContentContainer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LinearContentContainer found = findContent(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void checkKeyboard() {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        decor.getWindowVisibleDisplayFrame(frame);
        int hidden = decor.getHeight() - frame.bottom;
        boolean visible = hidden > decor.getHeight() / 5;
        if (visible) {
            keyboardHeight = hidden;
        }
        if (visible != keyboardVisible) {
            keyboardVisible = visible;
            for (OnKeyboardStateListener listener : keyboardStateListeners) {
                listener.onKeyboardChange(visible, visible ? hidden : 0);
            }
            if (visible && state != STATE_KEYBOARD) {
                hidePanel();
                setState(STATE_KEYBOARD, null);
            } else if (!visible && state == STATE_KEYBOARD) {
                setState(STATE_NONE, null);
            }
        }
    }

    public boolean isKeyboardState() {
        return state == STATE_KEYBOARD;
    }

    public boolean isPanelState() {
        return currentPanel != null;
    }

    public void toKeyboardState() {
        EditText input = inputView();
        hidePanel();
        if (input != null) {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        setState(STATE_KEYBOARD, null);
    }

    public void toPanelState(IPanelView panel) {
        PanelContainer container = findPanelContainer(this);
        if (container == null) {
            return;
        }
        hideKeyboard();
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        int oldWidth = container.getWidth();
        int oldHeight = container.getHeight();
        lp.height = keyboardHeight;
        container.setLayoutParams(lp);
        container.setVisibility(VISIBLE);
        container.showPanel(panel);
        setState(panel.getBindingTriggerViewId(), panel);
        boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        for (OnPanelChangeListener listener : panelChangeListeners) {
            listener.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, getWidth(), keyboardHeight);
        }
    }

    /** Hides panel and keyboard; true when something was showing. */
    public boolean hidePanelAndKeyboard() {
        if (state == STATE_NONE && currentPanel == null && !keyboardVisible) {
            return false;
        }
        hideKeyboard();
        hidePanel();
        setState(STATE_NONE, null);
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private void hidePanel() {
        PanelContainer container = findPanelContainer(this);
        if (container != null) {
            container.setVisibility(GONE);
            container.showPanel(null);
        }
        currentPanel = null;
    }

    private void setState(int newState, IPanelView panel) {
        if (state == newState && currentPanel == panel) {
            return;
        }
        state = newState;
        currentPanel = panel;
        for (OnPanelChangeListener listener : panelChangeListeners) {
            if (newState == STATE_KEYBOARD) {
                listener.onKeyboard();
            } else if (newState == STATE_NONE) {
                listener.onNone();
            } else {
                listener.onPanel(panel);
            }
        }
    }

    public void release() {
        if (window != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /** As in the library, the window's layout listener comes and goes with the layout's own window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (window != null) {
            release();
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
