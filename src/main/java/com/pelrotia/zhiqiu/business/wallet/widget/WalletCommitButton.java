/*
 * Text-view button for wallet submit actions. Every constructor applies the same text size and
 * background. The enabled state also sets the text color and opacity, so a disabled button looks
 * dimmed as well as being unclickable.
 */
package com.pelrotia.zhiqiu.business.wallet.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.com.chinatelecom.account.sdk.R;

import app.ui.util.ViewUtils;

public class WalletCommitButton extends AppCompatTextView {

    public WalletCommitButton(@NonNull Context context) {
        super(context);
        applyDefaultStyle();
    }

    public WalletCommitButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    public WalletCommitButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultStyle();
    }

    public final void applyDefaultStyle() {
        // With no unit given, setTextSize treats 16 as scaled pixels.
        setTextSize(16);
        setBackground(ViewUtils.getDrawable(2131231331));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabled means black text at full opacity, and disabled means color_99 text at 0.8 alpha.
        // Because setEnabled is overridden, any caller toggling the button also changes its look.
        setTextColor(ViewUtils.getColor(enabled ? R.color.black : R.color.color_99));
        setAlpha(enabled ? 1 : 0.8f);
    }
}
