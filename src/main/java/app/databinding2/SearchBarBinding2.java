package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;
import com.pelrotia.zhiqiu.widget.search.RecentSearchContainer;
import com.pelrotia.zhiqiu.widget.search.SearchBar;

/**
 * Binds a header with a search bar and a recent-search container, held by the parent class, under
 * a LinearLayout root, and has no bound variables. The constructor pair first maps the views by id
 * and then hands them up, keeps the root, tags it and schedules the first pass. hasPendingBindings
 * reports whether that pass, or a later one requested by invalidateAll, has yet to run.
 */
public class SearchBarBinding2 extends SearchHeaderBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Like the literal id below, this constant is a key into the slot map; it fills slot 1.
        viewIds.put(R.id.search_bar, 1);
        viewIds.put(2131362989, 2);
    }

    public SearchBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 = two mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SearchBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // Slot 2 becomes the recent-search container and slot 1 the search bar, the reverse of the
        // map's entry order.
        super(bindingComponent, root, 0, (RecentSearchContainer) bindings[2], (SearchBar) bindings[1]);

        // Every bit set here is replaced by 1 once invalidateAll runs below.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariableHandled = true;

        return isSetVariableHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and reading it in hasPendingBindings share this lock, so the two
            // threads that may touch it see a consistent value.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
