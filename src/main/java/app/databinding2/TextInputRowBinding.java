/*
 * Binds a text input row under a LinearLayout root. mapBindings fills four slots; slot 0 is kept
 * as rootLayout, and slots 1 to 3 become a MentionEditText, a LargerSizeTextView and a TextView
 * for the superclass. A rebind is scheduled at the end of construction, and executeBindings only
 * resets dirtyFlags because nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public class TextInputRowBinding extends CommentInputBinding {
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

   public TextInputRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
   }

   private TextInputRowBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The MentionEditText is slot 1, the LargerSizeTextView slot 3 and the TextView slot 2.
      super(component, view, 0, (MentionEditText)bindings[1], (LargerSizeTextView)bindings[3], (TextView)bindings[2]);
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
      // CommentInputBinding2 maps this same id to its slot 2; each class has its own table, so one
      // id can land in different slots.
      viewIdMap.put(2131362125, 1);
      viewIdMap.put(2131363420, 2);
      viewIdMap.put(2131363385, 3);
   }
}
