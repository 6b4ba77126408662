/*
 * Binds a photo tile with a FrameLayout root, an ImageView and a plain View. mapBindings fills
 * three slots, and the private constructor casts them, tags the root and schedules a rebind.
 * executeBindings answers that rebind by clearing dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoTileBinding extends IconDividerBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;
   @NonNull
   public final FrameLayout rootLayout;

   @Override
   public boolean hasPendingBindings() {
      // Reads the flags under the same lock that invalidateAll and executeBindings take.
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public PhotoTileBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
   }

   private PhotoTileBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 1 becomes the ImageView and slot 2 the View.
      super(component, view, 0, (ImageView)bindings[1], (View)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (FrameLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Stores nothing; any variable id is reported as handled.
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      viewIdMap.put(2131362482, 1);
      viewIdMap.put(2131363662, 2);
   }
}
