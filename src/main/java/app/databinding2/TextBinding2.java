/*
 * Binds a layout made of a single TextView root. Given a size of 1 and no id map, mapBindings
 * returns just the root, which the private constructor passes to the superclass. It then clears
 * the tag on the superclass field textView. The class binds no data; invalidateAll and
 * executeBindings only set and clear pendingFlags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextBinding2 extends TextBinding  {

    public TextBinding2(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // A size of 1 leaves room for the root only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
        this.setRootTag(root);
        invalidateAll();
    }
    
           
    private TextBinding2(@Nullable DataBindingComponent bindingComponent
            , View root
            , Object[] bindings){
        
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        
        
        this.textView.setTag(null);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    
    {
        return false;
    }

    @Override
    public void executeBindings(){
        // Clears pendingFlags under the lock and writes nothing to the TextView.
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
