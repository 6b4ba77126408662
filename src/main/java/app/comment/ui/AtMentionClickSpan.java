/*
 * Clickable span for an @-mention: it draws the text in the secondary text color with a thin
 * fill-and-stroke and no underline, and a tap can hand the mentioned user's uid to a callback.
 */
package app.comment.ui;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.AtBean;

import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;

public final class AtMentionClickSpan extends ClickableSpan {
    public final SingleCallback listener;
    public final AtBean atBean;


    public AtMentionClickSpan(SingleCallback listener, AtBean atBean) {
        this.listener = listener;
        this.atBean = atBean;
    }

    @Override
    @Instrumented
    public void onClick(@NonNull View v) {
        VdsAgent.onClick(this, v);
        // The uid is passed on only when a listener is set and SessionUtils.isLoggedIn() returns
        // false; otherwise a tap only runs the tracking call.
        if (listener != null && !SessionUtils.isLoggedIn()) {
            listener.accept(atBean.getUid());
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // FILL_AND_STROKE with a 0.5 px stroke thickens the glyphs slightly, giving a bolder look
        // without a bold typeface.
        ds.setStyle(Paint.Style.FILL_AND_STROKE);
        ds.setStrokeWidth(0.5f);
        ds.setColor(ViewUtils.getColor(R.color.text_primary_secondary));
        ds.setUnderlineText(false);
    }
}
