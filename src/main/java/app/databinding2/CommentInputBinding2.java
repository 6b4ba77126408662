/*
 * Binds a comment input layout whose root is a FrameLayout. mapBindings fills six slots from the
 * view tree; slot 0 becomes rootLayout, and slots 1 to 5 are cast and passed to the superclass
 * constructor. With no variables or observables, each rebind requested through invalidateAll only
 * resets dirtyFlags inside executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public class CommentInputBinding2 extends MentionEditBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Every access shown is inside synchronized(this); a nonzero value means a rebind is pending.
    */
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

   public CommentInputBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
   }

   private CommentInputBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // The MentionEditText comes from slot 2, the two ImageViews from slots 3 and 4, the
      // LinearLayout from slot 1 and the LargerSizeTextView from slot 5.
      super(component, view, 0, (MentionEditText)bindings[2], (ImageView)bindings[3], (ImageView)bindings[4], (LinearLayout)bindings[1], (LargerSizeTextView)bindings[5]);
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
      // Stores nothing and returns true for any variable id.
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      viewIdMap.put(2131362583, 1);
      viewIdMap.put(2131362125, 2);
      viewIdMap.put(2131362339, 3);
      viewIdMap.put(2131362383, 4);
      viewIdMap.put(2131363417, 5);
   }
}
