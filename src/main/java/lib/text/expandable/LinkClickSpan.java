package lib.text.expandable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.ctetin.expandabletextviewlibrary.model.FormatData.PositionData;
import com.ctetin.expandabletextviewlibrary.app.LinkType;

/**
 * Span for web links. It draws with textView.mLinkTextColor and no underline.
 */
public class LinkClickSpan extends ClickableSpan {
    public final ExpandableTextView textView;
    public final PositionData linkInfo;

    public LinkClickSpan(ExpandableTextView textView, PositionData info) {
        this.textView = textView;
        this.linkInfo = info;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // When textView.linkClickListener is set, the url is handed to it and no intent is started.
        if (textView.linkClickListener != null) {
            textView.linkClickListener.onLinkClickListener(LinkType.LINK_TYPE, linkInfo.url, null);
        } else {
            // Fallback: open the url with ACTION_VIEW. Without any app to handle it, startActivity
            // throws ActivityNotFoundException.
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
            action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            action.setData(Uri.parse(linkInfo.url));
            try {
                textView.mContext.startActivity(action);
            } catch (ActivityNotFoundException e) {
                // No app can open this url; ignore the click.
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textView.mLinkTextColor);
        ds.setUnderlineText(false);
    }
}
