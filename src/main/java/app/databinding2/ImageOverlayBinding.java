/*
 * Binds an overlay layout holding an ImageView and a plain View under a FrameLayout root. The
 * public constructor collects three slots through mapBindings; the private one casts them, tags
 * the root with this binding and schedules a rebind. No data is bound, so that rebind only clears
 * dirtyFlags.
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

public class ImageOverlayBinding extends IconViewBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;
   @NonNull
   public final FrameLayout rootLayout;

   @Override
   public boolean hasPendingBindings() {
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

   public ImageOverlayBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // Three slots: the root at 0 and the two ids from viewIdMap at 1 and 2.
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
   }

   private ImageOverlayBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (ImageView)bindings[1], (View)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (FrameLayout)bindings[0];
      // Clears the layout tag on the root view before setRootTag stores this binding on the view,
      // so the binding can later be looked up from the view.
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
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      viewIdMap.put(2131362419, 1);
      viewIdMap.put(2131362925, 2);
   }
}
