/*
 * Turns html into styled text. parse cleans the markup into a tag tree, and render walks that tree
 * depth first, appending text to one builder. A tag's range [start, end) is known only after its
 * children are rendered, so spans are recorded when the tag closes. They are collected in a
 * SpanAppender and put on the text after the walk. A handler registered for a tag name replaces
 * the default styling for that tag; the constructor registers one for links.
 */
package app.core.base.common.ui.widget.html;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.pelrotia.zhiqiu.common.ui.widget.html.handlers.LinkHandler;

import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders simple html (links, bold, italic, underline, strike, font color, line and paragraph
 * breaks) into styled text for a text view with the given default color and size.
 */
public class HtmlRenderer {

    /** Asked between nodes; rendering stops early once it says so. */
    public interface CancelSignal {
        boolean isCancelled();
    }

    public final int textColor;
    public final float textSize;
    public int solidColor;
    public final HtmlCleaner cleaner = new HtmlCleaner();
    /**
     * Looked up with the lower-cased tag name, so keys must be lower case to match. Registering a
     * tag again replaces its earlier handler, including the link handler.
     */
    public final Map<String, HtmlTagHandler> handlers = new HashMap<>();

    public HtmlRenderer(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
        registerHandler("a", new LinkHandler());
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void registerHandler(String tag, HtmlTagHandler handler) {
        handlers.put(tag, handler);
    }

    public TagNode parse(String html) {
        return cleaner.clean(html);
    }

    public CharSequence render(TagNode node, CancelSignal cancelSignal) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpanAppender appender = new SpanAppender();
        // A null tree renders as empty text.
        if (node != null) {
            renderNode(node, builder, appender, cancelSignal);
        }
        // Spans are applied before the trailing newlines are trimmed; the builder's delete then
        // shortens any span that reached into them.
        appender.applyTo(builder);
        // Trailing line breaks from closing paragraphs are dropped.
        int length = builder.length();
        // For example, "<p>a</p><p>b</p>" builds "a\nb\n", and this loop trims it to "a\nb".
        while (length > 0 && builder.charAt(length - 1) == '\n') {
            length--;
        }
        builder.delete(length, builder.length());
        return builder;
    }

    private void renderNode(TagNode node, SpannableStringBuilder builder, SpanAppender appender, CancelSignal cancelSignal) {
        // A nameless node maps to the empty string, which no default style matches, so only its
        // children are rendered.
        String name = node.getName() == null ? "" : node.getName().toLowerCase();
        if ("br".equals(name)) {
            builder.append('\n');
            return;
        }
        // These tags add no text and no spans, and neither do any of their children.
        if ("script".equals(name) || "style".equals(name) || "head".equals(name)) {
            return;
        }
        int start = builder.length();
        for (Object child : node.getChildren()) {
            // Cancelling returns with the text built so far. Tags still open skip their styling,
            // but spans of tags that already closed are still applied by render.
            if (cancelSignal != null && cancelSignal.isCancelled()) {
                return;
            }
            if (child instanceof ContentNode) {
                // Html.fromHtml decodes entities, then each whitespace run, newlines included,
                // collapses to one space. Line breaks therefore come only from br, p, div and li.
                String text = Html.fromHtml(((ContentNode) child).getContent().toString()).toString();
                builder.append(text.replaceAll("\\s+", " "));
            } else if (child instanceof TagNode) {
                renderNode((TagNode) child, builder, appender, cancelSignal);
            }
        }
        int end = builder.length();
        HtmlTagHandler handler = handlers.get(name);
        if (handler != null) {
            handler.handleTag(node, builder, start, end, appender);
        } else {
            applyDefault(name, node, start, end, appender);
        }
        // The newline is appended after the span is recorded, so it stays outside the tag's range.
        if ("p".equals(name) || "div".equals(name) || "li".equals(name)) {
            builder.append('\n');
        }
    }

    private void applyDefault(String name, TagNode node, int start, int end, SpanAppender appender) {
        switch (name) {
            case "b":
            case "strong":
                appender.append(new StyleSpan(Typeface.BOLD), start, end);
                break;
            case "i":
            case "em":
                appender.append(new StyleSpan(Typeface.ITALIC), start, end);
                break;
            case "u":
                appender.append(new UnderlineSpan(), start, end);
                break;
            case "s":
            case "strike":
            case "del":
                appender.append(new StrikethroughSpan(), start, end);
                break;
            case "font":
            case "span":
                // The color attribute wins; the style attribute is consulted only when color is
                // empty.
                String color = node.getAttributeByName("color");
                if (TextUtils.isEmpty(color)) {
                    String style = node.getAttributeByName("style");
                    if (style != null && style.contains("color:")) {
                        // "background-color:" passes the contains check, but its key is not
                        // "color", so it is skipped. A later color declaration overwrites an
                        // earlier one.
                        for (String declaration : style.split(";")) {
                            int colon = declaration.indexOf(':');
                            if (colon > 0 && "color".equals(declaration.substring(0, colon).trim())) {
                                color = declaration.substring(colon + 1).trim();
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(color)) {
                    try {
                        appender.append(new ForegroundColorSpan(Color.parseColor(color)), start, end);
                    } catch (IllegalArgumentException ignored) {
                        // an unknown color keeps the default text color
                    }
                }
                break;
            default:
                break;
        }
    }
}
