/*
 * Holds one static state-change hook for the keyboard-and-emoji panel's send listener.
 */
package app.ui;

import com.pelrotia.zhiqiu.widget.KeyboardWithEmojiPanelLayout;

public final class EmojiPanelHelper {
    public static void handleStateChange(KeyboardWithEmojiPanelLayout.SendListener listener) {
    }
}
