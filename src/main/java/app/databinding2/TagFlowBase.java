/*
 * Gives named access to nine views of a card layout. The concrete binding casts slots from its
 * lookup and passes them in this constructor's parameter order. Nothing here holds data or dirty
 * state: the constructor forwards the component, root and local field count to ViewDataBinding and
 * stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by TagFlowBinding, passed in by its constructor in slot order.
 */
public abstract class TagFlowBase extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView deleteButton;
    /**
     * Typed as DragFlowLayout, so the subclass's cast for this slot must produce that class.
     */
    @NonNull
    public final DragFlowLayout interestLayout;
    @NonNull
    public final ImageView invalidMark;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView expirationText;
    @NonNull
    public final TextView matchDescText;
    @NonNull
    public final LargerSizeTextView prologueText;
    @NonNull
    public final LargerSizeTextView throwTimeText;

    public TagFlowBase(Object _bindingComponent, View _root, int _localFieldCount
        , LargerSizeTextView deleteButton
        , DragFlowLayout interestLayout
        , ImageView invalidMark
        , LinearLayout contentLayout
        , TextView descText
        , TextView expirationText
        , TextView matchDescText
        , LargerSizeTextView prologueText
        , LargerSizeTextView throwTimeText) {
        // Views are stored without null checks. Because the parameters are typed, a wrong slot
        // order shows up as a ClassCastException in the subclass's casts, not here.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.interestLayout = interestLayout;
        this.invalidMark = invalidMark;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.expirationText = expirationText;
        this.matchDescText = matchDescText;
        this.prologueText = prologueText;
        this.throwTimeText = throwTimeText;
    }
}
