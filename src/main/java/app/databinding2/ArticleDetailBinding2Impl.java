/*
 * Builds the binding of an article detail layout by mapping twenty slots and handing views 1 to 19
 * to ArticleDetailBinding2 in its constructor's order. The binding is then recorded on the root
 * and marked dirty. The next rebind only clears the flag, and setVariable accepts no variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of article_detail (the chat cell of a shared community): the root is slot 0, the views the
 * base binding holds are slots 1 to 19 (tag "binding_&lt;slot&gt;") in its constructor's order, with no
 * variables.
 */
public class ArticleDetailBinding2Impl extends ArticleDetailBinding2 {

    public long mDirtyFlags = -1L;

    public ArticleDetailBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, the root and nineteen views, found by tag because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
    }

    private ArticleDetailBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the parameter at the same
        // position; a mismatch fails with a ClassCastException during construction.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
                (ProgressBar) bindings[8], (Space) bindings[9], (Space) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (LargerSizeTextView) bindings[14], (TextView) bindings[15],
                (LargerSizeTextView) bindings[16], (LargerSizeTextView) bindings[17], (HtmlTextView) bindings[18],
                (TextView) bindings[19]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be found from the view later.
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
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller that this binding has no variable with
        // that id.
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
