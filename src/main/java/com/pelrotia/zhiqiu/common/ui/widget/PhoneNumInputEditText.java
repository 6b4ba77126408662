package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only digits pass, except on "smartisan", where the input connection is not wrapped.
 */
public class PhoneNumInputEditText extends LargerSizeEditTextView {
    public PhoneNumInputEditText(@NonNull Context context) {
        super(context);
    }

    public PhoneNumInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean acceptCommit(CharSequence text, int newCursorPosition) {
        // Rejects a cursor position below 1, or text with no character at position
        // newCursorPosition - 1. Every character of the text is tested, so "a5" with position 2 is
        // rejected.
        if (newCursorPosition < 1 || text.length() <= newCursorPosition -1) {
            return false;
        }
        // only text made entirely of digits is accepted
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void limitLength(boolean limit) {
        // The new filter array replaces any existing filters. false lifts the 11-character cap to
        // Integer.MAX_VALUE.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit ? 11 : Integer.MAX_VALUE)});
    }
}
