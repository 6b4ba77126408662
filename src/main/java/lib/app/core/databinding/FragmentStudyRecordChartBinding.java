package lib.app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by HorizontalLoadMoreBinding, passed in by its constructor in slot order.
 */
public abstract class FragmentStudyRecordChartBinding extends ViewDataBinding {

    public FragmentStudyRecordChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
