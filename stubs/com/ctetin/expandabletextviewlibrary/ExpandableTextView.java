// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary, not served by Maven Central): a TextView that
// folds long content to a few lines with an expand/contract suffix and makes web links and @mentions clickable.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.FormatData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.text.expandable.LinkClickSpan;
import lib.text.expandable.MentionClickSpan;

public class ExpandableTextView extends AppCompatTextView {
    private static final Pattern MENTION = Pattern.compile("@[\\w\\u4e00-\\u9fa5\\-]+");

    public Context mContext;
    public OnLinkClickListener linkClickListener;
    public OnExpandOrContractClickListener expandOrContractClickListener;
    /** false: the expand/contract tap is only reported, the text does not change. */
    public boolean needRealExpandOrContract = true;
    public int mLinkTextColor = Color.parseColor("#FF6200");
    public int mMentionTextColor = Color.parseColor("#FF6200");
    public int mSelfTextColor = Color.parseColor("#FF6200");
    public int mExpandTextColor = Color.parseColor("#999999");
    public int mContractTextColor = Color.parseColor("#999999");
    public String mExpandString = "展开";
    public String mContractString = "收起";
    public int mLimitLines = 4;
    public boolean mNeedContract = true;
    private String mContent = "";
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes reach only the TextView here and are never read, unlike the library, which
     * takes its line limit, colours, labels and on/off switches from its ep_ attributes (such as
     * ep_max_line).
     */
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        expandOrContractClickListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    public void setLimitLines(int limitLines) {
        mLimitLines = limitLines;
        render();
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        if (getWidth() > 0) {
            render();
        } else {
            setText(linked(mContent));
            post(this::render);
        }
    }

    private SpannableStringBuilder linked(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher web = Patterns.WEB_URL.matcher(content);
        while (web.find()) {
            FormatData.PositionData data = new FormatData.PositionData(web.start(), web.end(), web.group(), LinkType.LINK_TYPE);
            builder.setSpan(new LinkClickSpan(this, data), web.start(), web.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher mention = MENTION.matcher(content);
        while (mention.find()) {
            FormatData.PositionData data = new FormatData.PositionData(mention.start(), mention.end(), mention.group(), LinkType.MENTION_TYPE);
            builder.setSpan(new MentionClickSpan(this, data), mention.start(), mention.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        SpannableStringBuilder full = linked(mContent);
        if (width <= 0) {
            setText(full);
            return;
        }
        Layout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= mLimitLines) {
            setText(full);
            return;
        }
        if (mExpanded) {
            if (mNeedContract) {
                full.append(' ');
                appendAction(full, mContractString, mContractTextColor, StatusType.STATUS_CONTRACT);
            }
            setText(full);
            return;
        }
        String suffix = "... " + mExpandString;
        int end = layout.getLineEnd(mLimitLines - 1);
        float suffixWidth = getPaint().measureText(suffix);
        float lastLineWidth = layout.getLineWidth(mLimitLines - 1);
        int lineStart = layout.getLineStart(mLimitLines - 1);
        while (end > lineStart && lastLineWidth + suffixWidth > width) {
            end--;
            lastLineWidth = getPaint().measureText(mContent, lineStart, end);
        }
        while (end > 0 && (mContent.charAt(end - 1) == '\n')) {
            end--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(full.subSequence(0, end));
        folded.append("... ");
        appendAction(folded, mExpandString, mExpandTextColor, StatusType.STATUS_EXPAND);
        setText(folded);
    }

    private void appendAction(SpannableStringBuilder builder, String text, int color, StatusType type) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (needRealExpandOrContract) {
                    // Expanding or folding swaps the text in one step here; the library can
                    // animate the change when its animation option is on.
                    mExpanded = type == StatusType.STATUS_EXPAND;
                    render();
                }
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(type);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}
