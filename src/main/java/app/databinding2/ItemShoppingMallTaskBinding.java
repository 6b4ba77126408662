package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout item_shopping_mall_task (one points task group, PointTaskItem): the root is
 * slot 0, then the task rows container, the header row with its title, badge and fold text, and
 * the fold arrow. It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemShoppingMallTaskBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    /** Task rows (linear_stats items). */
    @NonNull
    public final LinearLayout firstContainer;

    /** Header row; a click folds or unfolds the rows. */
    @NonNull
    public final LinearLayout secondContainer;

    /** Count of tasks ready to claim, shown while folded. */
    @NonNull
    public final TextView firstText;

    /** Group title. */
    @NonNull
    public final TextView secondText;

    /** Fold / unfold label. */
    @NonNull
    public final TextView thirdText;

    /** Fold / unfold arrow. */
    @NonNull
    public final ImageView iconImage;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.task_list_container, 1);
        sViewIds.put(R.id.task_header, 2);
        sViewIds.put(R.id.task_receive_count, 3);
        sViewIds.put(R.id.task_title, 4);
        sViewIds.put(R.id.task_fold_text, 5);
        sViewIds.put(R.id.task_fold_icon, 6);
    }

    public ItemShoppingMallTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ItemShoppingMallTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.firstContainer = (LinearLayout) bindings[1];
        this.secondContainer = (LinearLayout) bindings[2];
        this.firstText = (TextView) bindings[3];
        this.secondText = (TextView) bindings[4];
        this.thirdText = (TextView) bindings[5];
        this.iconImage = (ImageView) bindings[6];
        // The generated layout carries no orientation; task rows stack vertically.
        this.firstContainer.setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
