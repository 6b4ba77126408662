/*
 * Binds an underlined info row under a LinearLayout root. mapBindings fills nine slots; slots 1 to
 * 8 are cast to two ImageViews, a LinearLayout, two Space views, an UnderLineTextView and two
 * TextViews, then passed to the superclass. The constructor finishes by scheduling a rebind, which
 * executeBindings meets by clearing dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.UnderLineTextView;

public class UnderlineRowBinding extends UnderlinedInfoBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Set to -1 then 1 during construction and to 0 by executeBindings; read and written only under
    * synchronized(this).
    */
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

   public UnderlineRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // Nine slots: the root and the eight ids mapped below.
      this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
   }

   private UnderlineRowBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Argument order: ImageViews from slots 4 and 7, the LinearLayout from slot 2, Spaces from
      // slots 3 and 8, the UnderLineTextView from slot 6, then TextViews from slots 1 and 5.
      super(component, view, 0, (ImageView)bindings[4], (ImageView)bindings[7], (LinearLayout)bindings[2], (Space)bindings[3], (Space)bindings[8], (UnderLineTextView)bindings[6], (TextView)bindings[1], (TextView)bindings[5]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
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
      viewIdMap.put(2131363215, 1);
      viewIdMap.put(2131362643, 2);
      viewIdMap.put(2131363088, 3);
      viewIdMap.put(2131362445, 4);
      viewIdMap.put(2131363463, 5);
      viewIdMap.put(2131363214, 6);
      viewIdMap.put(2131362470, 7);
      viewIdMap.put(2131363089, 8);
   }
}
