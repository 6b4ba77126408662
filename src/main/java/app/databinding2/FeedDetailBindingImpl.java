/*
 * Binds the feed detail card. mapBindings walks the layout with an include table and an id table,
 * filling 24 slots, and the constructor hands them to FeedDetailBinding along with the binding
 * made for the included audio bar layout. This binding has no variables of its own, so its methods
 * only manage dirty state. invalidateAll, hasPendingBindings and executeBindings each also act on
 * headerBinding, so that binding is invalidated, checked and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.circleindicator.CircleIndicator;
import com.pelrotia.zhiqiu.widget.FeedPictureViewPager;

/**
 * Binding of feed_detail: the follow feed's note card, with the audio bar (layout_feed_audio_bar) included in
 * its voice frame; no variables.
 */
public class FeedDetailBindingImpl extends FeedDetailBinding {

    /**
     * Describes the include inside slot 1: the layout tagged layout_feed_audio_bar there is bound
     * as its own binding object and stored in slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 24 is the total slot count: the root is 0, the frame is 1, the included binding is 2,
        // and ids fill 3 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"layout_feed_audio_bar"}, new int[]{2}, new int[]{R.layout.layout_feed_audio_bar});
        // Slots 3 to 23 come from these ids. Slot 1 has no entry here, so it is found through its
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_card_indicator, 3);
        sViewsWithIds.put(R.id.feed_card_collect, 4);
        sViewsWithIds.put(R.id.feed_card_comment, 5);
        sViewsWithIds.put(R.id.feed_card_like, 6);
        sViewsWithIds.put(R.id.feed_card_share_top, 7);
        sViewsWithIds.put(R.id.feed_card_mood_icon, 8);
        sViewsWithIds.put(R.id.feed_card_share, 9);
        sViewsWithIds.put(R.id.feed_card_avatar, 10);
        sViewsWithIds.put(R.id.feed_card_space, 11);
        sViewsWithIds.put(R.id.feed_card_mood_row, 12);
        sViewsWithIds.put(R.id.feed_card_comments, 13);
        sViewsWithIds.put(R.id.feed_card_topic_mark, 14);
        sViewsWithIds.put(R.id.feed_card_tags, 15);
        sViewsWithIds.put(R.id.feed_card_desc, 16);
        sViewsWithIds.put(R.id.feed_card_date, 17);
        sViewsWithIds.put(R.id.feed_card_title, 18);
        sViewsWithIds.put(R.id.feed_card_mood_text, 19);
        sViewsWithIds.put(R.id.feed_card_author, 20);
        sViewsWithIds.put(R.id.feed_card_topic_divider, 21);
        sViewsWithIds.put(R.id.feed_card_bottom_divider, 22);
        sViewsWithIds.put(R.id.feed_card_pager, 23);
    }

    public long mDirtyFlags = -1L;

    public FeedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes and ids together fill all 24 slots, the same count that sizes sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FeedDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which reserves one observable slot. The arguments do
        // not follow slot order: bindings[1], the frame holding the include, is passed after
        // bindings[11]. A new slot therefore means editing both tables and this argument list.
        super(bindingComponent, root, 1, (AnimatedItemBinding) bindings[2], (CircleIndicator) bindings[3],
                (ImageTextButtonView) bindings[4], (ImageTextButtonView) bindings[5], (ImageTextButtonView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
                (Space) bindings[11], (FrameLayout) bindings[1], (LinearLayout) bindings[12], (LinearLayout) bindings[13],
                (FrameLayout) bindings[14], (DragFlowLayout) bindings[15], (CustomExpandableTextView) bindings[16],
                (TextView) bindings[17], (LargerSizeTextView) bindings[18], (TextView) bindings[19],
                (LargerSizeTextView) bindings[20], (View) bindings[21], (View) bindings[22], (FeedPictureViewPager) bindings[23]);
        ((View) bindings[1]).setTag(null);
        // Slot 1 and the root carry binding tags from the layout, so both are cleared. The
        // id-mapped views need no clearing.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 instead of 0x1; any nonzero value still counts as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidating headerBinding here makes one call mark both bindings for a rebind.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's flags are nonzero, or otherwise if headerBinding
        // still has pending work. For example, flags of 0 with a dirty header still return true.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so callers are told no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs headerBinding's pending bindings within this pass, after this binding's own flags
        // are cleared. A single executePendingBindings call on the card therefore settles the
        // header too.
        executeBindingsOn(headerBinding);
    }
}
