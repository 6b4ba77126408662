/*
 * Binds a card layout's views to typed fields without binding any data. The public constructor has
 * mapBindings walk the view tree into a four-slot array. The private constructor casts slot 0 to
 * the CardView root, hands slots 1 to 3 to the superclass, and ends with invalidateAll. dirtyFlags
 * then cycles: invalidateAll sets it to 1, hasPendingBindings reports true, and executeBindings
 * resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class CardItemBinding extends FrameRowBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;
   @NonNull
   public final CardView rootLayout;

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

   public CardItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // 4 is the array length: slot 0 plus the three ids mapped below.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
   }

   private CardItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot order differs from argument order: slot 2 goes in as the FrameLayout and slot 1 as
      // the LinearLayout.
      super(component, view, 0, (FrameLayout)bindings[2], (LinearLayout)bindings[1], (LargerSizeTextView)bindings[3]);
      this.dirtyFlags = -1L;
      this.rootLayout = (CardView)bindings[0];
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
      viewIdMap.put(2131362629, 1);
      viewIdMap.put(2131362622, 2);
      viewIdMap.put(2131363454, 3);
   }
}
