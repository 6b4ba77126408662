/*
 * Binds a LinearLayout-rooted layout that includes a separate audio-bar layout plus two id-matched
 * views, and keeps the included binding in step with this one. mapBindings builds four slots: 0
 * the root, 1 the included layout's binding from sIncludes, and 2 and 3 from sViewsWithIds. It
 * tracks two dirty bits and observes one local field. A change inside the include sets 0x1 through
 * onFieldChange, while invalidateAll sets 0x2 and also invalidates the include. executeBindings
 * clears both bits and then runs the include's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FeedBarBinding extends MentionInputBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the binding count; setIncludes(0, ...) places the include directly
        // under the root, stores it in slot 1 and inflates it from the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_feed_audio_bar"}
            , new int[] {1}
            , new int[] {2131558897});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362140, 2);
        sViewsWithIds.put(2131363085, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FeedBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving local field id 0, which onFieldChange
        // dispatches to the included binding.
        super(bindingComponent, root, 1
            , (AnimatedItemBinding) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText) bindings[2]
            , (android.widget.Space) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well means the next pass redraws both layouts, not only this
        // one.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers waiting on this
        // binding also wait for the include.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        }
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the include observes lifecycle-aware data under it too.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeToolbarBinding((AnimatedItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeToolbarBinding(AnimatedItemBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding the change matters, so it schedules a
                // rebind.
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the include's bindings execute within
        // the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included audio bar
        flag 1 (0x2L): null
    flag mapping end*/
}
