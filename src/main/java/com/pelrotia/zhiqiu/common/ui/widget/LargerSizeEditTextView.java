/*
 * Draws edit-text glyphs with fill plus a 0.8 px stroke so they look heavier, except on the one
 * device brand the code compares against. On every other brand, input method commits go through
 * FilterInputConnection, which asks acceptCommit first. The base acceptCommit accepts everything,
 * so subclasses override it to reject text.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.util.ViewUtils;

public class LargerSizeEditTextView extends AppCompatEditText {

    public LargerSizeEditTextView(Context context) {
        super(context);
        applyStrokeStyle();
    }

    public LargerSizeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStrokeStyle();
    }

    public LargerSizeEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStrokeStyle();
    }

    public final void applyStrokeStyle() {
        TextPaint paint = getPaint();
        if (!TextUtils.equals("smartisan", ViewUtils.getDeviceBrand())) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        // Set on every brand, but with the default FILL style the stroke width has no visible
        // effect.
        paint.setStrokeWidth(0.8f);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        if (TextUtils.equals("smartisan", ViewUtils.getDeviceBrand())) {
            return super.onCreateInputConnection(editorInfo);
        } else {
            // On the compared brand the unwrapped connection is returned, so acceptCommit is never
            // consulted there.
            return new LargerSizeEditTextView.FilterInputConnection(super.onCreateInputConnection(editorInfo), false);
        }
    }

    public boolean acceptCommit(CharSequence text, int newCursorPosition) {
        return true;
    }

    /**
     * An inner, non-static class, so commitText can call the enclosing view's acceptCommit.
     */
    public class FilterInputConnection extends InputConnectionWrapper implements InputConnection {

        public FilterInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Returning false drops the commit. setSelection and sendKeyEvent pass through
            // unchanged, so key events are not filtered.
            if (!acceptCommit(text, newCursorPosition)) return false;
            return super.commitText(text, newCursorPosition);
        }
    }

}
