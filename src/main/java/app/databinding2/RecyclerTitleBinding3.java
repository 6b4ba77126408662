/*
 * Abstract data-binding base keeping a CommonRecyclerView and a LargerSizeTextView from one layout
 * as final fields, given once by a concrete subclass through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class RecyclerTitleBinding3 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView mRecyclerView;

  @NonNull
  public final LargerSizeTextView tvTalentList;

  public RecyclerTitleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView mRecyclerView, LargerSizeTextView tvTalentList) {
    // ViewDataBinding is initialised first; the two views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvTalentList = tvTalentList;
  }
}
