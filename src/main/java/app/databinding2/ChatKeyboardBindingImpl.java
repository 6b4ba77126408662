/*
 * Binds chat_keyboard to ChatKeyboardBinding. mapBindings fills nine slots with no includes: the
 * KPSwitchRootFrameLayout root in slot 0 and eight id-mapped views in slots 1 to 8. The superclass
 * receives them in an order that differs from slot order, with the root fourth. The constructor
 * then clears the root's tag, attaches itself and marks everything dirty. No variables or
 * observable fields exist, so the dirty flag is the only state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.IMChatBottomKeyboard;

/**
 * Binding of chat_keyboard (the study-room group chat): the keyboard root, the message list, the bottom
 * keyboard and the voice-recording overlay; no variables.
 */
public class ChatKeyboardBindingImpl extends ChatKeyboardBinding {

    /**
     * Null tells mapBindings that this layout has no include tags to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.chat_keyboard, 2);
        sViewsWithIds.put(R.id.frame_container, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.larger_text, 7);
        sViewsWithIds.put(R.id.svga_image, 8);
    }

    public long mDirtyFlags = -1L;

    public ChatKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers: slots 1, 2 and 3,
        // then 0, then 4 to 8. Each cast must match the view type in its slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (IMChatBottomKeyboard) bindings[2],
                (FrameLayout) bindings[3], (KPSwitchRootFrameLayout) bindings[0], (CommonRecyclerView) bindings[4],
                (Space) bindings[5], (TextView) bindings[6], (LargerSizeTextView) bindings[7],
                (SVGAImageView) bindings[8]);
        // keyboardRoot is bindings[0], the root itself, so this clears the plain tag mapBindings
        // read.
        keyboardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    }
}
