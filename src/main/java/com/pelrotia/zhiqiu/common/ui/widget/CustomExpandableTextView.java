package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that collapses long text to its max lines and ends it with an "open" suffix; tapping
 * the suffix expands the text (unless needRealExecute is off) and tells the {@link OpenCloseCallback}.
 * An expanded text ends with the "close" suffix.
 */
public class CustomExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    public CharSequence fullText = "";
    /** Lines shown while collapsed; 0 = no limit. No initializer: TextView's constructor may set it. */
    public int collapsedLines;
    public String openSuffix = "展开";
    public String closeSuffix = "收起";
    public boolean needRealExecute = true;
    public boolean expanded;
    public boolean isAnimating;
    public int endHeight;
    /** Width to lay the text out with before the view is measured; the first non-zero wins. */
    public int viewWidth;
    public int maxWidth;
    public int currentWidth;
    public int suffixColor = 0xFF4A90E2;
    public int closeSuffixColor = 0xFF4A90E2;
    public OpenCloseCallback openCloseCallback;

    public CustomExpandableTextView(Context context) {
        this(context, null);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Sets the line limit of the text view itself, leaving the collapse setting alone. */
    public static void applyMaxLines(CustomExpandableTextView view, int maxLines) {
        view.applyLines(maxLines);
    }

    private void applyLines(int maxLines) {
        super.setMaxLines(maxLines);
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines <= 0 || maxLines == Integer.MAX_VALUE ? 0 : maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
        if (fullText != null && fullText.length() > 0) {
            render();
        }
    }

    public void setOpenSuffix(String suffix) {
        openSuffix = suffix == null ? "" : suffix;
    }

    public void setCloseSuffix(String suffix) {
        closeSuffix = suffix == null ? "" : suffix;
    }

    public void setOpenSuffixColor(int color) {
        suffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setNeedRealExecute(boolean needRealExecute) {
        this.needRealExecute = needRealExecute;
    }

    public void setOpenCloseCallback(OpenCloseCallback callback) {
        this.openCloseCallback = callback;
    }

    public void setOriginalText(CharSequence text) {
        fullText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private int layoutWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            return width;
        }
        if (viewWidth > 0) {
            return viewWidth;
        }
        if (currentWidth > 0) {
            return currentWidth;
        }
        return maxWidth;
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /** Lays the text out and shows it collapsed with the open suffix, or expanded with the close one. */
    public void render() {
        int width = layoutWidth();
        if (width <= 0) {
            super.setMaxLines(collapsedLines > 0 ? collapsedLines : Integer.MAX_VALUE);
            setText(fullText);
            if (collapsedLines > 0) {
                post(() -> {
                    if (getWidth() > 0) {
                        render();
                    }
                });
            }
            return;
        }
        super.setMaxLines(Integer.MAX_VALUE);
        StaticLayout layout = layoutOf(fullText, width);
        if (collapsedLines <= 0 || layout.getLineCount() <= collapsedLines) {
            setText(fullText);
            return;
        }
        if (expanded) {
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            if (!TextUtils.isEmpty(closeSuffix)) {
                builder.append(' ');
                appendSuffix(builder, closeSuffix, false);
            }
            setText(builder);
            return;
        }
        int end = layout.getLineEnd(collapsedLines - 1);
        String tail = ELLIPSIS + (TextUtils.isEmpty(openSuffix) ? "" : " " + openSuffix);
        SpannableStringBuilder builder;
        do {
            builder = new SpannableStringBuilder(fullText.subSequence(0, end));
            while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            builder.append(ELLIPSIS);
            if (!TextUtils.isEmpty(openSuffix)) {
                builder.append(' ');
                appendSuffix(builder, openSuffix, true);
            }
            end -= Math.max(1, tail.length() / 2);
        } while (end > 0 && layoutOf(builder, width).getLineCount() > collapsedLines);
        setText(builder);
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final boolean open) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (open) {
                    onOpenClick();
                } else {
                    onCloseClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(open ? suffixColor : closeSuffixColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void onOpenClick() {
        if (needRealExecute) {
            expanded = true;
            render();
        }
        if (openCloseCallback != null) {
            openCloseCallback.onOpenClicked();
        }
    }

    public void onCloseClick() {
        if (needRealExecute) {
            expanded = false;
            render();
        }
        if (openCloseCallback != null) {
            openCloseCallback.onCloseClicked();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && !TextUtils.isEmpty(fullText) && collapsedLines > 0 && !isAnimating) {
            post(this::render);
        }
    }

    /** Taps on the open and close suffixes. */
    public static class OpenCloseCallback {
        public void onOpenClicked() {
        }

        public void onCloseClicked() {
        }
    }
}
