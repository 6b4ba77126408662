/*
 * Moves a bottom input panel along with the soft keyboard. When the keyboard shows, the panel is
 * lifted by the keyboard's height, the binding's frame layout is hidden and the panel state's
 * enabled flag is cleared. When the keyboard hides, the panel's margin returns to zero and the
 * callback fires.
 */
package app.ui.commentinput;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.core.SingleCallback;
import app.databinding2.MentionInputBinding;
import app.keyboard.KeyboardLayoutListener;

public class BottomPanelController implements KeyboardLayoutListener.KeyboardListener {
    public final CommentPanel panelState;
    public final FrameLayout panelLayout;
    public final MentionInputBinding bindings;
    public final View panelView;
    public final SingleCallback callback;

    public BottomPanelController(CommentPanel panelState, FrameLayout panelLayout, MentionInputBinding bindings, View panelView, SingleCallback callback) {
        this.panelState = panelState;
        this.panelLayout = panelLayout;
        this.bindings = bindings;
        this.panelView = panelView;
        this.callback = callback;
    }

    @Override
    public void onKeyboardShown(int realKeyboardHeight) {
        // Move the panel above the keyboard
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) panelLayout.getLayoutParams();
        layoutParams.bottomMargin = realKeyboardHeight;
        // Setting the params back on the view is what applies the new margin.
        panelLayout.setLayoutParams(layoutParams);
        //弹出键盘后隐藏View
        FrameLayout frameLayout = bindings.frameLayout;
        frameLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(frameLayout, View.GONE);

        // Cleared so the next keyboard hide also hides the panel, unless other code sets the flag
        // again first.
        panelState.enabled = false;
    }

    @Override
    public void onKeyboardHidden() {
        // Enabled means the panel stays visible after the keyboard closes; otherwise both the
        // panel view and its layout are hidden.
        if (!panelState.enabled) {
            if (panelView != null) {
                panelView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(panelView, View.GONE);
            }
            panelLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(panelLayout, View.GONE);
        }
        // Runs in both cases, so a panel that stays visible drops back to the screen bottom.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) panelLayout.getLayoutParams();
        layoutParams.bottomMargin = 0;
        panelLayout.setLayoutParams(layoutParams);
        // Passes null: the keyboard closing is itself the event.
        callback.accept(null);
    }
}
