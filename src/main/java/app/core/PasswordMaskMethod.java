/*
 * Masks password input by wrapping the text in a CharSequence that keeps the source's length but
 * reads every character as a bullet (U+2022). subSequence wraps the source's slice, so sub-ranges
 * stay masked and keep their lengths. The source is consulted only for length and slicing, never
 * for its characters.
 */
package app.core;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    public static class MaskedCharSequence implements CharSequence {
        public CharSequence text;

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedCharSequence(text.subSequence(start, end));
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }
    }
}
