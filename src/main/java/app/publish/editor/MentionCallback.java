package app.publish.editor;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

/**
 * Holds the owning item for the touch delegate and adds no behaviour of its own.
 */
public class MentionCallback
        implements MentionEditText.TouchEventDelegate {
    public final AudioPreviewItem owner;

    public MentionCallback(AudioPreviewItem owner) {
        this.owner = owner;
    }
}
