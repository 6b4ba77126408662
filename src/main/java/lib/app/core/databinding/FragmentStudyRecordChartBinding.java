package lib.app.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.HorizontalLeftLoadMoreView;

/**
 * Views of the layout bound by HorizontalLoadMoreBinding, passed in by its constructor in slot order:
 * the horizontal bar chart list and the study time of the selected bar.
 */
public abstract class FragmentStudyRecordChartBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalLeftLoadMoreView chartView;
    @NonNull
    public final TextView studyTimeText;

    public FragmentStudyRecordChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HorizontalLeftLoadMoreView chartView, TextView studyTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.studyTimeText = studyTimeText;
    }
}
