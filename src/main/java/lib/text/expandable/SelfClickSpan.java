/*
 * Clickable span for custom ("self") targets in an ExpandableTextView: on a click it reports to
 * the instrumentation agent and then notifies the view's link listener, and it draws with the
 * view's self color and no underline.
 */
package lib.text.expandable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.ctetin.expandabletextviewlibrary.model.FormatData.PositionData;
import com.ctetin.expandabletextviewlibrary.app.LinkType;

public class SelfClickSpan extends ClickableSpan {
    public final ExpandableTextView textView;
    public final PositionData linkInfo;

    public SelfClickSpan(ExpandableTextView textView, PositionData info) {
        this.textView = textView;
        this.linkInfo = info;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        // The agent is notified before the listener check, so it sees every click, even one that
        // does nothing else.
        VdsAgent.onClick(this, widget);
        // The click is forwarded with selfAim and selfContent only when textView.linkClickListener is set.
        // Otherwise it does nothing further.
        if (textView.linkClickListener != null) {
            textView.linkClickListener.onLinkClickListener(LinkType.SELF, linkInfo.selfAim, linkInfo.selfContent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is read from the view on each draw, so a new mSelfTextColor shows on the next
        // redraw.
        ds.setColor(textView.mSelfTextColor);
        ds.setUnderlineText(false);
    }
}
