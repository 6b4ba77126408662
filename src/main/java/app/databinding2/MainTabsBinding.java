/*
 * Binds a large tabbed header layout. mapBindings fills 19 slots; slot 0 is kept as the
 * LinearLayout root. Slots 1 to 18 are cast and handed to the superclass in its own argument
 * order, not slot order. Besides platform widgets they include numeric info views, a
 * GradientLayout, a SlidingTabLayout and an ExpandableTextView. No data is bound, so the
 * dirty-flag cycle that invalidateAll starts in the constructor ends when executeBindings resets
 * the flags to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.HorNumInfoView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.GradientLayout;

public class MainTabsBinding extends FeedItemContentBinding {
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

   public MainTabsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // 19 is the root slot plus the 18 ids put in viewIdMap below, so each slot from 0 to 18 has
      // a place in the array.
      this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, viewIdMap));
   }

   private MainTabsBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Arguments follow the superclass signature, not slot order. For example, the first argument
      // is slot 10, a LargerSizeTextView; the SlidingTabLayout is slot 18 and the
      // ExpandableTextView slot 17.
      super(component, view, 0, (LargerSizeTextView)bindings[10], (HorNumInfoView)bindings[13], (ImageView)bindings[5], (ImageView)bindings[6], (GradientLayout)bindings[3], (FrameLayout)bindings[15], (TextView)bindings[11], (HorNumInfoView)bindings[12], (ImageView)bindings[8], (LinearLayout)bindings[4], (RelativeLayout)bindings[1], (ImageView)bindings[2], (LinearLayout)bindings[16], (HorNumInfoView)bindings[14], (LargerSizeTextView)bindings[7], (SlidingTabLayout)bindings[18], (ExpandableTextView)bindings[17], (LargerSizeTextView)bindings[9]);
      // -1 sets every flag bit; the invalidateAll call at the end of the constructor then sets the
      // flags to 1.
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
      viewIdMap.put(2131362294, 1);
      viewIdMap.put(2131362345, 2);
      viewIdMap.put(2131361938, 3);
      viewIdMap.put(2131362293, 4);
      viewIdMap.put(2131361932, 5);
      viewIdMap.put(2131361933, 6);
      viewIdMap.put(2131362900, 7);
      viewIdMap.put(2131362275, 8);
      viewIdMap.put(2131363502, 9);
      viewIdMap.put(2131361918, 10);
      viewIdMap.put(2131362086, 11);
      viewIdMap.put(2131362220, 12);
      viewIdMap.put(2131361926, 13);
      viewIdMap.put(2131362782, 14);
      viewIdMap.put(2131362039, 15);
      viewIdMap.put(2131362610, 16);
      viewIdMap.put(2131363487, 17);
      viewIdMap.put(2131363071, 18);
   }
}
