/*
 * Binds a profile header with a FrameLayout root. mapBindings fills 15 slots, and slots 1 to 14
 * become eleven ImageViews, two TextViews and a LargerSizeTextView passed to the superclass. The
 * constructor ends by scheduling a rebind. No variables exist, so executeBindings only clears
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ProfileHeaderBinding2 extends ProfileHeaderBindingBase {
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

   public ProfileHeaderBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      // 15 slots: the root plus the fourteen ids mapped below.
      this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdMap));
   }

   private ProfileHeaderBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // The first ImageView is slot 5 and the second is slot 14, with slots 6 to 13 following in
      // order, so slot 14 is not last in the argument list. Slot 3 is the final ImageView, then
      // the TextViews from slots 4 and 2 and the LargerSizeTextView from slot 1.
      super(component, view, 0, (ImageView)bindings[5], (ImageView)bindings[14], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[9], (ImageView)bindings[10], (ImageView)bindings[11], (ImageView)bindings[12], (ImageView)bindings[13], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[2], (LargerSizeTextView)bindings[1]);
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
      // Resets the flags under the lock and applies nothing, so every view keeps its inflated
      // state.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      // Slots 1 to 10 use the same ids, in the same order, as the table in ProfileSummaryBinding;
      // slots 11 to 14 are extra here.
      viewIdMap.put(2131363468, 1);
      viewIdMap.put(2131363347, 2);
      viewIdMap.put(2131362418, 3);
      viewIdMap.put(2131363255, 4);
      viewIdMap.put(2131362322, 5);
      viewIdMap.put(2131362324, 6);
      viewIdMap.put(2131362325, 7);
      viewIdMap.put(2131362326, 8);
      viewIdMap.put(2131362327, 9);
      viewIdMap.put(2131362328, 10);
      viewIdMap.put(2131362329, 11);
      viewIdMap.put(2131362330, 12);
      viewIdMap.put(2131362331, 13);
      viewIdMap.put(2131362323, 14);
   }
}
