/*
 * Holds the comment input's state: the chosen target icon and an enabled flag that
 * BottomPanelController reads. Static helpers show or hide the panel and keyboard and route the
 * keyboard's send action to the right-hand button. sendText checks the typed text before giving it
 * to a listener.
 */
package app.ui.commentinput;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetIconListEntity;

import app.core.SingleCallback;
import app.databinding2.MentionInputBinding;
import app.util.SoftInputUtil;
import app.util.ToastUtils;

public class CommentPanel {

    /**
     * Starts as an empty icon rather than null, so sendText proceeds unless this field is set to
     * null.
     */
    public TargetIconListEntity.ItemTargetIcon targetIcon = new TargetIconListEntity.ItemTargetIcon();
    public boolean enabled;

    public static void showPanel(View panel, MentionInputBinding binding, View target, boolean autoShowKeyboard) {
        // When the keyboard should not open automatically, the panel is left as it is too.
        if (!autoShowKeyboard) {
            return;
        }
        // The panel may be null here, unlike in hidePanel.
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(panel, View.VISIBLE);
        }
        SoftInputUtil.showKeyboard(binding.editText);
    }

    public static boolean onEditorAction(MentionInputBinding binding, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
            // Submitting goes through the button's click handler, so the keyboard action and a tap
            // share one path.
            binding.rightText.performClick();
            return true;
        }
        // Only ACTION_DOWN counts, so a single Enter press does not click again on key up.
        if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            binding.rightText.performClick();
            return true;
        }
        // Returning false lets the edit text handle other actions as usual.
        return false;
    }

    public static void hidePanel(View panel, FrameLayout panelLayout, View target) {
        panel.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(panel, View.GONE);
        panelLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(panelLayout, View.GONE);
        SoftInputUtil.hideKeyboard(target);
    }

    public void sendText(MentionInputBinding bindings, SingleCallback listener, View target) {
        String content = bindings.editText.getInputText();
        if (targetIcon == null) {
            return;
        }
        // Whitespace-only input such as "  " shows a toast; " hi " is passed on untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showToast(R.string.no_set_target);
            return;
        }
        listener.accept(content);
        SoftInputUtil.hideKeyboard(target);
    }
}
