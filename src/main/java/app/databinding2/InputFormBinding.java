/*
 * Abstract binding base that keeps a form layout's views in public final fields, each set once by
 * the constructor. The ViewDataBinding superclass receives the component, the root view and the
 * local field count. Nothing here observes data or rebinds; a subclass supplies the views and the
 * binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class InputFormBinding extends ViewDataBinding
{
    public InputFormBinding(final Object bindingComponent, final View view, final int localFieldCount, final EditText inputEdit, final ImageView clearIcon, final LargerSizeTextView submitText, final TextView labelText, final TextView hintText, final TitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.submitText = submitText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.titleBar = titleBar;
    }

    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LargerSizeTextView submitText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TitleBar titleBar;
}
