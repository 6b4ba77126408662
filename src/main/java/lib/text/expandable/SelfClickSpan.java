package lib.text.expandable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import lib.text.expandable.model.link.LinkInfo;
import lib.text.expandable.type.LinkType;

/**
 * Span for self-type links. It draws with textView.A and no underline.
 */
public class SelfClickSpan extends ClickableSpan {
    public final ExpandableTextView textView;
    public final LinkInfo linkInfo;

    public SelfClickSpan(ExpandableTextView textView, LinkInfo info) {
        this.textView = textView;
        this.linkInfo = info;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        // The click is reported to VdsAgent before anything else.
        VdsAgent.onClick(this, widget);
        // The click is forwarded with selfTarget and selfContent only when textView.j is set.
        // Otherwise it does nothing further.
        if (textView.j != null) {
            textView.j.a(LinkType.SELF, linkInfo.selfTarget, linkInfo.selfContent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textView.A);
        ds.setUnderlineText(false);
    }
}
