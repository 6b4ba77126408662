package g.n0.b.q.tag;

import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

// Empty default implementations of the tag listener callbacks.
public final class TagsViewGroupHelper {

    /**
     * Neither argument is read, so a null listener is accepted.
     */
    public static void markFocused(TagsViewGroup.TagListener tagListener, boolean isUserInput) {
    }

    public static void markUnfocused(TagsViewGroup.TagListener oldTagListener, boolean isUserInput) {
    }
}
