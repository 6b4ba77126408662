/*
 * Marks the text between start and end with an underlined, black clickable span whose URL is the
 * tag's href. A click goes to clickCallback when one is set; otherwise URLSpan's default handling
 * opens the URL.
 */
package com.pelrotia.zhiqiu.common.ui.widget.html.handlers;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.core.base.common.ui.widget.html.HtmlTagHandler;
import app.core.base.common.ui.widget.html.SpanAppender;

import org.htmlcleaner.TagNode;

public class LinkHandler extends HtmlTagHandler {
    /**
     * When null, clicks fall back to URLSpan's own onClick.
     */
    public SingleCallback<String> clickCallback;

    @Override
    public void handleTag(TagNode e, SpannableStringBuilder builder, int start, int end, SpanAppender appender) {
        String href = e.getAttributeByName("href");
        String style = e.getAttributeByName("style");
        if (!TextUtils.isEmpty(style)) {
            style = style.replaceAll("color:", "");
        }
        appender.append(new UnderlineSpan(href), start, end);
    }

    public class UnderlineSpan extends URLSpan {
        public UnderlineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(ViewUtils.getColor(R.color.black));
        }

        @Override
        public void onClick(View widget) {
            if (clickCallback != null) {
                clickCallback.accept(getURL());
            } else {
                super.onClick(widget);
            }
        }
    }
}
