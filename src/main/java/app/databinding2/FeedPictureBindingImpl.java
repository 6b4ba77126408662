/*
 * Collects fifteen objects from one layout and passes them, cast to their types, to the
 * superclass. Slots 3 to 15 are found by resource id, slot 1 is a FrameLayout holding an included
 * layout, and slot 2 is that include's binding object. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flags and then headerBinding, so one call on the
 * outer binding also reaches the included one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.circleindicator.CircleIndicator;
import com.pelrotia.zhiqiu.widget.FeedPictureViewPager;

/**
 * Binding of feed_picture, the photo note's detail header: the audio bar (layout_feed_audio_bar included as
 * headerBinding in frameLayout), the picture pager with its indicator, time, title, body, comment count, tags
 * and the mood row; no variables.
 */
public class FeedPictureBindingImpl extends FeedPictureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 16 is the slot count and matches the mapBindings array. setIncludes says the view in
        // slot 1 contains one include of layout_feed_audio_bar, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"layout_feed_audio_bar"}, new int[]{2},
                new int[]{R.layout.layout_feed_audio_bar});
        // Each entry maps a view id to its slot. For example, R.id.view_pager maps to slot 15,
        // which is passed last to the superclass as a FeedPictureViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.mood_icon, 4);
        sViewsWithIds.put(R.id.feed_info_layout, 5);
        sViewsWithIds.put(R.id.mood_layout, 6);
        sViewsWithIds.put(R.id.comment_count_layout, 7);
        sViewsWithIds.put(R.id.tags_flow, 8);
        sViewsWithIds.put(R.id.not_interested_text, 9);
        sViewsWithIds.put(R.id.desc_text, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.mood_text, 13);
        sViewsWithIds.put(R.id.comment_count_text, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }

    public long mDirtyFlags = -1L;

    public FeedPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FeedPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count given to ViewDataBinding. The slots are passed out of numeric
        // order, with slot 2 first and slot 1 fourth.
        super(bindingComponent, root, 1, (AnimatedItemBinding) bindings[2], (CircleIndicator) bindings[3],
                (ImageView) bindings[4], (FrameLayout) bindings[1], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (DragFlowLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (LargerSizeTextView) bindings[12], (TextView) bindings[13], (LargerSizeTextView) bindings[14],
                (FeedPictureViewPager) bindings[15]);
        // Slot 1 is not in sViewsWithIds and is found by its tag, so that tag is cleared along
        // with the root's.
        frameLayout.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, not the 0x1 that the other feed bindings use. The included binding is
            // invalidated too, so both rebind.
            mDirtyFlags = 0x2L;
        }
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
        // Reports pending if either this binding or the included one still has work.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unlike the other feed bindings here, this returns false for every variable id.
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
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(headerBinding);
    }
}
