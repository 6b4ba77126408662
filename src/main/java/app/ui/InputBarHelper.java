/*
 * Runs a text input bar with an optional tap-outside cover and an emoji container. doInput shows
 * the bar and wires the send button, the keyboard Send/Done or Enter key, and the cover. It also
 * registers one KeyboardHeightCallback that keeps the bar above the keyboard. onEmojiClick sets
 * sending before hiding the keyboard, so that callback leaves the bar open. The next keyboard show
 * clears the flag. Each VdsAgent call mirrors the visibility change just made.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.publish.ui.AudioRecordHelper;
import app.core.SingleCallback;
import app.keyboard.KeyboardLayoutListener;
import app.databinding2.MentionInputBinding4;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;

/**
 * 输入面板的组织管理类
 */
public class InputBarHelper {
    /**
     * Shared with KeyboardHeightCallback. While true, a keyboard hide keeps the bar and cover
     * visible.
     */
    public boolean sending;

    /**
     * Keyboard watcher made by the first doInput call.
     */
    public KeyboardLayoutListener keyboardListener;

    /**
     * When showKeyboard is false, nothing happens. Otherwise it shows the view if there is one and
     * opens the keyboard on the mention input.
     */
    public static void revealIfAllowed(@Nullable View view, @NonNull MentionInputBinding4 binding, @Nullable View v, boolean showKeyboard) {
        if (!showKeyboard) {
            return;
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        }
        SoftInputUtil.showKeyboard(binding.mentionInput);
    }

    /**
     * Send or Done from the keyboard, or an Enter key-down, triggers countText's click, which
     * doInput routes to submitInput. Returning true consumes the event. An Enter key-up returns
     * false.
     */
    public static boolean onEditorAction(@NonNull MentionInputBinding4 binding, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.countText.performClick();
            return true;
        }
        if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            binding.countText.performClick();
            return true;
        }
        return false;
    }

    /**
     * Hides the cover and the container, then closes the keyboard for the given view.
     */
    public static void hideSendPanel(@NonNull View sheetView, @NonNull FrameLayout container, @NonNull View view) {
        sheetView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(sheetView, View.GONE);
        container.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(container, View.GONE);
        SoftInputUtil.hideKeyboard(view);
    }

    /**
     * The callback gets the text before the input is cleared. A null callback still clears the
     * input and hides the keyboard.
     */
    public static void submitInput(@NonNull MentionInputBinding4 binding, @Nullable SingleCallback callback, @NonNull View view) {
        String text = binding.mentionInput.getInputText();
        if (callback != null) {
            callback.accept(text);
        }
        binding.mentionInput.clear();
        SoftInputUtil.hideKeyboard(binding.mentionInput);
    }

    public void onEmojiClick(@NonNull MentionInputBinding4 binding, View v) {
        // Set before the keyboard hides, so onKeyboardHidden does not close the bar.
        sending = true;
        SoftInputUtil.hideKeyboard(binding.mentionInput);
        // The emoji container appears after 200 ms, giving the keyboard time to go down.
        ThreadUtils.postDelayedWithDelay(() -> {
            FrameLayout frameLayout = binding.container;
            frameLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(frameLayout, View.VISIBLE);
        }, 200L);
        AudioRecordHelper instance = AudioRecordHelper.instance;
        instance.showSuggestionGrid(binding.container, binding.mentionInput);
    }

    /**
     * Opens the input bar in container with emptyView as the tap-outside cover: countText (or the
     * Send/Done key) hands the text to callback, the cover hides bar and keyboard again, and the
     * bar follows the keyboard height while it is shown.
     */
    public void doInput(@NonNull MentionInputBinding4 binding, @NonNull FrameLayout container, @Nullable View emptyView, @Nullable SingleCallback<String> callback) {
        // Shown before the listeners are wired and focus is requested.
        container.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(container, View.VISIBLE);
        binding.countText.setOnClickListener(v -> submitInput(binding, callback, v));
        binding.mentionInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(binding, v, actionId, event));
        if (emptyView != null) {
            emptyView.setOnClickListener(v -> hideSendPanel(emptyView, container, binding.mentionInput));
        }
        if (keyboardListener == null) {
            // Registered once; later calls reuse it instead of stacking layout listeners.
            keyboardListener = new KeyboardLayoutListener(container.getRootView());
            // This callback keeps the container, binding and cover from the first call. Later
            // calls with other views do not replace them.
            keyboardListener.listeners.add(new KeyboardHeightCallback(this, container, binding, emptyView));
        }
        binding.mentionInput.requestFocus();
        // Always passes true, so the cover, if given, becomes visible and the keyboard opens.
        revealIfAllowed(emptyView, binding, null, true);
    }
}
