/*
 * Binds a layout whose root is a single RecyclerView. mapBindings is given a one-slot size and no
 * id map, so slot 0 holds only the root. The private constructor passes that root to the
 * superclass, then clears the tag of the superclass field rvMain. pendingFlags records requested
 * rebinds only.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerBinding5 extends ListBinding2  {

    public RecyclerBinding5(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // With no id map and a size of 1, only the root is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private RecyclerBinding5(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        
        
        this.rvMain.setTag(null);
    }

    public long pendingFlags = -1L;

    @Override
    public void invalidateAll () {
        synchronized(this) {
                pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        // Accepts every variable id as handled and keeps no value; the class has no variable
        // fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    
    {
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
