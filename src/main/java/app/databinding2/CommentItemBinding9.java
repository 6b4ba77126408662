/*
 * Wraps an inflated comment-item view tree in typed view references and binds no data variables.
 * mapBindings fills a seven-slot array holding the root plus six views found by id. The private
 * constructor passes those entries to the superclass in that class's parameter order. dirtyFlags
 * alone drives the rebind cycle: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentItemBinding9 extends CommentItemBinding8  {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so the values
     * run 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362499, 1);
        sViewsWithIds.put(2131363508, 2);
        sViewsWithIds.put(2131363226, 3);
        sViewsWithIds.put(2131362595, 4);
        sViewsWithIds.put(2131362409, 5);
        sViewsWithIds.put(2131363227, 6);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns the -1 start value
     * into 1.
     */
    public long dirtyFlags = -1L;

    public CommentItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CommentItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.LinearLayout) bindings[4]
              , (com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout) bindings[0]
              , (com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView) bindings[3]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[2]
              );
        // The tag is cleared before setRootTag links the root view to this binding, and
        // invalidateAll runs last so the first pass sees every reference.
        this.commentLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
