/*
 * Shows HTML as styled, clickable text. The constructor sets up link movement and an HtmlRenderer
 * seeded with the view's default text color, text size and solid color. setHtmlText parses the
 * markup into a TagNode tree and renders that tree into the CharSequence the view displays.
 */
package com.pelrotia.zhiqiu.common.ui.widget.html;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.base.common.ui.widget.html.HtmlRenderer;

import org.htmlcleaner.TagNode;

public class HtmlTextView extends AppCompatTextView {
    public HtmlRenderer renderer;

    public HtmlTextView(@NonNull Context context) {
        this(context, null);
    }

    public HtmlTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod lets clickable spans in the rendered text receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        this.renderer = new HtmlRenderer(getTextColors().getDefaultColor(), getTextSize());


        renderer.setSolidColor(getSolidColor());
    }

    public void setHtmlText(String html) {
        // Null or empty input returns early, so the text shown before stays in place.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        TagNode document = renderer.parse(html);
        CharSequence text = renderer.render(document, null);
        setText(text);
    }
}
