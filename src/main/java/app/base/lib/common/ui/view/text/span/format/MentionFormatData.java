package app.base.lib.common.ui.view.text.span.format;

/**
 * Text a mention stands for when the edit text is read out in its formatted form.
 */
public interface MentionFormatData {
    CharSequence formatCharSequence();
}
