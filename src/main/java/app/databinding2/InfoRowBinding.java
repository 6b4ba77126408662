/*
 * Binds an info row laid out in a LinearLayout. mapBindings returns six slots; slot 0 is kept as
 * rootLayout. The other five are cast to two ImageViews, a TextView and two LargerSizeTextView
 * widgets for the superclass. Construction ends in invalidateAll, and executeBindings just resets
 * dirtyFlags because nothing is bound.
 */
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

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class InfoRowBinding extends ImagePairBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;
   @NonNull
   public final LinearLayout rootLayout;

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

   public InfoRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
   }

   private InfoRowBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The ImageViews go in as slot 2 then slot 1, and the TextView from slot 5 precedes the text
      // views from slots 3 and 4.
      super(component, view, 0, (ImageView)bindings[2], (ImageView)bindings[1], (TextView)bindings[5], (LargerSizeTextView)bindings[3], (LargerSizeTextView)bindings[4]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false: no observable is tracked, so a field change never triggers a rebind here.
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
      viewIdMap.put(2131362483, 1);
      viewIdMap.put(2131362388, 2);
      viewIdMap.put(2131363281, 3);
      viewIdMap.put(2131363283, 4);
      viewIdMap.put(2131363279, 5);
   }
}
