/*
 * Holds sixteen views as final fields: four images, three rows, a header, three texts, a time
 * layout and time view, a plain view, an animation view and a waiting layout. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding. It then stores
 * the views in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.study_room.widget.StudyTimeView;
import com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Has no binding logic of its own; everything beyond reaching the views comes from
 * ViewDataBinding.
 */
public abstract class StudyRoomBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final LinearLayout leftRow;
    @NonNull
    public final LinearLayout centerRow;
    @NonNull
    public final LinearLayout rightRow;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TimeViewLayout timeViewLayout;
    @NonNull
    public final StudyTimeView studyTimeView;
    /**
     * Typed as a plain View, so any view type in the layout fits this slot.
     */
    @NonNull
    public final View alphaView;
    @NonNull
    public final SVGAImageView loopAnimView;
    @NonNull
    public final LinearLayout waitingLayout;

    /**
     * Runs of ImageView, LinearLayout and TextView parameters mean a swapped argument still
     * compiles, so callers must match this order exactly.
     */
    public StudyRoomBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
        LinearLayout leftRow, LinearLayout centerRow, LinearLayout rightRow,
        RelativeLayout headerLayout, TextView titleText, TextView subtitleText, TextView timeText,
        TimeViewLayout timeViewLayout, StudyTimeView studyTimeView, View alphaView,
        SVGAImageView loopAnimView, LinearLayout waitingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.leftRow = leftRow;
        this.centerRow = centerRow;
        this.rightRow = rightRow;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.timeViewLayout = timeViewLayout;
        this.studyTimeView = studyTimeView;
        this.alphaView = alphaView;
        this.loopAnimView = loopAnimView;
        this.waitingLayout = waitingLayout;
    }
}
