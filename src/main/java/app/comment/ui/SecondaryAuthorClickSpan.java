/*
 * Span for a comment author's name drawn in the bg_primary color with no underline; a tap hands
 * the author's uid to the callback, just as AuthorClickSpan does.
 */
package app.comment.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

/** 评论作者可点击文字（另一种颜色）：高亮显示，点击时回调作者 uid */
public final class SecondaryAuthorClickSpan extends ClickableSpan {
    /**
     * The listener may be null, and then a tap does nothing beyond tracking; author must be
     * non-null whenever a listener is set, because onClick reads its uid.
     */
    public final SingleCallback listener;
    public final CommentAuthor author;

    public SecondaryAuthorClickSpan(SingleCallback listener, CommentAuthor author) {
        this.listener = listener;
        this.author = author;
    }

    @Override
    @Instrumented
    public void onClick(@NonNull View view) {
        // Reports the click to the GrowingIO instrumentation before the listener runs.
        VdsAgent.onClick(this, view);
        if (listener != null) {
            listener.accept(author.getUid());
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Only the color differs from AuthorClickSpan; the typeface and stroke stay as the text
        // view sets them.
        paint.setColor(ViewUtils.getColor(R.color.bg_primary));
        paint.setUnderlineText(false);
    }
}
