/*
 * An editable text field that keeps inserted mention text as tracked ranges in a RangeManager, so
 * each one acts as a single unit. insertFormatted puts a source's text at the cursor, records a
 * MentionSpan with its format data and colors it. getFormatCharSequence later swaps each span's
 * visible text for its formatted form. onSelectionChanged pushes a caret or selection that falls
 * inside a range out to that range's edges. Input passes through a MentionInputConnection and a
 * MentionTextWatcher that are both given this view. setText moves the cursor to the end unless
 * keepSelection was set just before it.
 */
package com.pelrotia.zhiqiu.common.ui.widget.edittext.mention;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelrotia.zhiqiu.common.R;

import app.publish.editor.MentionCallback;
import app.ui.util.ViewUtils;
import app.core.base.common.ui.widget.mention.input.DeleteHashTagListener;
import app.core.base.common.ui.widget.mention.input.MentionInputConnection;
import app.core.base.common.ui.widget.mention.input.MentionTextWatcher;
import app.core.base.common.ui.widget.mention.model.MentionRange;
import app.core.base.common.ui.widget.mention.model.MentionSpan;
import app.base.lib.common.ui.view.text.span.GLThread;
import app.base.lib.common.ui.view.text.span.format.MentionFormatData;
import app.core.base.common.ui.widget.mention.range.RangeManager;
import app.core.base.common.ui.widget.mention.range.RangeManagerBase;

import java.util.List;

public class MentionEditText extends AppCompatEditText {
    /**
     * Backs isSelected and setSelected in place of View's own selected state; onSelectionChanged
     * clears it when the caret lands on the end of the range that findRange returns.
     */
    public boolean selected;
    public int highlightColor;
    public RangeManager rangeManager;
    /**
     * One-shot flag: the next setText reads it, resets it and skips moving the cursor to the end.
     */
    public boolean keepSelection;

    public DeleteHashTagListener deleteHashTagListener;
    public boolean specialDelete;

    /**
     * Created on first use and reused, so every setText posts the same Runnable.
     */
    public Runnable selectionTask;

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MentionEditText(Context context, AttributeSet attributeSet, int defaultAttr) {
        super(context, attributeSet, defaultAttr);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
        this.rangeManager = new RangeManager();
        this.addTextChangedListener(new MentionTextWatcher(this));

        highlightColor = getHighlightColor();
    }

    /**
     * Empties the range list returned after prepare(), then the text; a range left behind would
     * point at offsets that no longer exist.
     */
    public void clear() {
        rangeManager.prepare();
        rangeManager.spans2del().clear();

        this.setText("");
    }

    /**
     * Plain text is also recorded as a range; its formatted form is the text itself and it is
     * colored black.
     */
    public void insertText(CharSequence text) {
        insertFormatted(new PlainTextSource(text));
    }

    /**
     * Inserts at the selection start without replacing any selected text. For example, with the
     * cursor at 5 and a source text of length 4, the text goes to 5, and both the range and the
     * color span cover [5,9). Because the span is EXCLUSIVE_EXCLUSIVE, text typed at either edge
     * stays uncolored.
     */
    public void insertFormatted(GLThread source) {
        CharSequence text = source.charSequence();
        Editable editable = this.getText();
        int start = this.getSelectionStart();
        int end = start + text.length();
        editable.insert(start, text);

        MentionFormatData formatData = source.formatData();
        MentionSpan span = new MentionSpan(start, end);
        span.formatData = (formatData);
        this.rangeManager.addRange(span);
        editable.setSpan(new ForegroundColorSpan(source.color()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class PlainTextSource implements GLThread {
        /**
         * Inner and non-static so it reads the enclosing source's text; formatData() creates a new
         * one on each call, and color() always returns black.
         */
        public class PlainTextFormat implements MentionFormatData {
            @Override
            public CharSequence formatCharSequence() {
                return PlainTextSource.this.text;
            }
        }

        public final CharSequence text;

        public PlainTextSource(CharSequence text) {
            this.text = text;
        }

        @Override
        public CharSequence charSequence() {
            return text;
        }

        @Override
        public MentionFormatData formatData() {
            return new PlainTextFormat();
        }

        @Override
        public int color() {
            return ViewUtils.getColor(R.color.black);
        }
    }

    public CharSequence getFormatCharSequence() {
        String text = getInputText();
        rangeManager.prepare();
        List<MentionRange> ranges = rangeManager.spans2del();
        if (ranges.isEmpty()) {
            return text;
        }
        rangeManager.prepare();
        rangeManager.sort();
        StringBuilder builder = new StringBuilder("");
        int index = 0;
        for (MentionRange range : ranges) {
            if (range instanceof MentionSpan) {
                MentionSpan span = (MentionSpan) range;
                CharSequence formatted = span.formatData.formatCharSequence();
                builder.append(text.substring(index, range.start));
                builder.append(formatted);
                index = range.end;
            }
        }
        builder.append(text.substring(index));
        return builder.toString();
    }


    public void setDeleteHashTagListener(DeleteHashTagListener deleteHashTagListener) {
        this.deleteHashTagListener = deleteHashTagListener;
    }

    public void setKeepSelection(boolean keepSelection) {
        this.keepSelection = keepSelection;
    }

    public void setSpecialDelete(boolean specialDelete) {
        this.specialDelete = specialDelete;
    }

    public String getInputText() {
        return getText() == null ? "" : getText().toString();
    }

    public RangeManagerBase getRangeManager() {
        return this.rangeManager;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        return new MentionInputConnection(super.onCreateInputConnection(editorInfo), true, this);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // TextView's constructor can report a selection change before this subclass sets
        // rangeManager, so the null check covers that first call.
        if (this.rangeManager != null) {
            if (!this.rangeManager.contains(selStart, selEnd)) {
                MentionRange range = this.rangeManager.findRange(selStart, selEnd);
                if (range != null && range.end == selEnd) {
                    this.selected = false;
                }

                MentionRange selectRange = findSelectRange(selStart, selEnd);
                if (selectRange != null) {
                    // For example, with range [3,7) and the caret at 5, len 2 minus deviation 2 is
                    // 0, so the caret goes to 7; at 4, 1 minus 3 is negative, so it goes to 3.
                    // Ties go to the end.
                    if (selStart == selEnd) {
                        // move the cursor to whichever edge of the range is closer
                        int len = selStart - selectRange.start;
                        int deviation = selectRange.end - selStart;
                        this.setSelection(len - deviation >= 0 ? selectRange.end : selectRange.start);
                    } else {
                        // A selection end inside the range is widened to the range's end, and a
                        // start inside it to the range's start; each setSelection enters this
                        // method again with the new bounds.
                        if (selEnd < selectRange.end) {
                            this.setSelection(selStart, selectRange.end);
                        }
                        if (selStart > selectRange.start) {
                            this.setSelection(selectRange.start, selEnd);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first range that has the start or the end strictly inside it, or null. For range
     * [3,7), offsets 3 and 7 touch only the edges and do not match, while 4 to 6 do.
     */
    private MentionRange findSelectRange(int start, int end) {
        List<MentionRange> ranges = this.rangeManager.spans2del();
        if (ranges != null) {
            for (MentionRange range : ranges) {
                boolean conflict = (start > range.start && start < range.end) || (end > range.start && end < range.end);
                if (conflict) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * The cursor move is posted, so it runs after the current call finishes and then reads the new
     * text length.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (keepSelection) {
            keepSelection = false;
        } else {
            if (selectionTask == null) {
                selectionTask = () -> setSelection(getText().length());
            }
            post(selectionTask);
        }
    }

    /**
     * A delegate set here is cast to MentionCallback in onKeyPreIme and onTouchEvent, so it must
     * implement that type as well.
     */
    public interface TouchEventDelegate {

    }

    public TouchEventDelegate getOnTouchEventDelegate() {
        return onTouchEventDelegate;
    }

    public void setOnTouchEventDelegate(TouchEventDelegate onTouchEventDelegate) {
        this.onTouchEventDelegate = onTouchEventDelegate;
    }

    public TouchEventDelegate onTouchEventDelegate;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (onTouchEventDelegate != null) {
            ((MentionCallback) onTouchEventDelegate).onKeyPreIme();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchEventDelegate != null) {
            ((MentionCallback) onTouchEventDelegate).onTouchEvent(event);
        }

        // Puts back the highlight color read in the constructor before each touch is handled.
        setHighlightColor(this.highlightColor);
        return super.onTouchEvent(event);
    }
}
