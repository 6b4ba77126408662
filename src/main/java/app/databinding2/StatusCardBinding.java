/*
 * Binds a status card laid out in a LinearLayout. mapBindings fills five slots: slot 0 becomes
 * rootLayout, and slots 1 to 4 become two ImageViews, a TextView and a LargerSizeTextView given to
 * the superclass. The constructor ends with invalidateAll, and executeBindings answers by clearing
 * dirtyFlags without touching any view.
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

public class StatusCardBinding extends ThumbnailTextBinding {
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

   public StatusCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // Five slots: the root and the four ids listed below.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
   }

   private StatusCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The first ImageView is slot 4 and the second slot 1; the TextView is slot 3 and the
      // LargerSizeTextView slot 2.
      super(component, view, 0, (ImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (LargerSizeTextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, as no observable field is registered.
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
      viewIdMap.put(2131362397, 1);
      viewIdMap.put(2131363479, 2);
      viewIdMap.put(2131363239, 3);
      viewIdMap.put(2131362357, 4);
   }
}
