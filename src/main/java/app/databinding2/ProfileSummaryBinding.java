/*
 * Binds a profile summary layout. mapBindings fills 11 slots; slot 0 becomes the FrameLayout root,
 * and slots 1 to 10 become seven ImageViews, two TextViews and a LargerSizeTextView for the
 * superclass. Construction finishes with invalidateAll, and the matching executeBindings only
 * resets dirtyFlags.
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

public class ProfileSummaryBinding extends FeedSixImageBinding {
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

      // The flags were set to 1 under the lock; the rebind is requested after releasing it.
      this.requestRebind();
   }

   public ProfileSummaryBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // 11 slots: the root plus the ten ids below.
      this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
   }

   private ProfileSummaryBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Six ImageViews come from slots 5 to 10 in order, then slot 3's ImageView, then the
      // TextViews from slots 4 and 2 and the LargerSizeTextView from slot 1.
      super(component, view, 0, (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[9], (ImageView)bindings[10], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[2], (LargerSizeTextView)bindings[1]);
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
   }
}
