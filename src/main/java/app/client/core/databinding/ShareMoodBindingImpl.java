package app.client.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of the calendar mood share preview (layout_share_calendar_mood_preview): the root is slot 0,
 * its views are found by id in the slots CircleListBindingImpl gives them (1 content frame, 2 date
 * text, 3 mood list, 4 avatar, 5 nickname, 6 a text the share code does not use).
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ShareMoodBindingImpl extends ShareMoodBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362630, 1);
        sViewIds.put(2131363210, 2);
        sViewIds.put(R.id.recycler_view, 3);
        sViewIds.put(2131362499, 4);
        sViewIds.put(2131363507, 5);
        sViewIds.put(2131363255, 6);
    }

    public long mDirtyFlags = -1L;

    public ShareMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ShareMoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]);
        root.setTag(null);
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
