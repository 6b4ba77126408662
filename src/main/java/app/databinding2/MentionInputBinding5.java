/*
 * Abstract base holding three views of a layout: an included AnimatedItemBinding, a
 * MentionEditText and a Space, each assigned once from views a subclass has already located.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

/**
 * 指定 layout 中的 view 列表
 */
public abstract class MentionInputBinding5 extends ViewDataBinding {

    @NonNull
    public final AnimatedItemBinding toolbarBinding;
    @NonNull
    public final MentionEditText mentionEditText;
    @NonNull
    public final Space spacer;

    public MentionInputBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                AnimatedItemBinding toolbarBinding, MentionEditText mentionEditText, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Links the included binding to this one, so a rebind requested by the child is passed up
        // to this binding.
        setContainedBinding(this.toolbarBinding);
        this.mentionEditText = mentionEditText;
        this.spacer = spacer;
    }
}
