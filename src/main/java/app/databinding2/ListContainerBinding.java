/*
 * Binds a list container: a FrameLayout root holding a LinearLayout and a RecyclerView.
 * mapBindings fills three slots, and the private constructor passes slots 1 and 2 to the
 * superclass. invalidateAll then marks a rebind, which executeBindings meets by clearing
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.danmaku.ijk.media.player.R;

public class ListContainerBinding extends RecyclerListBinding2 {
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

   public ListContainerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
   }

   private ListContainerBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 1 is the view found under R.id.parent and slot 2 the RecyclerView; a view of another
      // type under those ids makes these casts throw ClassCastException.
      super(component, view, 0, (LinearLayout)bindings[1], (RecyclerView)bindings[2]);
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
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      // The only entry keyed by a named resource constant rather than a literal id.
      viewIdMap.put(R.id.parent, 1);
      viewIdMap.put(2131362992, 2);
   }
}
